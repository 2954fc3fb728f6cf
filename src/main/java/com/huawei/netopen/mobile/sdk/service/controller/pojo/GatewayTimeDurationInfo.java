package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewayTimeDurationInfo {
    private int sysDuration;
    private int pPPoEDuration;
    private int ponDuration;

    public void setSysDuration(int sysDuration) {
        this.sysDuration = sysDuration;
    }

    public void setPPPoEDuration(int pPPoEDuration) {
        this.pPPoEDuration = pPPoEDuration;
    }

    public void setPonDuration(int ponDuration) {
        this.ponDuration = ponDuration;
    }

    public int getSysDuration() {
        return sysDuration;
    }

    public int getPPPoEDuration() {
        return pPPoEDuration;
    }

    public int getPonDuration() {
        return ponDuration;
    }
}
