/*
 * Holds one process-wide instance of the SDK's session state, created with the class and reached
 * through getInstance or the static checks. Callers write the server addresses, context, locale
 * and login data through the setters and read them back later. Nothing here synchronizes those
 * fields, so a value written on one thread has no visibility guarantee on another. The static
 * checks read the instance directly, and hasLocalToken first requires a cached context, because
 * the preferences store it reads looks up its file through that context.
 */
package com.huawei.netopen.common.cache;

import android.content.Context;

import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;

import java.util.List;
import java.util.Locale;

/**
 * What the SDK keeps in memory between calls: the servers and port that init was given, the
 * context and locale, and the logged-in user's LoginBean.
 */
public final class MobileSDKInitalCache {
    /**
     * Built during class initialization, so getInstance returns the same object on every call
     * without locking.
     */
    private static final MobileSDKInitalCache INSTANCE = new MobileSDKInitalCache();

    private String server;
    /**
     * Stays 0 until setPort is called, and RestUtil.getPath puts it into the URL as it is.
     */
    private int port;
    private String xconnectServer;
    private int xconnectPort;
    /**
     * RestUtil treats a null or empty value as having no backup server.
     */
    private String backupServerIp;
    private String xconnectBackupServerIp;
    /**
     * Whether this is non-null is the only thing hasCalledInitMethod checks, and every
     * BaseSharedPreferences call gets its preferences file through it.
     */
    private Context ctx;
    private Locale locale;
    /**
     * Starts as an empty bean rather than null, so family lookups work before any login; after
     * setLoginBean(null), hasJoinedFamily returns false.
     */
    private LoginBean loginBean = new LoginBean();
    private String domainId;
    private List<MemberInfo> memberList;
    private String gatewayAdminPassword;

    private MobileSDKInitalCache() {
    }

    public static MobileSDKInitalCache getInstance() {
        return INSTANCE;
    }

    /**
     * True once an init method has cached its context.
     */
    public static boolean hasCalledInitMethod() {
        return INSTANCE.ctx != null;
    }

    /**
     * True when the logged-in user belongs to the family with this id.
     */
    public static boolean hasJoinedFamily(String familyId) {
        // A null or empty familyId returns false before the bean is consulted; otherwise the
        // result depends on whether the bean finds a family with that id.
        return !StringUtils.isEmpty(familyId) && INSTANCE.loginBean != null
                && INSTANCE.loginBean.getFamilyBeanByFamilyId(familyId) != null;
    }

    /**
     * True while a token from a local gateway login is stored.
     */
    public static boolean hasLocalToken() {
        // The && order means that with no context cached, the preferences read is skipped and
        // false comes back. An empty stored value, which is also what getString gives for a
        // missing key, counts as no token.
        return hasCalledInitMethod() && !StringUtils.isEmpty(BaseSharedPreferences.getString("local_token"));
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getXconnectServer() {
        return xconnectServer;
    }

    public void setXconnectServer(String xconnectServer) {
        this.xconnectServer = xconnectServer;
    }

    public int getXconnectPort() {
        return xconnectPort;
    }

    public void setXconnectPort(int xconnectPort) {
        this.xconnectPort = xconnectPort;
    }

    public String getBackupServerIp() {
        return backupServerIp;
    }

    public void setBackupServerIp(String backupServerIp) {
        this.backupServerIp = backupServerIp;
    }

    public String getXconnectBackupServerIp() {
        return xconnectBackupServerIp;
    }

    public void setXconnectBackupServerIp(String xconnectBackupServerIp) {
        this.xconnectBackupServerIp = xconnectBackupServerIp;
    }

    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public List<MemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberInfo> memberList) {
        this.memberList = memberList;
    }

    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }

    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }
}
