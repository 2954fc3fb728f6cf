package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppAuthParam {
    private Context ctx;
    private String netopenServer;
    private String userName;
    private int port;
    private Context locale;

    public String getNetopenServer() {
        return netopenServer;
    }

    public String getUserName() {
        return userName;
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
