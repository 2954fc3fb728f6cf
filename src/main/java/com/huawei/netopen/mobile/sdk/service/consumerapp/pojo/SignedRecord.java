/*
 * Records when the user signed the privacy statement and which version they signed. It is built
 * from JSON or from a Parcel and written back by writeToParcel in the same field order.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SignedRecord implements Parcelable {//签署记录

    private String signedTime;//签署时间

    private String signedVersion;//签署的隐私声明版本

    public SignedRecord() {
    }

    /**
     * optString turns missing keys into empty strings, so both fields are non-null afterwards.
     */
    public SignedRecord(JSONObject jsonObject) {
        signedTime = jsonObject.optString("signedTime");
        signedVersion = jsonObject.optString("signedVersion");
    }

    /**
     * Reads the time and then the version, which is the order writeToParcel writes them.
     */
    protected SignedRecord(Parcel in) {
        signedTime = in.readString();
        signedVersion = in.readString();
    }


    public static final Creator<SignedRecord> CREATOR = new Creator<SignedRecord>() {
        @Override
        public SignedRecord createFromParcel(Parcel in) {
            return new SignedRecord(in);
        }

        @Override
        public SignedRecord[] newArray(int size) {
            return new SignedRecord[size];
        }
    };

    public String getSignedTime() {
        return signedTime;
    }

    public void setSignedTime(String signedTime) {
        this.signedTime = signedTime;
    }

    public String getSignedVersion() {
        return signedVersion;
    }

    public void setSignedVersion(String signedVersion) {
        this.signedVersion = signedVersion;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signedTime);
        dest.writeString(signedVersion);
    }
}
