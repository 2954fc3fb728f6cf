/*
 * Carries one device quality record for an AP or station. The JSONObject constructor copies eleven
 * known keys into string fields and keeps the whole object in allTerminalNetEQ for keys that have
 * no field. The parcel form is those eleven strings followed by the JSON as text, and the Parcel
 * constructor must read them in exactly that order. After a round trip the JSON field is a newly
 * parsed object, not the instance the record was built from. Every field, including isAP and
 * status, is kept as a string.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TerminalNetEQ
 */
public class TerminalNetEQ implements Parcelable {
    private String timePoint;
    private String gatewayMac;
    private String isAP;
    private String mac;
    private String onlineTime;
    private String rBytes;
    private String rRate;
    private String sBytes;
    private String sRate;
    private String status;
    private String deviceName;
    /**
     * The same instance passed to the JSON constructor, not a copy, so changes made to it
     * elsewhere show through getAllTerminalNetEQ.
     */
    private JSONObject allTerminalNetEQ;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public TerminalNetEQ() {
    }

    /**
     * Missing keys become empty strings through optString, so getters on this path return ""
     * rather than null. A field ends up null only through a setter or a parcel that carried null.
     */
    public TerminalNetEQ(JSONObject jsonObject) {
        this.timePoint = jsonObject.optString("timePoint");
        this.gatewayMac = jsonObject.optString("gatewayMac");
        this.isAP = jsonObject.optString("isAP");
        this.mac = jsonObject.optString("mac");
        this.onlineTime = jsonObject.optString("onlineTime");
        this.rBytes = jsonObject.optString("rBytes");
        this.rRate = jsonObject.optString("rRate");
        this.sBytes = jsonObject.optString("sBytes");
        this.sRate = jsonObject.optString("sRate");
        this.status = jsonObject.optString("status");
        this.deviceName = jsonObject.optString("deviceName");
        this.allTerminalNetEQ = jsonObject;
    }

    /**
     * Same order as writeToParcel: eleven strings from timePoint through deviceName, then the raw
     * JSON value last, as text.
     */
    protected TerminalNetEQ(Parcel in) {
        timePoint = in.readString();
        gatewayMac = in.readString();
        isAP = in.readString();
        mac = in.readString();
        onlineTime = in.readString();
        rBytes = in.readString();
        rRate = in.readString();
        sBytes = in.readString();
        sRate = in.readString();
        status = in.readString();
        deviceName = in.readString();
        String allJson = in.readString();
        // A null string means no object was written, so the field is left null.
        if (allJson != null) {
            try {
                allTerminalNetEQ = new JSONObject(allJson);
            } catch (JSONException e) {
                // Unparseable text is dropped rather than failing the read. By this point the
                // eleven string fields are already set.
                allTerminalNetEQ = null;
            }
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
        dest.writeString(isAP);
        dest.writeString(mac);
        dest.writeString(onlineTime);
        dest.writeString(rBytes);
        dest.writeString(rRate);
        dest.writeString(sBytes);
        dest.writeString(sRate);
        dest.writeString(status);
        dest.writeString(deviceName);
        // JSONObject is not Parcelable, so it travels in string form. A null is written as a null
        // string so that the position in the parcel is kept.
        dest.writeString(allTerminalNetEQ == null ? null : allTerminalNetEQ.toString());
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

    public String getIsAP() {
        return isAP;
    }

    public void setIsAP(String isAP) {
        this.isAP = isAP;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getrBytes() {
        return rBytes;
    }

    public void setrBytes(String rBytes) {
        this.rBytes = rBytes;
    }

    public String getrRate() {
        return rRate;
    }

    public void setrRate(String rRate) {
        this.rRate = rRate;
    }

    public String getsBytes() {
        return sBytes;
    }

    public void setsBytes(String sBytes) {
        this.sBytes = sBytes;
    }

    public String getsRate() {
        return sRate;
    }

    public void setsRate(String sRate) {
        this.sRate = sRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONObject getAllTerminalNetEQ() {
        return allTerminalNetEQ;
    }

    public void setAllTerminalNetEQ(JSONObject allTerminalNetEQ) {
        this.allTerminalNetEQ = allTerminalNetEQ;
    }

    /**
     * Delegates to the protected Parcel constructor, so the reading order lives in one place next
     * to writeToParcel.
     */
    public static final Creator<TerminalNetEQ> CREATOR = new Creator<TerminalNetEQ>() {
        @Override
        public TerminalNetEQ createFromParcel(Parcel in) {
            return new TerminalNetEQ(in);
        }

        @Override
        public TerminalNetEQ[] newArray(int size) {
            return new TerminalNetEQ[size];
        }
    };
}
