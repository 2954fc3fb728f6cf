/*
 * Station form of the additional speed-test info. It records how one client device is attached:
 * its uplink type and radio band as enums, and its upload speed, rssi and download speed as
 * strings. These fields sit directly on the object, not in a nested
 * SegmentTestAdditionalUpLinkInfo as in the access-point form. writeToParcel writes the mac and
 * device type first, then the five fields in a fixed order, and the Parcel constructor reads them
 * back after super(in).
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;

public class SegmentTestAdditionalInfoSTA extends SegmentTestAdditionalInfo {
  private SegmentTestDeviceUpLinkType upLinkType;

  private SegmentTestDeviceRadioType radioType;

  /**
   * The speeds and rssi are kept as text exactly as supplied. Nothing in this class parses them,
   * validates them or converts units.
   */
  private String uploadLinkSpeed;

  private String rssi;

  private String downloadLinkSpeed;

  public SegmentTestAdditionalInfoSTA() {
  }

  /**
   * The five reads follow writeToParcel's order: uplink type, radio type, upload speed, rssi,
   * download speed. The last three are all strings, so swapping two of them would not fail; it
   * would silently exchange their values.
   */
  protected SegmentTestAdditionalInfoSTA(Parcel in) {
    super(in);
    upLinkType = (SegmentTestDeviceUpLinkType) in.readValue(SegmentTestDeviceUpLinkType.class.getClassLoader());
    radioType = (SegmentTestDeviceRadioType) in.readValue(SegmentTestDeviceRadioType.class.getClassLoader());
    uploadLinkSpeed = in.readString();
    rssi = in.readString();
    downloadLinkSpeed = in.readString();
  }

  public SegmentTestDeviceUpLinkType getSegmentTestDeviceUpLinkType() {
    return upLinkType;
  }

  public void setSegmentTestDeviceUpLinkType(SegmentTestDeviceUpLinkType upLinkType) {
    this.upLinkType = upLinkType;
  }

  public SegmentTestDeviceRadioType getSegmentTestDeviceRadioType() {
    return radioType;
  }

  public void setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType radioType) {
    this.radioType = radioType;
  }

  public String getUploadLinkSpeed() {
    return uploadLinkSpeed;
  }

  public void setUploadLinkSpeed(String uploadLinkSpeed) {
    this.uploadLinkSpeed = uploadLinkSpeed;
  }

  public String getRssi() {
    return rssi;
  }

  public void setRssi(String rssi) {
    this.rssi = rssi;
  }

  public void setDownloadLinkSpeed(String downloadLinkSpeed) {
    this.downloadLinkSpeed = downloadLinkSpeed;
  }

  public String getDownloadLinkSpeed() {
    return downloadLinkSpeed;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A new field must be appended here and read at the same position in the Parcel constructor,
   * after the existing five.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getMac());
    dest.writeValue(this.getSegmentTestSpeedRecordDeviceType());
    // A null enum is written as a null marker and readValue returns null for it.
    dest.writeValue(this.upLinkType);
    dest.writeValue(this.radioType);
    dest.writeString(this.uploadLinkSpeed);
    dest.writeString(this.rssi);
    dest.writeString(this.downloadLinkSpeed);
  }

  public static final Creator<SegmentTestAdditionalInfoSTA> CREATOR = new Creator<SegmentTestAdditionalInfoSTA>() {
    @Override
    public SegmentTestAdditionalInfoSTA createFromParcel(Parcel source) {
      return new SegmentTestAdditionalInfoSTA(source);
    }

    @Override
    public SegmentTestAdditionalInfoSTA[] newArray(int size) {
      return new SegmentTestAdditionalInfoSTA[size];
    }
  };
}
