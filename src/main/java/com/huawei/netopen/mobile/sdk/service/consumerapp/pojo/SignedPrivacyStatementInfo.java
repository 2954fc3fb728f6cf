/*
 * Combines the latest-version details with the user's signing record for the privacy statement.
 * Both parts are built from the same JSON object, so that object must carry the version, URL,
 * signing time and signed version as top-level keys. For Parcel transport, each part is written
 * and read as a nested Parcelable in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/*
* 已签署的隐私声明信息
* */
public class SignedPrivacyStatementInfo implements Parcelable {

    private CommonSignPrivacyStatementResult commonSignPrivacyStatementResult;

    private SignedRecord signedRecord;

    public SignedPrivacyStatementInfo() {
    }

    public SignedPrivacyStatementInfo(JSONObject jsonObject) {

        // Because the same object is passed to both constructors, each reads only its own keys; if
        // these values sat inside a nested object, the fields would come out as empty strings.
        commonSignPrivacyStatementResult = new CommonSignPrivacyStatementResult(jsonObject);
        signedRecord = new SignedRecord(jsonObject);
    }

    protected SignedPrivacyStatementInfo(Parcel in) {
        // readParcelable needs each nested type's class loader to find its CREATOR, and the read
        // order must match writeToParcel.
        commonSignPrivacyStatementResult = in.readParcelable(CommonSignPrivacyStatementResult.class.getClassLoader());
        signedRecord = in.readParcelable(SignedRecord.class.getClassLoader());
    }

    public static final Creator<SignedPrivacyStatementInfo> CREATOR = new Creator<SignedPrivacyStatementInfo>() {
        @Override
        public SignedPrivacyStatementInfo createFromParcel(Parcel in) {
            return new SignedPrivacyStatementInfo(in);
        }

        @Override
        public SignedPrivacyStatementInfo[] newArray(int size) {
            return new SignedPrivacyStatementInfo[size];
        }
    };

    public CommonSignPrivacyStatementResult getCommonSignPrivacyStatementResult() {
        return commonSignPrivacyStatementResult;
    }

    public void setCommonSignPrivacyStatementResult(CommonSignPrivacyStatementResult commonSignPrivacyStatementResult) {
        this.commonSignPrivacyStatementResult = commonSignPrivacyStatementResult;
    }

    public SignedRecord getSignedRecord() {
        return signedRecord;
    }

    public void setSignedRecord(SignedRecord signedRecord) {
        this.signedRecord = signedRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, and readParcelable uses that
        // name when rebuilding the object.
        dest.writeParcelable(commonSignPrivacyStatementResult, flags);
        dest.writeParcelable(signedRecord, flags);
    }
}
