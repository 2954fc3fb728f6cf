/*
 * Carries the task ID and the index list of a speed test to stop, passed between components as a
 * Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class StopSegmentSpeedTestParam implements Parcelable {

    private String taskId;

    /**
     * Kept as one String rather than a list; nothing here splits it or checks its contents.
     */
    private String indexList;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIndexList() {
        return indexList;
    }

    public void setIndexList(String indexList) {
        this.indexList = indexList;
    }

    public static final Creator<StopSegmentSpeedTestParam> CREATOR = new Creator<StopSegmentSpeedTestParam>() {
        @Override
        public final StopSegmentSpeedTestParam createFromParcel(Parcel in) {
            return new StopSegmentSpeedTestParam(in);
        }

        @Override
        public final StopSegmentSpeedTestParam[] newArray(int size) {
            return new StopSegmentSpeedTestParam[size];
        }
    };

    public StopSegmentSpeedTestParam() {
        //default constructor
    }

    /**
     * Reads taskId and then indexList, matching writeToParcel; swapping the order on only one side
     * would exchange the two values.
     */
    protected StopSegmentSpeedTestParam(Parcel in) {
        taskId = in.readString();
        indexList = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(indexList);
    }
}
