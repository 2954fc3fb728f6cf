/*
 * Holds the reply to a start-speed-test request, a result string and a task ID, built either from
 * a JSON object or from a parcel.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class StartSegmentSpeedTestResult implements Parcelable {

    private String result;

    private String taskID;

    public String getTaskID() {
        return taskID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public static final Creator<StartSegmentSpeedTestResult> CREATOR = new Creator<StartSegmentSpeedTestResult>() {
        @Override
        public final StartSegmentSpeedTestResult createFromParcel(Parcel in) {
            return new StartSegmentSpeedTestResult(in);
        }

        @Override
        public final StartSegmentSpeedTestResult[] newArray(int size) {
            return new StartSegmentSpeedTestResult[size];
        }
    };

    public StartSegmentSpeedTestResult() {
        //default constructor
    }

    /**
     * Reads result before taskID, the order that writeToParcel uses.
     */
    protected StartSegmentSpeedTestResult(Parcel in) {
        result = in.readString();
        taskID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(taskID);
    }

    /**
     * optString returns an empty string, not null, when a key is missing, so an object built here
     * never has null fields, whereas the default constructor leaves both null. Keys are matched
     * case-sensitively, so "taskId" would not fill taskID.
     */
    public StartSegmentSpeedTestResult(JSONObject jsonObject) {
        this.result = jsonObject.optString("Result");
        this.taskID = jsonObject.optString("TaskID");
    }
}
