/*
 * Holds a broadband account's name, contracted bandwidth text, IP address and integer up and down
 * bandwidth, and passes them either across Android Parcels or into a JSONObject. writeToParcel and
 * the CREATOR's createFromParcel must keep the same field order, three strings and then two ints,
 * because a Parcel is read back by position. toJSONObject does not use the parcel path and builds
 * a new object on each call.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiBroadbandAccount implements Parcelable, IJSONObject {
    private String account;
    private String contractedBandwidth;
    private String ip;
    private int bandwidthUp;
    private int bandwidthDown;

    /**
     * Rebuilds the object through the no-arg constructor and the setters, reading in
     * writeToParcel's order. A new field must be added at the same position in both methods.
     */
    public static final Parcelable.Creator<WifiBroadbandAccount> CREATOR = new Parcelable.Creator<WifiBroadbandAccount>() {

        @Override
        public WifiBroadbandAccount createFromParcel(Parcel source) {
            WifiBroadbandAccount mWifiNetwork = new WifiBroadbandAccount();
            mWifiNetwork.setAccount(source.readString());
            mWifiNetwork.setContractedBandwidth(source.readString());
            mWifiNetwork.setIp(source.readString());
            mWifiNetwork.setBandwidthUp(source.readInt());
            mWifiNetwork.setBandwidthDown(source.readInt());
            return mWifiNetwork;
        }

        @Override
        public WifiBroadbandAccount[] newArray(int size) {
            return new WifiBroadbandAccount[size];
        }

    };

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getContractedBandwidth() {
        return this.contractedBandwidth;
    }

    public void setContractedBandwidth(String contractedBandwidth) {
        this.contractedBandwidth = contractedBandwidth;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBandwidthUp() {
        return this.bandwidthUp;
    }

    public void setBandwidthUp(int bandwidthUp) {
        this.bandwidthUp = bandwidthUp;
    }

    public int getBandwidthDown() {
        return this.bandwidthDown;
    }

    public void setBandwidthDown(int bandwidthDown) {
        this.bandwidthDown = bandwidthDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go first and the ints last. A null string is written as null and read back
        // as null.
        dest.writeString(this.account);
        dest.writeString(this.contractedBandwidth);
        dest.writeString(this.ip);
        dest.writeInt(this.bandwidthUp);
        dest.writeInt(this.bandwidthDown);
    }

    @Override
    public JSONObject toJSONObject() {
        // Keys match the field names. org.json removes a key whose value is null, so an unset
        // account gives no "account" key rather than a null entry.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", this.account);
            jsonObject.put("contractedBandwidth", this.contractedBandwidth);
            jsonObject.put("ip", this.ip);
            jsonObject.put("bandwidthUp", this.bandwidthUp);
            jsonObject.put("bandwidthDown", this.bandwidthDown);
        } catch (JSONException e) {
            // On a JSON error only a log line is written, and the object is still returned with
            // whatever keys were put before the failure.
            Logger.error("WifiBroadbandAccount", "WifiBroadbandAccount toJSONObject");
        }
        return jsonObject;
    }
}
