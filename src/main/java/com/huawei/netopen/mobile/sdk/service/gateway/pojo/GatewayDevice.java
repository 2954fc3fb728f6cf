/*
 * Describes one gateway: its state, id, mac, sn, PPPoE account, vendor, model and version. Every
 * field is a reference type, so each getter returns null until its setter is called, and no setter
 * checks its value.
 */
package com.huawei.netopen.mobile.sdk.service.gateway.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewayDevice {
    /**
     * Starts as null, not INITIAL, so a caller reading the state must handle null until setState
     * runs.
     */
    private EState state;
    private String id;
    private String mac;
    private String sn;
    private String pppoeAccount;
    private String vendor;
    private String model;
    private String version;

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setPppoeAccount(String pppoeAccount) {
        this.pppoeAccount = pppoeAccount;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public enum EState {
        INITIAL, ONLINE, OFFLINE, AUTHFAILED;

        /**
         * The state's name as the gateway reports it.
         */
        public String getName() {
            // Returns the constant's declared name unchanged; for example, AUTHFAILED gives
            // "AUTHFAILED". Renaming a constant therefore changes the string callers see.
            return name();
        }
    }

    public void setState(EState state) {
        this.state = state;
    }

    public EState getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public String getPppoeAccount() {
        return pppoeAccount;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }
}
