/*
 * Plain holder for a LAN's DHCP settings: the local address and mask, whether the DHCP server is
 * on, the start and end of the address pool, and a lease duration. The setters store values as
 * given, with no check on address form or on the order of the start and end addresses.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DhcpPoolSetting {
    private String localIp;
    private String submask;
    private boolean enableDHCPServer;
    private String dhcpStartIp;
    private String dhcpEndIp;
    /**
     * Stored as a bare int with no unit applied here, and 0 until setDhcpDuration is called.
     */
    private int dhcpDuration;

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setSubmask(String submask) {
        this.submask = submask;
    }

    public void setEnableDHCPServer(boolean enableDHCPServer) {
        this.enableDHCPServer = enableDHCPServer;
    }

    public void setDhcpStartIp(String dhcpStartIp) {
        this.dhcpStartIp = dhcpStartIp;
    }

    public void setDhcpEndIp(String dhcpEndIp) {
        this.dhcpEndIp = dhcpEndIp;
    }

    public void setDhcpDuration(int dhcpDuration) {
        this.dhcpDuration = dhcpDuration;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getSubmask() {
        return submask;
    }

    public boolean isEnableDHCPServer() {
        return enableDHCPServer;
    }

    public String getDhcpStartIp() {
        return dhcpStartIp;
    }

    public String getDhcpEndIp() {
        return dhcpEndIp;
    }

    public int getDhcpDuration() {
        return dhcpDuration;
    }
}
