/*
 * Groups a list of GetSegmentSpeedResult records with two start-up status strings and a task id,
 * and moves them across Android Parcels. The list goes through writeTypedList and
 * createTypedArrayList with GetSegmentSpeedResult.CREATOR, so each record is rebuilt by that
 * class's Parcel constructor. The three strings follow the list in fixed order. Fields are
 * otherwise filled through setters.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SegmentSpeedResult implements Parcelable {
    public static final Creator<SegmentSpeedResult> CREATOR = new Creator<SegmentSpeedResult>() {
        @Override
        public SegmentSpeedResult createFromParcel(Parcel in) {
            return new SegmentSpeedResult(in);
        }

        @Override
        public SegmentSpeedResult[] newArray(int size) {
            return new SegmentSpeedResult[size];
        }
    };

    private List<GetSegmentSpeedResult> segmentSpeedResultList;

    private String staInternetStartUpStatus;

    private String ontStartUpStatus;

    private String ontTaskId;

    /**
     * The list must be read first and the strings after it, in the order writeToParcel writes
     * them. A list written as null comes back as null.
     */
    protected SegmentSpeedResult(Parcel in) {
        segmentSpeedResultList = in.createTypedArrayList(GetSegmentSpeedResult.CREATOR);
        staInternetStartUpStatus = in.readString();
        ontStartUpStatus = in.readString();
        ontTaskId = in.readString();
    }

    public SegmentSpeedResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements are written without their class names, so each must be a GetSegmentSpeedResult
        // for the read side to line up.
        dest.writeTypedList(segmentSpeedResultList);
        dest.writeString(staInternetStartUpStatus);
        dest.writeString(ontStartUpStatus);
        dest.writeString(ontTaskId);
    }

    public List<GetSegmentSpeedResult> getSegmentSpeedResultList() {
        return segmentSpeedResultList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible here.
     */
    public void setSegmentSpeedResultList(List<GetSegmentSpeedResult> segmentSpeedResultList) {
        this.segmentSpeedResultList = segmentSpeedResultList;
    }

    public String getStaInternetStartUpStatus() {
        return staInternetStartUpStatus;
    }

    public void setStaInternetStartUpStatus(String staInternetStartUpStatus) {
        this.staInternetStartUpStatus = staInternetStartUpStatus;
    }

    public String getOntStartUpStatus() {
        return ontStartUpStatus;
    }

    public void setOntStartUpStatus(String ontStartUpStatus) {
        this.ontStartUpStatus = ontStartUpStatus;
    }

    public String getOntTaskId() {
        return ontTaskId;
    }

    public void setOntTaskId(String ontTaskId) {
        this.ontTaskId = ontTaskId;
    }
}
