/*
 * Holds the extra speed-test details for a record about an access point: one nested
 * SegmentTestAdditionalUpLinkInfo and a list of per-radio SegmentTestAdditionalWifiInfo entries,
 * on top of the mac and device type kept by SegmentTestAdditionalInfo. It is sent through a
 * Parcel. writeToParcel emits the mac, the device type, the uplink and then the Wi-Fi list.
 * CREATOR rebuilds the object through the Parcel constructor, which lets super(in) consume the
 * first part before it reads the last two entries.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;

import java.util.List;

public class SegmentTestAdditionalInfoAP extends SegmentTestAdditionalInfo {
  private SegmentTestAdditionalUpLinkInfo upLinkInfo;

  private List<SegmentTestAdditionalWifiInfo> wifiInfos;

  public SegmentTestAdditionalInfoAP() {
  }

  /**
   * Reads must mirror writeToParcel. writeToParcel writes the mac string and the device-type value
   * itself, so super(in) has to consume exactly those two entries, or upLinkInfo and wifiInfos are
   * read from the wrong positions.
   */
  protected SegmentTestAdditionalInfoAP(Parcel in) {
    super(in);
    upLinkInfo = (SegmentTestAdditionalUpLinkInfo) in.readValue(SegmentTestAdditionalUpLinkInfo.class.getClassLoader());
    // A list written as null comes back as null, not as an empty list. Each element is rebuilt by
    // readValue through SegmentTestAdditionalWifiInfo's CREATOR, which needs that class loader to
    // be found.
    wifiInfos = in.readArrayList(SegmentTestAdditionalWifiInfo.class.getClassLoader());
  }

  public SegmentTestAdditionalUpLinkInfo getSegmentTestAdditionalUpLinkInfo() {
    return upLinkInfo;
  }

  public void setSegmentTestAdditionalUpLinkInfo(SegmentTestAdditionalUpLinkInfo upLinkInfo) {
    this.upLinkInfo = upLinkInfo;
  }

  public List<SegmentTestAdditionalWifiInfo> getSegmentTestAdditionalWifiInfos() {
    return wifiInfos;
  }

  public void setSegmentTestAdditionalWifiInfos(List<SegmentTestAdditionalWifiInfo> wifiInfos) {
    this.wifiInfos = wifiInfos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getMac());
    dest.writeValue(this.getSegmentTestSpeedRecordDeviceType());
    // writeValue accepts a null uplink and marks it, so an unset uplink round-trips as null.
    dest.writeValue(this.upLinkInfo);
    dest.writeList(this.wifiInfos);
  }

  public static final Creator<SegmentTestAdditionalInfoAP> CREATOR = new Creator<SegmentTestAdditionalInfoAP>() {
    @Override
    public SegmentTestAdditionalInfoAP createFromParcel(Parcel source) {
      return new SegmentTestAdditionalInfoAP(source);
    }

    @Override
    public SegmentTestAdditionalInfoAP[] newArray(int size) {
      return new SegmentTestAdditionalInfoAP[size];
    }
  };
}
