package com.huawei.netopen.common.cache;

import android.content.Context;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.LoginBean;
import java.util.Locale;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class MobileSDKInitalCache {
    private int port;
    private String server;
    private String xconnectServer;
    private int xconnectPort;
    private Context ctx;
    private String backupServerIp;
    private String xconnectBackupServerIp;
    private Object loginBean;
    private Locale locale;
    private String domainId;

    public static MobileSDKInitalCache getInstance() {
        // GEN
        return null;
    }

    public static boolean hasCalledInitMethod() {
        // GEN
        return false;
    }

    public static boolean hasJoinedFamily(String string) {
        // GEN
        return false;
    }

    public static boolean hasLocalToken() {
        // GEN
        return false;
    }

    public String getServer() {
        return server;
    }

    public String getXconnectServer() {
        return xconnectServer;
    }

    public int getXconnectPort() {
        return xconnectPort;
    }

    public void setBackupServerIp(String backupServerIp) {
        this.backupServerIp = backupServerIp;
    }

    public String getXconnectBackupServerIp() {
        return xconnectBackupServerIp;
    }

    public String getBackupServerIp() {
        return backupServerIp;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setXconnectServer(String xconnectServer) {
        this.xconnectServer = xconnectServer;
    }

    public void setXconnectPort(int xconnectPort) {
        this.xconnectPort = xconnectPort;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setXconnectBackupServerIp(String xconnectBackupServerIp) {
        this.xconnectBackupServerIp = xconnectBackupServerIp;
    }

    public void setLoginBean(Object loginBean) {
        this.loginBean = loginBean;
    }

    public Context getCtx() {
        return ctx;
    }

    public Locale getLocale() {
        return locale;
    }

    public Object getLoginBean() {
        return loginBean;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
