/*
 * Carries one home-network quality record. The JSON constructor copies seven known keys into
 * string fields and keeps the whole object in allNetworkEQ, so keys without a field can still be
 * reached. writeToParcel and the Parcel constructor pass the seven strings and then the JSON as
 * text. After a parcel round trip the record therefore holds a separately parsed JSONObject, not
 * the original reference. txTraffic and rxTraffic are filled only through their setters; neither
 * the JSON constructor nor the parcel path touches them.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HomeNetworkEQ
 */
public class HomeNetworkEQ implements Parcelable {
    private String timePoint;
    private String gatewayMac;
    private String txBytes;
    private String rxBytes;
    private String averTxRate;
    private String averRxRate;
    private String onlineTime;
    private String txTraffic;
    private String rxTraffic;
    /**
     * Holds the very object passed to the JSON constructor, not a copy, so later changes by the
     * caller show through getAllNetworkEQ.
     */
    private JSONObject allNetworkEQ;

    public static final Creator<HomeNetworkEQ> CREATOR = new Creator<HomeNetworkEQ>() {
        @Override
        public HomeNetworkEQ createFromParcel(Parcel in) {
            return new HomeNetworkEQ(in);
        }

        @Override
        public HomeNetworkEQ[] newArray(int size) {
            return new HomeNetworkEQ[size];
        }
    };

    public HomeNetworkEQ() {
    }

    /**
     * jsonObject must not be null, since every line calls it. optString returns an empty string
     * for a missing key, so absent values become "" rather than null.
     */
    public HomeNetworkEQ(JSONObject jsonObject) {
        this.timePoint = jsonObject.optString("timePoint");
        this.gatewayMac = jsonObject.optString("gatewayMac");
        this.txBytes = jsonObject.optString("txBytes");
        this.rxBytes = jsonObject.optString("rxBytes");
        this.averTxRate = jsonObject.optString("averTxRate");
        this.averRxRate = jsonObject.optString("averRxRate");
        this.onlineTime = jsonObject.optString("onlineTime");
        this.allNetworkEQ = jsonObject;
    }

    /**
     * Reads in the same order writeToParcel writes: seven strings from timePoint to onlineTime,
     * then the JSON object as text last.
     */
    protected HomeNetworkEQ(Parcel in) {
        timePoint = in.readString();
        gatewayMac = in.readString();
        txBytes = in.readString();
        rxBytes = in.readString();
        averTxRate = in.readString();
        averRxRate = in.readString();
        onlineTime = in.readString();
        String json = in.readString();
        try {
            // A null string means no object was written. Text that fails to parse also leaves the
            // field null instead of failing the whole read.
            allNetworkEQ = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            allNetworkEQ = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timePoint);
        dest.writeString(gatewayMac);
        dest.writeString(txBytes);
        dest.writeString(rxBytes);
        dest.writeString(averTxRate);
        dest.writeString(averRxRate);
        dest.writeString(onlineTime);
        // Written as text because JSONObject is not Parcelable. A null field becomes a null
        // string, which the reader turns back into null.
        dest.writeString(allNetworkEQ == null ? null : allNetworkEQ.toString());
    }

    public String getTxTraffic() {
        return txTraffic;
    }

    public void setTxTraffic(String txTraffic) {
        this.txTraffic = txTraffic;
    }

    public String getRxTraffic() {
        return rxTraffic;
    }

    public void setRxTraffic(String rxTraffic) {
        this.rxTraffic = rxTraffic;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getTxBytes() {
        return txBytes;
    }

    public void setTxBytes(String txBytes) {
        this.txBytes = txBytes;
    }

    public String getRxBytes() {
        return rxBytes;
    }

    public void setRxBytes(String rxBytes) {
        this.rxBytes = rxBytes;
    }

    public String getAverTxRate() {
        return averTxRate;
    }

    public void setAverTxRate(String averTxRate) {
        this.averTxRate = averTxRate;
    }

    public String getAverRxRate() {
        return averRxRate;
    }

    public void setAverRxRate(String averRxRate) {
        this.averRxRate = averRxRate;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public JSONObject getAllNetworkEQ() {
        return allNetworkEQ;
    }

    public void setAllNetworkEQ(JSONObject allNetworkEQ) {
        this.allNetworkEQ = allNetworkEQ;
    }
}
