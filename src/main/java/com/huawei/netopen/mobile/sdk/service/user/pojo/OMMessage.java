/*
 * Holds the five text fields of a message: end time, minimum and maximum Android SDK bounds,
 * content and plan ID, all kept as strings with no parsing. It crosses an Android Parcel through
 * the protected Parcel constructor, which the CREATOR calls, and through writeToParcel, which
 * writes the fields in that constructor's read order. The public no-argument constructor leaves
 * every field null until the setters run.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class OMMessage implements Parcelable {

    private String endTime;
    private String minAndroidSdk;
    private String maxAndroidSdk;
    private String content;
    private String planId;

    /**
     * Needed alongside the Parcel constructor, because declaring that constructor removes Java's
     * implicit default constructor.
     */
    public OMMessage() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinAndroidSdk() {
        return minAndroidSdk;
    }

    public void setMinAndroidSdk(String minAndroidSdk) {
        this.minAndroidSdk = minAndroidSdk;
    }

    public String getMaxAndroidSdk() {
        return maxAndroidSdk;
    }

    public void setMaxAndroidSdk(String maxAndroidSdk) {
        this.maxAndroidSdk = maxAndroidSdk;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Reads end time, minimum SDK, maximum SDK, content and plan ID in that order. A new field
     * must be added at the same position here and in writeToParcel.
     */
    protected OMMessage(Parcel in) {
        endTime = in.readString();
        minAndroidSdk = in.readString();
        maxAndroidSdk = in.readString();
        content = in.readString();
        planId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endTime);
        dest.writeString(minAndroidSdk);
        dest.writeString(maxAndroidSdk);
        dest.writeString(content);
        dest.writeString(planId);
    }

    public static final Creator<OMMessage> CREATOR = new Creator<OMMessage>() {
        @Override
        public OMMessage createFromParcel(Parcel in) {
            return new OMMessage(in);
        }

        @Override
        public OMMessage[] newArray(int size) {
            return new OMMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
