/*
 * Contents of a speed-test record to be saved: a SegmentSpeedTestDimension, a dimension device id
 * and the sub-records. SegmentTestSaveRecordParam carries it as its nested payload. It is parceled
 * as dimension, device id, then a typed list of sub-records, and the Parcel constructor reads the
 * same three in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SegmentTestSpeedSaveRecordInfo implements Parcelable {
  private SegmentSpeedTestDimension dimension;

  private String dimensionDeviceId;

  private List<SegmentTestSpeedSubRecordInfo> subRecordInfos;

  public SegmentTestSpeedSaveRecordInfo() {
  }

  /**
   * Reads the dimension, the device id, then the typed sub-record list, in the order writeToParcel
   * writes them.
   */
  protected SegmentTestSpeedSaveRecordInfo(Parcel in) {
    this.dimension = (SegmentSpeedTestDimension) in.readValue(SegmentSpeedTestDimension.class.getClassLoader());
    this.dimensionDeviceId = in.readString();
    this.subRecordInfos = in.createTypedArrayList(SegmentTestSpeedSubRecordInfo.CREATOR);
  }

  /**
   * Returns the held list itself; modifying it changes what will be saved and parceled.
   */
  public List<SegmentTestSpeedSubRecordInfo> getSegmentTestSpeedSubRecordInfos() {
    return subRecordInfos;
  }

  /**
   * Stores the caller's list by reference, so later edits by the caller show up here too.
   */
  public void setSegmentTestSpeedSubRecordInfos(List<SegmentTestSpeedSubRecordInfo> subRecordInfos) {
    this.subRecordInfos = subRecordInfos;
  }

  public SegmentSpeedTestDimension getSegmentSpeedTestDimension() {
    return dimension;
  }

  public void setSegmentSpeedTestDimension(SegmentSpeedTestDimension dimension) {
    this.dimension = dimension;
  }

  public String getDimensionDeviceId() {
    return dimensionDeviceId;
  }

  public void setDimensionDeviceId(String dimensionDeviceId) {
    this.dimensionDeviceId = dimensionDeviceId;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The sub-record list uses writeTypedList, which writes no class names, so the reader must use
   * SegmentTestSpeedSubRecordInfo.CREATOR, as the Parcel constructor does. A null list round-trips
   * as null.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.dimension);
    dest.writeString(this.dimensionDeviceId);
    dest.writeTypedList(this.subRecordInfos);
  }

  public static final Creator<SegmentTestSpeedSaveRecordInfo> CREATOR = new Creator<SegmentTestSpeedSaveRecordInfo>() {
    @Override
    public SegmentTestSpeedSaveRecordInfo createFromParcel(Parcel source) {
      return new SegmentTestSpeedSaveRecordInfo(source);
    }

    @Override
    public SegmentTestSpeedSaveRecordInfo[] newArray(int size) {
      return new SegmentTestSpeedSaveRecordInfo[size];
    }
  };
}
