package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class HwAuthInitParam {
    private Context ctx;
    private String netopenServer;
    private int port;
    private Context locale;
    private String domainId;

    public String getNetopenServer() {
        return netopenServer;
    }

    public String getDomainId() {
        return domainId;
    }

    public Context getLocale() {
        return locale;
    }

    public Context getCtx() {
        return ctx;
    }

    public int getPort() {
        return port;
    }
}
