/*
 * Gateway form of the additional speed-test info: besides the inherited mac and device type, it
 * carries only a list of per-radio Wi-Fi details and has no uplink block. Parceling writes the
 * mac, the device type and then the list. The Parcel constructor relies on super(in) to consume
 * the first two entries before it reads the list.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;

import java.util.List;

public class SegmentTestAdditionalInfoGateway extends SegmentTestAdditionalInfo {
  private List<SegmentTestAdditionalWifiInfo> wifiInfos;

  public SegmentTestAdditionalInfoGateway() {
  }

  protected SegmentTestAdditionalInfoGateway(Parcel in) {
    super(in);
    // writeList marks a null list and readArrayList returns null for it, so a missing list comes
    // back as null, not empty.
    wifiInfos = in.readArrayList(SegmentTestAdditionalWifiInfo.class.getClassLoader());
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
    // The order here must match the reads: super(in) first, then the list.
    dest.writeString(this.getMac());
    dest.writeValue(this.getSegmentTestSpeedRecordDeviceType());
    dest.writeList(this.wifiInfos);
  }

  public static final Creator<SegmentTestAdditionalInfoGateway> CREATOR = new Creator<SegmentTestAdditionalInfoGateway>() {
    @Override
    public SegmentTestAdditionalInfoGateway createFromParcel(Parcel source) {
      return new SegmentTestAdditionalInfoGateway(source);
    }

    @Override
    public SegmentTestAdditionalInfoGateway[] newArray(int size) {
      return new SegmentTestAdditionalInfoGateway[size];
    }
  };
}
