/*
 * Request for saving a speed-test record: the mac it belongs to plus one
 * SegmentTestSpeedSaveRecordInfo that holds the record contents. Parceling writes the mac and then
 * the nested info via writeValue. The Parcel constructor reads them back in that order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentTestSaveRecordParam implements Parcelable {
  private String mac;

  private SegmentTestSpeedSaveRecordInfo saveRecordInfo;

  public SegmentTestSaveRecordParam() {
  }

  protected SegmentTestSaveRecordParam(Parcel in) {
    this.mac = in.readString();
    // readValue needs the nested type's class loader to find its CREATOR. Info written as null
    // comes back as null.
    this.saveRecordInfo = (SegmentTestSpeedSaveRecordInfo) in.readValue(SegmentTestSpeedSaveRecordInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mac);
    // writeValue stores the nested object's class name before its own writeToParcel output, which
    // is what lets readValue rebuild it.
    dest.writeValue(this.saveRecordInfo);
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  /**
   * Returns the held instance itself, not a copy, so changes made through it alter this request.
   */
  public SegmentTestSpeedSaveRecordInfo getSegmentTestSpeedSaveRecordInfo() {
    return saveRecordInfo;
  }

  public void setSegmentTestSpeedSaveRecordInfo(SegmentTestSpeedSaveRecordInfo saveRecordInfo) {
    this.saveRecordInfo = saveRecordInfo;
  }

  public int describeContents() {
    return 0;
  }

  public static final Creator<SegmentTestSaveRecordParam> CREATOR = new Creator<SegmentTestSaveRecordParam>() {
    @Override
    public SegmentTestSaveRecordParam createFromParcel(Parcel source) {
      return new SegmentTestSaveRecordParam(source);
    }

    @Override
    public SegmentTestSaveRecordParam[] newArray(int size) {
      return new SegmentTestSaveRecordParam[size];
    }
  };
}
