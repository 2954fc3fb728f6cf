/*
 * Plain holder for a gateway's upstream and downstream traffic totals and its current up and down
 * speeds. The four long fields are set and read only through their own accessors and stay 0 until
 * set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewayTraffic {
    /**
     * Held as long, so counts past Integer.MAX_VALUE still fit.
     */
    private long usTraffic;
    private long dsTraffic;
    private long upSpeed;
    private long downSpeed;

    public void setUsTraffic(long usTraffic) {
        this.usTraffic = usTraffic;
    }

    public void setDsTraffic(long dsTraffic) {
        this.dsTraffic = dsTraffic;
    }

    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    public long getUsTraffic() {
        return usTraffic;
    }

    public long getDsTraffic() {
        return dsTraffic;
    }

    public long getUpSpeed() {
        return upSpeed;
    }

    public long getDownSpeed() {
        return downSpeed;
    }
}
