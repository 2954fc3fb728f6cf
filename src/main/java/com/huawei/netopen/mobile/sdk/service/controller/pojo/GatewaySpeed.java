package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewaySpeed {
    private int usSpeed;
    private int dsSpeed;

    public void setUsSpeed(int usSpeed) {
        this.usSpeed = usSpeed;
    }

    public void setDsSpeed(int dsSpeed) {
        this.dsSpeed = dsSpeed;
    }

    public int getUsSpeed() {
        return usSpeed;
    }

    public int getDsSpeed() {
        return dsSpeed;
    }
}
