/*
 * Wraps one integer transaction id so it can cross Android Parcels or be sent as JSON. The parcel
 * holds only that one int, and the CREATOR reads it back through the setter.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiEstimateTransaction implements Parcelable, IJSONObject {
    private int txId;

    public static final Parcelable.Creator<WifiEstimateTransaction> CREATOR = new Parcelable.Creator<WifiEstimateTransaction>() {

        @Override
        public WifiEstimateTransaction createFromParcel(Parcel source) {
            WifiEstimateTransaction mEstimateTransaction = new WifiEstimateTransaction();
            mEstimateTransaction.setTxId(source.readInt());
            return mEstimateTransaction;
        }

        @Override
        public WifiEstimateTransaction[] newArray(int size) {
            return new WifiEstimateTransaction[size];
        }

    };

    public int getTxId() {
        return this.txId;
    }

    public void setTxId(int txId) {
        this.txId = txId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, and createFromParcel reads exactly one int. Any
        // new field must be written and read in the same order.
        dest.writeInt(this.txId);
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("txId", this.txId);
        } catch (JSONException e) {
            // On failure the error is logged and the object is returned without the txId key.
            Logger.error("WifiEstimateTransaction", "toJSONObject error");
        }
        return jsonObject;
    }
}
