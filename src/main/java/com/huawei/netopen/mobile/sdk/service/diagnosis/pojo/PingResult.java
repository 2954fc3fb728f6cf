package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PingResult {
    private long delay;
    private int lostRate;
    private int ttl;

    public int getLostRate() {
        return lostRate;
    }

    public long getDelay() {
        return delay;
    }

    public int getTtl() {
        return ttl;
    }
}
