/*
 * Describes one Internet WAN connection for fastjson: each plain field maps to a capitalised JSON
 * key, while the connection type and addressing type are stored as typed values but appear in JSON
 * only as text. The typed getters and setters are marked not to serialize or deserialize, and
 * separate string accessors under "ConnectionType" and "AddressingType" convert through the types'
 * factory methods. The IP address, gateway and DNS getters return the stored text passed through
 * CommonUtil.checkAndParseFullIpv6WithoutZero, whereas their setters keep the input as given.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.netopen.common.util.CommonUtil;

public class InternetWanInfo {
    /**
     * 连接名称
     */

    @JSONField (name = "WanName")
    private String wanName;
    
    /**
     * 连接类型
     */
    private GatewayConnectionType connectionType;
    
    /**
     * IPv4 地址类型
     */
    private GatewayAddressingType addressingType;
    
    /**
     * IP地址
     */
    @JSONField (name = "IpAddress")
    private String ipAddress;
    
    /**
     * 子网掩码
     */
    
    @JSONField (name = "SubNetMask")
    private String subNetMask;
    
    /**
     * 网关
     */
    
    @JSONField (name = "GateWay")
    private String gateWay;
    
    /**
     * Dns1
     */
    
    @JSONField (name = "Dns1")
    private String dns1;
    
    /**
     * Dns2
     */
    
    @JSONField (name = "Dns2")
    private String dns2;
    
    /**
     * PPPoE 拨号用户名
     */
    
    @JSONField (name = "PPPoEUsername")
    private String pppoeUsername;
    
    /**
     * 拨号密码
     */
    
    @JSONField (name = "PPPoEPassword")
    private String pppoePassword;
    
    /**
     * 连接状态
     */
    
    @JSONField (name = "ConnectionStatus")
    private String connectionStatus;
    
    public String getConnectionStatus() {
        return connectionStatus;
    }
    
    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }
    
    public String getWanName() {
        return wanName;
    }
    
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }
    
    /**
     * Hidden from JSON so only the string form below is written.
     */
    @JSONField (serialize = false)
    public GatewayConnectionType getConnectionType() {
        return connectionType;
    }
    
    /**
     * Kept out of deserialization so the "ConnectionType" key reaches the string setter instead.
     */
    @JSONField (deserialize = false)
    public void setConnectionType(GatewayConnectionType connectionType) {
        this.connectionType = connectionType;
    }
    
    @JSONField (serialize = false)
    public GatewayAddressingType getAddressingType() {
        return addressingType;
    }
    
    @JSONField (deserialize = false)
    public void setAddressingType(GatewayAddressingType addressingType) {
        this.addressingType = addressingType;
    }

    public String getIpAddress() {
        // Callers get the helper's output, not the raw value, so an address read back need not
        // equal what setIpAddress stored.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(ipAddress);
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSubNetMask() {
        // The subnet mask is returned as stored, without the address conversion the neighbouring
        // getters apply.
        return subNetMask;
    }

    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }

    public String getGateWay() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(gateWay);
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public String getDns1() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(dns1);
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(dns2);
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public String getPppoeUsername() {
        return pppoeUsername;
    }

    public void setPppoeUsername(String pppoeUsername) {
        this.pppoeUsername = pppoeUsername;
    }

    public String getPppoePassword() {
        return pppoePassword;
    }

    public void setPppoePassword(String pppoePassword) {
        this.pppoePassword = pppoePassword;
    }
    
    @JSONField (name = "ConnectionType")
    public String getGatewayConnectionType() {
        // A null type becomes an empty string in JSON.
        return connectionType != null ? connectionType.getValue() : "";
    }
    
    @JSONField (name = "ConnectionType")
    public void setGatewayConnectionTypee(String value) {
        // fastjson routes the "ConnectionType" text here through the annotation, whatever the
        // method is called; the factory decides which type the text maps to.
        connectionType = GatewayConnectionType.createConnectionType(value);
    }
    
    @JSONField (name = "AddressingType")
    public String getGatewayAddressingType() {
        return addressingType != null ? addressingType.getValue() : "";
    }
    
    @JSONField (name = "AddressingType")
    public void setGatewayAddressingType(String value) {
        // Same conversion for the addressing type, through its own factory.
        addressingType = GatewayAddressingType.createAddressingType(value);
    }
}
