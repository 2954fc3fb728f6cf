/*
 * Extends the user entity with login results: error code and text, token and client ID, password
 * expiry and retry counters, forwarding routes and multi-factor data. Its helpers turn a device
 * MAC into a family ID by scanning the inherited ONT and family maps, then read the FamilyBean
 * from the family map by that ID; replaceDeviceId builds on this lookup. toString serializes the
 * login state to JSON, encrypting the token and client ID, and also rewrites the MAC-to-family-ID
 * map kept in BaseSharedPreferences.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RSAEncryptUtil;
import com.huawei.netopen.common.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录实体
 *
 */
public class LoginBean extends UserBean {
    /**
     * 错误码
     */
    private String errCode;

    /**
     * 错误码描述
     */
    private String errDesc;

    /**
     * 登录令牌
     */
    private String token;

    /**
     * 客户端标识ID
     */
    private String clientId;

    /**
     * 密码剩余有效天数
     */
    private int pwdRemainValidDays;

    /**
     * 用户账户密码过期标记
     */
    private boolean pwdOverdure;

    /**
     * 输入密码错误次数
     */
    private int mistakeTimes;

    /**
     * 用户连续输入密码错误的最大次数
     */
    private int maxMistakeTimes;

    /**
     *用户登录请求域
     */
    private String domain;

    /**
     * 用户登录要进入的家庭ID
     */
    private String familyId;

    /**
     * 转发资源列表
     */
    private List<ForwardRouteBean> frtList;

    /**
     * 拨号账号
     */
    private String pppoeAccount;

    /**
     * Kept as a string, unlike the int pwdRemainValidDays, and only stored and returned here.
     */
    private String warnBeforePwdInvalidDays;

    /**
     * 账号过期时间
     */
    private String accountExpiredTime;

    /**
     * 账号剩余时间
     */
    private String accountRemainTime;

    /**
     * 备用服务地址
     */
    private String backupServerIp;

    /**
     * 多因子认证
     */
    private MultiFactorAuthentication multiFactorAuthentication;

    public MultiFactorAuthentication getMultiFactorAuthentication() {
        return multiFactorAuthentication;
    }

    public void setMultiFactorAuthentication(MultiFactorAuthentication multiFactorAuthentication) {
        this.multiFactorAuthentication = multiFactorAuthentication;
    }

    public String getAccountExpiredTime() {
        return accountExpiredTime;
    }

    public void setAccountExpiredTime(String accountExpiredTime) {
        this.accountExpiredTime = accountExpiredTime;
    }

    public String getAccountRemainTime() {
        return accountRemainTime;
    }

    public void setAccountRemainTime(String accountRemainTime) {
        this.accountRemainTime = accountRemainTime;
    }

    public String getWarnBeforePwdInvalidDays() {
        return warnBeforePwdInvalidDays;
    }

    public void setWarnBeforePwdInvalidDays(String warnBeforePwdInvalidDays) {
        this.warnBeforePwdInvalidDays = warnBeforePwdInvalidDays;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public LoginBean() {
        super();
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setPwdRemainValidDays(int pwdRemainValidDays) {
        this.pwdRemainValidDays = pwdRemainValidDays;
    }

    public int getPwdRemainValidDays() {
        return pwdRemainValidDays;
    }

    public int getMistakeTimes() {
        return mistakeTimes;
    }

    public void setMistakeTimes(int mistakeTimes) {
        this.mistakeTimes = mistakeTimes;
    }

    public int getMaxMistakeTimes() {
        return maxMistakeTimes;
    }

    public void setMaxMistakeTimes(int maxMistakeTimes) {
        this.maxMistakeTimes = maxMistakeTimes;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setFamilyId(String familyId) {
		this.familyId = familyId;
	}

    public String getFamilyId() {
		return familyId;
	}

	public String getPppoeAccount() {
		return pppoeAccount;
	}

	public void setPppoeAccount(String pppoeAccount) {
		this.pppoeAccount = pppoeAccount;
	}

	public void setPwdOverdure(boolean pwdOverdue) {
        this.pwdOverdure = pwdOverdue;
    }

    public boolean isPwdOverdure() {
        return pwdOverdure;
    }

    public void setFrtList(List<ForwardRouteBean> frtList) {
        this.frtList = frtList;
    }

    public List<ForwardRouteBean> getFrtList() {
        return frtList;
    }

    public String getBackupServerIp() {
        return backupServerIp;
    }

    public void setBackupServerIp(String backupServerIp) {
        this.backupServerIp = backupServerIp;
    }

    /**
     * 获取HomeNetwork的IP
     */
    public String getHomeNetworkIp()
    {
        String ip = "";
        if (frtList != null)
        {
            for (ForwardRouteBean forwardRouteBean : frtList)
            {
                if (forwardRouteBean.getType().equals("HOMENETWORK"))
                {
                    if (StringUtils.isEmpty(forwardRouteBean.getAddress())) {
                        return "";
                    }
                    String[] ips = forwardRouteBean.getAddress().split(":");
                    if (ips.length > 1)
                    {
                        return ips[0];
                    }
                }
            }
        }
        // Stays empty when frtList is null or no route yields a host part.
        return ip;
    }

    /**
     * A constant, independent of frtList and of any port inside a route address.
     */
    public int getHomeNetworkPort(){
        return 9011;
    }

    /**
     * 获取IBridge的IP
     */
    public String getIbridgeIp() {
        // Unlike getHomeNetworkIp, this returns the first IBRIDGE address whole, port included, or
        // "" when no IBRIDGE route exists. A null address is returned as null.
        String ip = "";
        if (frtList != null) {
            for (ForwardRouteBean forwardRouteBean : frtList) {
                if (forwardRouteBean.getType().equals("IBRIDGE")) {
                    ip = forwardRouteBean.getAddress();
                    break;
                }
            }
        }

        return ip;
    }

    /**
     * A two-step lookup: the MAC is turned into a family ID, then the family map, keyed by family
     * ID, is read. The result is null when either step finds nothing.
     */
    public FamilyBean getFamilyBean(String deviceId) {

        String familyId = getFamilyIdByDeviceId(deviceId);

        if (StringUtils.isEmpty(familyId)) {
            return null;
        }

        Map<String, FamilyBean> familyMap = getBindFamilyMap();

        if (familyMap == null) {
            return null;
        }

        return familyMap.get(familyId);
    }

    /**
     * Skips the MAC step of getFamilyBean; an empty ID or a missing map gives null, and an unknown
     * ID gives null from Map.get.
     */
    public FamilyBean getFamilyBeanByFamilyId(String familyId) {
        if (StringUtils.isEmpty(familyId)) {
            return null;
        }

        Map<String, FamilyBean> familyMap = getBindFamilyMap();
        if (familyMap == null) {
            return null;
        }

        return familyMap.get(familyId);
    }

    /**
     * 根据mac获取familyId
     */
    public String getFamilyIdByDeviceId(String mac) {
        // Empty input returns "" without touching either map, and callers treat "" as not found.
        if (StringUtils.isEmpty(mac)) {
            return "";
        }
        // ONT entries are searched first with a case-insensitive MAC match, so "AA:BB" matches
        // "aa:bb". If two ONTs share a MAC, the map's iteration order decides which family ID is
        // returned.
        Map<String, ONTBean> ontMap = getBindONTMap();
        if (ontMap != null) {
            for (Map.Entry<String, ONTBean> entry : ontMap.entrySet()) {
                ONTBean ont = entry.getValue();
                if (ont == null) {
                    continue;
                }
                if (mac.equalsIgnoreCase(ont.getMac())) {
                    return ont.getFamilyId();
                }
            }
        }

        if (StringUtils.isEmpty("")) {
            Map<String, FamilyBean> familyMap = getBindFamilyMap();
            if (familyMap == null) {
                return "";
            }

            // Checks the family beans' own MACs with the same case-insensitive match, skipping
            // null entries and returning the first match's family ID.
            for (Map.Entry<String, FamilyBean> entry : familyMap.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }

                if (mac.equalsIgnoreCase(entry.getValue().getMac())) {
                    return entry.getValue().getFamilyId();
                }
            }
        }

        // Reached when neither map holds the MAC.
        return "";
    }

    /**
     * 将familyBean和对应ONTBean的MAC替换为新的设备ID
     */
    public void replaceDeviceId(String oldDeviceId, String newDeviceId) {
        // The ONT entry is fetched by the family's ID, so the ONT map must be keyed by family ID;
        // when it holds no entry for this family, only the family's MAC is replaced.
        FamilyBean familyBean = getFamilyBean(oldDeviceId);
        if (familyBean == null) {
            return;
        }
        // The family's MAC is changed before the ONT map is checked, so it is updated even when no
        // ONT map exists.
        familyBean.setMac(newDeviceId);

        if (getBindONTMap() == null) {
            return;
        }

        ONTBean ontBean = getBindONTMap().get(familyBean.getFamilyId());
        if (ontBean != null) {
            ontBean.setMac(newDeviceId);
        }
    }

    /**
     * Encrypts through the RSAEncryptUtil singleton under a named key; toString uses it only for
     * the token and client ID.
     */
    private static String encrypt(String plaintext) {
        return RSAEncryptUtil.getInstance().encryptString(plaintext, "BaseSharePreferenceKey");
    }

    @Override
    public String toString() {
        // Besides returning a JSON string, this writes to shared preferences, so each call has a
        // side effect beyond formatting.
        JSONObject json = new JSONObject();
        try {
            json.put("errCode", errCode);
            json.put("errDesc", errDesc);
            json.put("token", encrypt(token));
            json.put("clientId", encrypt(clientId));
            json.put("pwdRemainValidDays", pwdRemainValidDays);
            json.put("pwdOverdure", pwdOverdure);
            json.put("mistakeTimes", mistakeTimes);
            json.put("maxMistakeTimes", maxMistakeTimes);
            json.put("familyId", familyId);
            json.put("pppoeAccount", pppoeAccount);
            JSONObject familyMap = new JSONObject();
            JSONObject macFamilyMap;
            // The stored MAC-to-family map is loaded first and merged into, so MACs saved by
            // earlier calls are kept unless overwritten here.
            String macFamilyMapString = BaseSharedPreferences
                    .getString("MAC_FAMILYID_MAP");
            if (StringUtils.isEmpty(macFamilyMapString)) {
                macFamilyMap = new JSONObject();
            } else {
                macFamilyMap = new JSONObject(macFamilyMapString);
            }
            Map<String, FamilyBean> tempFamilyMap = getBindFamilyMap();
            if (tempFamilyMap != null) {
                // Each family is stored as its own JSON string under its map key, and a family
                // with a non-empty MAC adds a MAC-to-family-ID pair.
                for (Map.Entry<String, FamilyBean> entry : tempFamilyMap.entrySet()) {
                    FamilyBean familyBean = entry.getValue();
                    familyMap.put(entry.getKey(), familyBean.toString());
                    if (!StringUtils.isEmpty(familyBean.getMac())) {
                        macFamilyMap.put(familyBean.getMac(), familyBean.getFamilyId());
                    }
                }
            }
            json.put("familyMap", familyMap);
            JSONObject OntMap = new JSONObject();
            Map<String, ONTBean> tempONTMap = getBindONTMap();
            if (tempONTMap != null) {
                // ONT pairs are merged after family pairs, so when an ONT and a family share a
                // MAC, the ONT's family ID is the one saved.
                for (Map.Entry<String, ONTBean> entry : tempONTMap.entrySet()) {
                    OntMap.put(entry.getKey(), entry.getValue().toString());
                    macFamilyMap.put(entry.getValue().getMac(), entry.getValue().getFamilyId());
                }
            }
            json.put("bindOntMap", OntMap);
            JSONObject pppoeMap = new JSONObject();
            Map<String, PPPoEBean> tempPPPoEMap = getBindPPPoEMap();
            if (tempPPPoEMap != null) {
                for (Map.Entry<String, PPPoEBean> entry : tempPPPoEMap.entrySet()) {
                    pppoeMap.put(entry.getKey(), entry.getValue().toString());
                }
            }
            // Runs only after all three maps have serialized. A JSONException earlier skips this
            // write, and the caught error leaves a partial JSON string as the result.
            BaseSharedPreferences.setString("MAC_FAMILYID_MAP",
                    macFamilyMap.toString());
            json.put("pppoeMap", pppoeMap);
        } catch (JSONException e) {
            Logger.error("LoginBean", "loginbean tostring error");
        }
        return json.toString();
    }

}
