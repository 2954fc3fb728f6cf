/*
 * One stored speed-test record: its id, creation time, user type, user account and the list of
 * sub-records taken in it. The creation date is cloned in both directions, while the sub-record
 * list is handed over by reference. Sub-records are parceled with writeTypedList and rebuilt with
 * createTypedArrayList using SegmentTestSpeedSubRecordInfo.CREATOR. No class name is stored per
 * element, and each element comes back as that exact type.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class SegmentTestSpeedRecordInfo implements Parcelable {
  private String recordId;

  private Date createDate;

  private SegmentTestSpeedRecordUserType userType;

  private String userAccount;

  private List<SegmentTestSpeedSubRecordInfo> subRecordInfos;

  public SegmentTestSpeedRecordInfo() {
  }

  /**
   * Reads recordId, createDate, userType, userAccount, then the typed sub-record list, the same
   * order writeToParcel uses.
   */
  protected SegmentTestSpeedRecordInfo(Parcel in) {
    this.recordId = in.readString();
    this.createDate = (Date) in.readValue(Date.class.getClassLoader());
    this.userType = (SegmentTestSpeedRecordUserType) in.readValue(SegmentTestSpeedRecordUserType.class.getClassLoader());
    this.userAccount = in.readString();
    this.subRecordInfos = in.createTypedArrayList(SegmentTestSpeedSubRecordInfo.CREATOR);
  }

  public String getRecordId() {
    return recordId;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }

  /**
   * Returns a copy, so editing the result leaves the stored creation time untouched; null stays
   * null.
   */
  public Date getCreateDate() {
    if (createDate != null) {
      return (Date) createDate.clone();
    } else {
      return null;
    }
  }

  public void setCreateDate(Date createDate) {
    // Clones on the way in as well; passing null clears the date.
    this.createDate = createDate == null ? null : (Date) createDate.clone();
  }

  public SegmentTestSpeedRecordUserType getSegmentTestSpeedRecordUserType() {
    return userType;
  }

  public void setSegmentTestSpeedRecordUserType(SegmentTestSpeedRecordUserType userType) {
    this.userType = userType;
  }

  public String getUserAccount() {
    return userAccount;
  }

  public void setUserAccount(String userAccount) {
    this.userAccount = userAccount;
  }

  /**
   * The list is shared, not copied. Adding to the returned list changes this record and what it
   * later writes to a Parcel.
   */
  public List<SegmentTestSpeedSubRecordInfo> getSegmentTestSpeedSubRecordInfos() {
    return subRecordInfos;
  }

  public void setSegmentTestSpeedSubRecordInfos(List<SegmentTestSpeedSubRecordInfo> subRecordInfos) {
    this.subRecordInfos = subRecordInfos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.recordId);
    dest.writeValue(this.createDate);
    dest.writeValue(this.userType);
    dest.writeString(this.userAccount);
    // A null list is marked as such, and createTypedArrayList returns null for it, so null and
    // empty lists stay distinct across the Parcel.
    dest.writeTypedList(this.subRecordInfos);
  }

  public static final Creator<SegmentTestSpeedRecordInfo> CREATOR = new Creator<SegmentTestSpeedRecordInfo>() {
    @Override
    public SegmentTestSpeedRecordInfo createFromParcel(Parcel source) {
      return new SegmentTestSpeedRecordInfo(source);
    }

    @Override
    public SegmentTestSpeedRecordInfo[] newArray(int size) {
      return new SegmentTestSpeedRecordInfo[size];
    }
  };
}
