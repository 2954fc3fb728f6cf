package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class PingResult extends BaseResult {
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

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setLostRate(int lostRate) {
        this.lostRate = lostRate;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
