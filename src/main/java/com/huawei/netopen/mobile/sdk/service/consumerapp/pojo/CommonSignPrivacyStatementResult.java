/*
 * Holds the latest privacy statement version and its download URL. It is filled either from a JSON
 * object or from an Android Parcel, and writeToParcel writes it back out. The Parcel constructor
 * reads the two strings in the same order that writeToParcel writes them, and CREATOR lets the
 * platform rebuild instances. SignedPrivacyStatementInfo embeds one of these.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/*
* 隐私声明签名结果
* */
public class CommonSignPrivacyStatementResult implements Parcelable {

    private String latestVersion; // 必选

    private String downloadUrl;// 隐私声明下载地址，可以通过返回urlPath，然后拼接出下载地址（可选）

    public CommonSignPrivacyStatementResult() {
    }

    /**
     * optString returns an empty string instead of null when a key is absent, so both fields are
     * non-null after this constructor.
     */
    public CommonSignPrivacyStatementResult(JSONObject jsonObject) {
        latestVersion = jsonObject.optString("latestVersion");
        downloadUrl = jsonObject.optString("downloadUrl");
    }

    protected CommonSignPrivacyStatementResult(Parcel in) {
        latestVersion = in.readString();
        downloadUrl = in.readString();
    }

    public static final Creator<CommonSignPrivacyStatementResult> CREATOR = new Creator<CommonSignPrivacyStatementResult>() {
        @Override
        public CommonSignPrivacyStatementResult createFromParcel(Parcel in) {
            return new CommonSignPrivacyStatementResult(in);
        }

        @Override
        public CommonSignPrivacyStatementResult[] newArray(int size) {
            return new CommonSignPrivacyStatementResult[size];
        }
    };

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * The write order must match the Parcel constructor; reordering either side would swap the
     * version and the URL.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latestVersion);
        dest.writeString(downloadUrl);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
