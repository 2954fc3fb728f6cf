/*
 * A mutable holder for an Android Context, a server string, an int port, a Locale and a domainId;
 * each setter stores its value exactly as given, with no check.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.content.Context;
import java.util.Locale;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class HwAuthInitParam {
    /**
     * Keeps a reference to the Context passed in, so that Context stays reachable for as long as
     * this object does.
     */
    private Context ctx;
    private String netopenServer;
    /**
     * Being an int, the port reads 0 until setPort is called, and no range check is made here.
     */
    private int port;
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

    public int getPort() {
        return port;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public void setNetopenServer(String netopenServer) {
        this.netopenServer = netopenServer;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
