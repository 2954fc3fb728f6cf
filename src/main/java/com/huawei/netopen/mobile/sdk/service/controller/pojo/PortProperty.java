/*
 * Holds a gateway's port settings: one IPTV upstream port as a string and a list of multi-service
 * ports. The setter stores the list reference it is given, and the getter returns that same
 * reference.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * 端口属性信息
 */
public class PortProperty {

    /**
     * IPTV业务配置端口
     */
    private String iptvUpPort;
    
    /**
     * 多业务配置端口
     */
    private List<String> mutiServicePort;
    

    public String getIptvUpPort() {
        return iptvUpPort;
    }

    public void setIptvUpPort(String iptvUpPort) {
        this.iptvUpPort = iptvUpPort;
    }

    public List<String> getMutiServicePort() {
        return mutiServicePort;
    }

    public void setMutiServicePort(List<String> mutiServicePort) {
        this.mutiServicePort = mutiServicePort;
    }
}
