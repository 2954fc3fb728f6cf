/*
 * Holds one device's traffic figures as a MAC address plus upload and download amounts, all kept
 * as strings without parsing. It can be built from a JSONObject with the keys mac, uploadTraffic
 * and downloadTraffic, or rebuilt from a Parcel, where writeToParcel and CREATOR handle the three
 * strings in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class HomeNetworkTrafficInfo implements Parcelable {
    public static final Creator<HomeNetworkTrafficInfo> CREATOR = new Creator<HomeNetworkTrafficInfo>() {
        @Override
        public HomeNetworkTrafficInfo createFromParcel(Parcel in) {
            HomeNetworkTrafficInfo gatewayInfo = new HomeNetworkTrafficInfo();
            gatewayInfo.setMac(in.readString());
            gatewayInfo.setUploadTraffic(in.readString());
            gatewayInfo.setDownloadTraffic(in.readString());
            return gatewayInfo;
        }

        @Override
        public HomeNetworkTrafficInfo[] newArray(int size) {
            return new HomeNetworkTrafficInfo[size];
        }

    };
    /**
     * 设备mac
     */
    private String mac;

    /**
     * 上传流量
     */
    private String uploadTraffic;

    /**
     * 下载流量
     */
    private String downloadTraffic;

    public HomeNetworkTrafficInfo() {
    }

    /**
     * optString yields an empty string for an absent key, so missing fields become "" rather than
     * null; a null JSONObject throws NullPointerException here.
     */
    public HomeNetworkTrafficInfo(JSONObject trafficInfo) {
        this.mac = trafficInfo.optString("mac");
        this.uploadTraffic = trafficInfo.optString("uploadTraffic");
        this.downloadTraffic = trafficInfo.optString("downloadTraffic");
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUploadTraffic() {
        return uploadTraffic;
    }

    public void setUploadTraffic(String uploadTraffic) {
        this.uploadTraffic = uploadTraffic;
    }

    public String getDownloadTraffic() {
        return downloadTraffic;
    }

    public void setDownloadTraffic(String downloadTraffic) {
        this.downloadTraffic = downloadTraffic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match CREATOR: mac, then upload, then download; both traffic values are
        // strings, so a swap would go unnoticed at runtime.
        dest.writeString(mac);
        dest.writeString(uploadTraffic);
        dest.writeString(downloadTraffic);
    }
}
