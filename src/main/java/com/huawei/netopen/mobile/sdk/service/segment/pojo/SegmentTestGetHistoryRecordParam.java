/*
 * Query parameters for fetching speed-test history: a mac, a start and end time, paging limit and
 * offset, and a dimension with its device id. Both dates are cloned on the way in and on the way
 * out, so this object never shares a mutable Date with a caller. The other fields are stored as
 * given. writeToParcel and the Parcel constructor must list the seven fields in the same order:
 * mac, start, end, limit, offset, dimension, dimension device id.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SegmentTestGetHistoryRecordParam implements Parcelable {
  private String mac;

  private Date startTime;

  private Date endTime;

  /**
   * limit and offset are plain ints with no checks. Unset, they are 0, and negative values pass
   * through unchanged.
   */
  private int limit;

  private int offset;

  private String dimension;

  private String dimensionDeviceId;

  public SegmentTestGetHistoryRecordParam() {
  }

  /**
   * The dates are read with readValue, so a null time written by writeToParcel comes back as null
   * instead of failing.
   */
  protected SegmentTestGetHistoryRecordParam(Parcel in) {
    this.mac = in.readString();
    this.startTime = (Date) in.readValue(Date.class.getClassLoader());
    this.endTime = (Date) in.readValue(Date.class.getClassLoader());
    // limit must be read before offset, as written. Both are ints, so swapping them would silently
    // exchange their values.
    this.limit = in.readInt();
    this.offset = in.readInt();
    this.dimension = in.readString();
    this.dimensionDeviceId = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mac);
    dest.writeValue(this.startTime);
    dest.writeValue(this.endTime);
    dest.writeInt(this.limit);
    dest.writeInt(this.offset);
    dest.writeString(this.dimension);
    dest.writeString(this.dimensionDeviceId);
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  /**
   * Returns a clone, so changing the returned Date does not alter this query.
   */
  public Date getStartTime() {
    return copyDate(startTime);
  }

  /**
   * Storing a clone stops later edits to the caller's Date, such as setTime on a reused instance,
   * from moving the stored start time.
   */
  public void setStartTime(Date startTime) {
    if (startTime != null) {
      this.startTime = (Date) startTime.clone();
    } else {
      this.startTime = null;
    }
  }

  public Date getEndTime() {
    return copyDate(endTime);
  }

  /**
   * Null-safe clone shared by both time getters; the setters repeat the same logic inline.
   */
  private static Date copyDate(Date date) {
    if (date != null) {
      return (Date) date.clone();
    } else {
      return null;
    }
  }

  /**
   * Same copy-in rule as setStartTime; null clears the end time.
   */
  public void setEndTime(Date endTime) {
    if (endTime != null) {
      this.endTime = (Date) endTime.clone();
    } else {
      this.endTime = null;
    }
  }

  public int getLimit() {
    return limit;
  }

  /**
   * Not validated here; any int given is parceled as it is.
   */
  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public String getDimension() {
    return dimension;
  }

  public void setDimension(String dimension) {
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

  public static final Creator<SegmentTestGetHistoryRecordParam> CREATOR = new Creator<SegmentTestGetHistoryRecordParam>() {
    @Override
    public SegmentTestGetHistoryRecordParam createFromParcel(Parcel source) {
      return new SegmentTestGetHistoryRecordParam(source);
    }

    @Override
    public SegmentTestGetHistoryRecordParam[] newArray(int size) {
      return new SegmentTestGetHistoryRecordParam[size];
    }
  };
}
