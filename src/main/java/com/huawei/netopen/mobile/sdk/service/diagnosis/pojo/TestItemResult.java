/*
 * Holds one test item's result: a total, a score and an appraise text. It is read from local JSON
 * or a Parcel and written to JSON or a Parcel. The cloud form is identical to the local JSON;
 * SinglePointTestResult adds the item name and a parameter to it when building its cloud list.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diagnosis
 */
public class TestItemResult implements Parcelable, ICloudJSONObject, IJSONObject {
    /**
     * Reads total, score and appraise in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<TestItemResult> CREATOR = new Parcelable.Creator<TestItemResult>() {
        @Override
        public TestItemResult createFromParcel(Parcel in) {
            TestItemResult testItemResult = new TestItemResult();
            testItemResult.setTotal(in.readInt());
            testItemResult.setScore(in.readInt());
            testItemResult.setAppraise(in.readString());
            return testItemResult;
        }

        @Override
        public TestItemResult[] newArray(int size) {
            return new TestItemResult[size];
        }
    };
    private int total;

    private int score;

    private String appraise;

    public TestItemResult() {
    }

    /**
     * obj must be non-null. Missing numbers become 0 and a missing appraise becomes an empty
     * string.
     */
    public TestItemResult(JSONObject obj) {
        this.total = obj.optInt("total");
        this.score = obj.optInt("score");
        this.appraise = obj.optString("appraise");
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    @Override
    public JSONObject toJSONObject() {
        // A new object is built on each call, so callers can add keys to it without touching later
        // results.
        JSONObject obj = new JSONObject();
        try {
            obj.put("total", this.total);
            obj.put("score", this.score);
            obj.put("appraise", this.appraise);
        } catch (JSONException ex) {
            Logger.error("TestItemResult", "toJSONObject JSONException");
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(total);
        dest.writeInt(score);
        dest.writeString(appraise);
    }

    @Override
    public JSONObject toCloudJSONObject() {
        // Returns the same content as the local form. Each call gets a new object, which
        // SinglePointTestResult then extends with name and parameter.
        return this.toJSONObject();
    }
}
