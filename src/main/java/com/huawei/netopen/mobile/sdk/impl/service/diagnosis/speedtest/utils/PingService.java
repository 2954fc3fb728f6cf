package com.huawei.netopen.mobile.sdk.impl.service.diagnosis.speedtest.utils;

import com.huawei.netopen.mobile.sdk.impl.service.diagnosis.speedtest.utils.PingService;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingResult;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PingService {
    private String defaultUrl;
    private PingResult pingResult;

    public static PingService getInstance() {
        // GEN
        return null;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public PingResult getPingResult() {
        return pingResult;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setPingResult(PingResult pingResult) {
        this.pingResult = pingResult;
    }
}
