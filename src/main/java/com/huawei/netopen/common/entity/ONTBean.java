/*
 * Describes one gateway device bound to a user: its family, type, MAC, online status, IP, model
 * and vendor. It also holds loid and platformID values, a tenant, a name, an initial
 * configuration, a PPPoE account and a serial number. LoginBean keeps these beans in the inherited
 * ONT map and matches them by MAC to find a family ID. It rewrites the MAC in replaceDeviceId, and
 * saves each bean's toString output and its MAC-to-family pair when serializing the login.
 * toString holds the only logic here; the rest is plain state with accessors.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ont实体类
 *
 */
public class ONTBean {
    /**
     * ONT设备所属的家庭ID
     */
    private String familyId;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 智能网关MAC
     */
    private String mac;

    /**
     * 是否在线
     */
    private String online;

    /**
     * 智能网关IP
     */
    private String ip;

    /**
     * 智能网关的型号
     */
    private String model;

    /**
     * 智能网关的厂商
     */
    private String vendor;

    /**
     * loid
     */
    private String loid;

    private String platformID;

    private TenantInfo tenantInfo;

    /**
     * 是否为智能网关
     */
    private boolean intellONT;

    /**
     * 名字
     */
    private String ontName;

    /**
     * 设备初始配置
     */
    private String initialConfig;

    /**
     * PPPoE账号
     */
    private String pppoeAccount;

    /**
     * ONT的sn
     */
    private String sn;

    public ONTBean() {
        super();
    }

    public TenantInfo getTenantInfo() {
        return tenantInfo;
    }

    public void setTenantInfo(TenantInfo tenantInfo) {
        this.tenantInfo = tenantInfo;
    }

    /**
     * LoginBean returns this value when a device MAC matches the ONT, and records it against the
     * MAC in shared preferences.
     */
    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMac() {
        return mac;
    }

    /**
     * LoginBean compares this value case-insensitively to find a device's family, and
     * replaceDeviceId overwrites it with a new device ID.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Kept as a string rather than a boolean and passed through unchanged to toString.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getLoid() {
        return loid;
    }

    public void setLoid(String loid) {
        this.loid = loid;
    }

    public String getPlatformID() {
        return platformID;
    }

    public void setPlatformID(String platformID) {
        this.platformID = platformID;
    }

    /**
     * A primitive boolean, unlike online, so it defaults to false and toString writes it on every
     * call.
     */
    public boolean isIntellONT() {
        return intellONT;
    }

    public void setIntellONT(boolean intellONT) {
        this.intellONT = intellONT;
    }

    public String getOntName() {
        return ontName;
    }

    public void setOntName(String ontName) {
        this.ontName = ontName;
    }

    public String getInitialConfig() {
        return initialConfig;
    }

    public void setInitialConfig(String initialConfig) {
        this.initialConfig = initialConfig;
    }

    public String getPppoeAccount() {
        return pppoeAccount;
    }

    public void setPppoeAccount(String pppoeAccount) {
        this.pppoeAccount = pppoeAccount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // Builds a new JSON object on each call; null string fields drop out of the output because
        // JSONObject.put removes a key given null.
        JSONObject json = new JSONObject();
        try {
            json.put("familyId", familyId);
            json.put("deviceType", deviceType);
            json.put("mac", mac);
            json.put("online", online);
            json.put("ip", ip);
            json.put("model", model);
            json.put("vendor", vendor);
            json.put("loid", loid);
            json.put("platformID", platformID);
            json.put("intellONT", intellONT);
            json.put("ontName", ontName);
            json.put("initialConfig", initialConfig);
            json.put("pppoeAccount", pppoeAccount);
            json.put("sn", sn);
            // The tenant is nested as a JSON string rather than an object, so readers must parse
            // it a second time; it is left out when null.
            if (tenantInfo != null)
                json.put("tenantInfo", tenantInfo.toJSONObject().toString());
        } catch (JSONException e) {
            // On error, the keys put so far are still returned.
            Logger.error("ONTBean", "ONTBean to JsonString error");
        }
        return json.toString();
    }
}
