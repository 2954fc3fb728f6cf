/*
 * Pairs a device MAC address with the control policy chosen for it; InternetControlConfig extends
 * it with the settings used by the policies.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

public class BaseInternetControlConfig {

    private String mac;

    private InternetControlPolicy policy;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public InternetControlPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(InternetControlPolicy policy) {
        this.policy = policy;
    }

    /**
     * Only Default, BlockAll and Custom have a matching settings field in InternetControlConfig;
     * AllowAll has none.
     */
    public enum InternetControlPolicy {
        Default, // 默认模式
        AllowAll, // 全网允许
        BlockAll, // 全网禁止
        Custom, // 定制规则
    }
}
