/*
 * Per-radio Wi-Fi figures listed inside the gateway and access-point additional info: a band enum
 * plus five string values, stored as given. The owning classes write each element with writeList.
 * For a Parcelable element, that records the class name and then calls this writeToParcel; reading
 * back goes through CREATOR and the Parcel constructor.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentTestAdditionalWifiInfo implements Parcelable {
  private SegmentTestDeviceRadioType radioType;

  /**
   * Every value besides the band is text taken as supplied. Nothing here parses the strings or
   * bounds the percentages.
   */
  private String subDeviceNum;

  private String interferencePercent;

  private String idlePercent;

  private String interference;

  private String loss;

  public SegmentTestAdditionalWifiInfo() {
  }

  /**
   * Reads the band first, then subDeviceNum, interference percent, idle percent, interference and
   * loss, the order writeToParcel uses. Since all five are strings, an ordering slip would shift
   * values between fields rather than throw.
   */
  protected SegmentTestAdditionalWifiInfo(Parcel in) {
    this.radioType = (SegmentTestDeviceRadioType) in.readValue(SegmentTestDeviceRadioType.class.getClassLoader());
    this.subDeviceNum = in.readString();
    this.interferencePercent = in.readString();
    this.idlePercent = in.readString();
    this.interference = in.readString();
    this.loss = in.readString();
  }

  public SegmentTestDeviceRadioType getSegmentTestDeviceRadioType() {
    return radioType;
  }

  public void setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType radioType) {
    this.radioType = radioType;
  }

  public String getSubDeviceNum() {
    return subDeviceNum;
  }

  public void setSubDeviceNum(String subDeviceNum) {
    this.subDeviceNum = subDeviceNum;
  }

  public String getInterferencePercent() {
    return interferencePercent;
  }

  public void setInterferencePercent(String interferencePercent) {
    this.interferencePercent = interferencePercent;
  }

  public String getIdlePercent() {
    return idlePercent;
  }

  public void setIdlePercent(String idlePercent) {
    this.idlePercent = idlePercent;
  }

  public String getInterference() {
    return interference;
  }

  public void setInterference(String interference) {
    this.interference = interference;
  }

  public String getLoss() {
    return loss;
  }

  public void setLoss(String loss) {
    this.loss = loss;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null band is written as a null marker and comes back as null.
    dest.writeValue(this.radioType);
    dest.writeString(this.subDeviceNum);
    dest.writeString(this.interferencePercent);
    dest.writeString(this.idlePercent);
    dest.writeString(this.interference);
    // loss is last in the Parcel. New fields must go after it here and in the constructor.
    dest.writeString(this.loss);
  }

  public static final Creator<SegmentTestAdditionalWifiInfo> CREATOR = new Creator<SegmentTestAdditionalWifiInfo>() {
    @Override
    public SegmentTestAdditionalWifiInfo createFromParcel(Parcel source) {
      return new SegmentTestAdditionalWifiInfo(source);
    }

    @Override
    public SegmentTestAdditionalWifiInfo[] newArray(int size) {
      return new SegmentTestAdditionalWifiInfo[size];
    }
  };
}
