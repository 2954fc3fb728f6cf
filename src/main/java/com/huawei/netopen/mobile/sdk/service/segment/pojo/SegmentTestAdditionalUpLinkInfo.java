/*
 * Describes a device's uplink: the link type, plus rssi, upload speed and download speed as
 * strings. SegmentTestAdditionalInfoAP holds one of these and writes it through writeValue, so it
 * travels inside that object's Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentTestAdditionalUpLinkInfo implements Parcelable {
  private SegmentTestDeviceUpLinkType upLinkType;

  private String rssi;

  private String uploadLinkSpeed;

  private String downloadLinkSpeed;

  public SegmentTestAdditionalUpLinkInfo() {
  }

  /**
   * The Parcel order is rssi, upload speed, download speed, then link type, which is not the field
   * declaration order. The constructor and writeToParcel must stay in step, or the three strings
   * land in the wrong fields.
   */
  protected SegmentTestAdditionalUpLinkInfo(Parcel in) {
    this.rssi = in.readString();
    this.uploadLinkSpeed = in.readString();
    this.downloadLinkSpeed = in.readString();
    this.upLinkType = (SegmentTestDeviceUpLinkType) in.readValue(
        SegmentTestDeviceUpLinkType.class.getClassLoader());
  }

  public SegmentTestDeviceUpLinkType getSegmentTestDeviceUpLinkType() {
    return upLinkType;
  }

  public void setSegmentTestDeviceUpLinkType(SegmentTestDeviceUpLinkType upLinkType) {
    this.upLinkType = upLinkType;
  }

  public String getRssi() {
    return rssi;
  }

  public void setRssi(String rssi) {
    this.rssi = rssi;
  }

  public String getUploadLinkSpeed() {
    return uploadLinkSpeed;
  }

  public void setUploadLinkSpeed(String uploadLinkSpeed) {
    this.uploadLinkSpeed = uploadLinkSpeed;
  }

  public String getDownloadLinkSpeed() {
    return downloadLinkSpeed;
  }

  public void setDownloadLinkSpeed(String downloadLinkSpeed) {
    this.downloadLinkSpeed = downloadLinkSpeed;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.rssi);
    dest.writeString(this.uploadLinkSpeed);
    dest.writeString(this.downloadLinkSpeed);
    // writeValue accepts null, so an unset link type round-trips as null.
    dest.writeValue(this.upLinkType);
  }

  public static final Creator<SegmentTestAdditionalUpLinkInfo> CREATOR = new Creator<SegmentTestAdditionalUpLinkInfo>() {
    @Override
    public SegmentTestAdditionalUpLinkInfo createFromParcel(Parcel source) {
      return new SegmentTestAdditionalUpLinkInfo(source);
    }

    @Override
    public SegmentTestAdditionalUpLinkInfo[] newArray(int size) {
      return new SegmentTestAdditionalUpLinkInfo[size];
    }
  };
}
