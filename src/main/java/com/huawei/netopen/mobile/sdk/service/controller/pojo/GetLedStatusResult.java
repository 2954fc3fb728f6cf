/*
 * Wraps one LedStatus value so it can cross process boundaries as a Parcelable; writeToParcel and
 * CREATOR each handle only that value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLedStatusResult implements Parcelable {

    public static final Creator<GetLedStatusResult> CREATOR = new Creator<GetLedStatusResult>() {
        @Override
        public GetLedStatusResult createFromParcel(Parcel in) {
            GetLedStatusResult result = new GetLedStatusResult();
            // readValue returns whatever writeValue tagged, so a null status comes back as null
            // and the cast succeeds; the LedStatus class loader lets the Parcel resolve its type.
            result.setLedStatus((LedStatus) in.readValue(LedStatus.class.getClassLoader()));
            return result;
        }


        @Override public GetLedStatusResult[] newArray(int size) {
            return new GetLedStatusResult[size];
        }

    };
    /**
     * LED灯状态
     */
    private LedStatus ledStatus;

    public LedStatus getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(LedStatus ledStatus) {
        this.ledStatus = ledStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ledStatus);
    }
}
