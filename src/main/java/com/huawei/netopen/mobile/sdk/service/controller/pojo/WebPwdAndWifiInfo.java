/*
 * Bundles a web password, one WifiInfo, a GatewayConfigStatus and an SSID index into a plain
 * holder with no parcel or JSON handling of its own. Each field has just a getter and a setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * web密码，wifi信息，网关信息
 *
 */
public class WebPwdAndWifiInfo {
    private String webPassword;
    private WifiInfo wifiInfo;
    private GatewayConfigStatus gatewayConfigStatus;
    /**
     * 同wifi列表中的索引
     */
    private int ssidIndex;

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }


    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public GatewayConfigStatus getGatewayConfigStatus() {
        return gatewayConfigStatus;
    }


    public void setGatewayConfigStatus(GatewayConfigStatus gatewayConfigStatus) {
        this.gatewayConfigStatus = gatewayConfigStatus;
    }


    public String getWebPassword() {
        return webPassword;
    }


    public void setWebPassword(String webPassword) {
        this.webPassword = webPassword;
    }


    /**
     * ssidIndex is an int, so it reads as 0 until setSsidIndex is called.
     */
    public int getSsidIndex() {
        return ssidIndex;
    }


    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }


}
