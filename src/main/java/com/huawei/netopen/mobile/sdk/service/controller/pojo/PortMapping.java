/*
 * Models one port mapping rule: index, enabled flag, external and internal ports, protocol and
 * internal client. A rule is built either from a JSON object or field by field through setters.
 * The class has no parceling. The JSON constructor is its only parsing path and tolerates missing
 * keys.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.JsonUtil;

import org.json.JSONObject;

public class PortMapping {

    private int portMappingIndex;

    /**
     * 是否启用
     */
    private boolean enable;

    private int externalPort;

    private int internalPort;

    private String portMappingProtocol;

    private String internalClient;

    /**
     * 不抛出json异常, 缺失的字段取默认值0或false
     * 
     * @param json
     */
    public PortMapping(final JSONObject json) {
        // optInt returns 0 when the key is missing or not a number, so a rule with no index comes
        // out as index 0, and a missing port as port 0.
        this.portMappingIndex = json.optInt("PortMappingIndex");
        // Only a value equal to TRUE, ignoring case, enables the rule, so "true" and "True" also
        // qualify. A "1", an empty string or a null result from JsonUtil.getParameter leaves the
        // rule disabled.
        this.enable = "TRUE".equalsIgnoreCase(JsonUtil.getParameter(json, "PortMappingEnabled"));
        this.externalPort = json.optInt("ExternalPort");
        this.internalPort = json.optInt("InternalPort");
        // optString gives an empty string, not null, for a missing protocol or client.
        this.portMappingProtocol = json.optString("PortMappingProtocol");
        this.internalClient = json.optString("InternalClient");
    }

    public PortMapping() {

    }

    public int getPortMappingIndex() {
        return portMappingIndex;
    }

    public void setPortMappingIndex(int portMappingIndex) {
        this.portMappingIndex = portMappingIndex;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * 外部端口号
     */
    public void setExternalPort(int externalPort) {
        this.externalPort = externalPort;
    }

    /**
     * 外部端口号
     */
    public int getExternalPort() {
        return externalPort;
    }

    /**
     * 内部端口号
     */
    public void setInternalPort(int internalPort) {
        this.internalPort = internalPort;
    }

    /**
     * 内部端口号
     */
    public int getInternalPort() {
        return internalPort;
    }

    public void setPortMappingProtocol(String portMappingProtocol) {
        this.portMappingProtocol = portMappingProtocol;
    }

    /**
     * 端口映射的传输协议
     */
    public String getPortMappingProtocol() {
        return portMappingProtocol;
    }

    /**
     * 内部客户端的IP地址
     */
    public void setInternalClient(String internalClient) {
        this.internalClient = internalClient;
    }

    /**
     * 内部客户端的IP地址
     */
    public String getInternalClient() {
        return internalClient;
    }

}
