package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;
import java.util.Locale;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class HwAuthInitParam {
    private Context ctx;
    private String netopenServer;
    private String port;
    private Locale locale;
    private String domainId;

    public String getNetopenServer() {
        return netopenServer;
    }

    public String getDomainId() {
        return domainId;
    }

    public Context getCtx() {
        return ctx;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getPort() {
        return port;
    }
}
