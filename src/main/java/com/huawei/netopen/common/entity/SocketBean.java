/*
 * Carries one socket's settings: mode, type, address, port and timeout. Each is kept as a string
 * with plain getters and setters and no checks, so callers parse the port and timeout themselves.
 */
package com.huawei.netopen.common.entity;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SocketBean {
    private String mode;
    private String type;
    private String ip;
    /**
     * Kept as text rather than an int, and null until it is set.
     */
    private String port;
    private String timeout;

    public String getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public String getIp() {
        return ip;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getPort() {
        return port;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
