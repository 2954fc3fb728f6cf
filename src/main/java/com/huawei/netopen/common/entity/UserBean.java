/*
 * Holds a user's account profile and the maps of bound ONT devices, families and PPPoE entries,
 * which LoginBean extends and searches. The setters store the maps as given. Changes made through
 * the getters, or by LoginBean.replaceDeviceId, act on the same map objects the caller passed in.
 * ESex gives each sex a string code.
 */
package com.huawei.netopen.common.entity;

import java.util.Map;

/**
 * 用户信息实体
 *
 */
public class UserBean {
    /**
     * 性别 0：男 1：女
     */
    public enum ESex {
        /**
         * getIndex returns "0" for MALE and "1" for FEMALE.
         */
        MALE("0"),

        FEMALE("1");

        private String value;

        private ESex(String value) {
            this.value = value;
        }

        /**
         * Returns the string code rather than ordinal(); for the declared order, the two give the
         * same digits.
         */
        public final String getIndex() {
            return value;
        }
    }

    /**
     * 注册账号
     */
    private String account;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 是否绑定智能网关
     */
    private boolean binding;

    /**
     * 登录密码
     */
    private String password;

    /**
     * 绑定手机号码
     */
    private String phone;

    /**
     * 绑定的邮箱
     */
    private String email;

    /**
     * 是否为开发者
     */
    private boolean developer;
    
    /**
     * ONT设备列表
     */
    private Map<String, ONTBean> bindONTMap;

    /**
     * 家庭列表
     */
    private Map<String, FamilyBean> bindFamilyMap;

    /**
     * PPPOE列表
     */
    private Map<String, PPPoEBean> bindPPPoEMap;

    /**
     * A primitive, so it stays false until set.
     */
    private boolean defaultPassword;

    /**
     * 账号Id
     */
    private String accountID;

    /**
     * 是否为默认账号
     */
    private boolean defaultAccount;

    /**
     * 性别
     */
    private ESex sex;

    /**
     * 头像MD5
     */
    private String photoMD5;

    public UserBean() {
        super();
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getPhotoMD5() {
        return photoMD5;
    }

    public void setPhotoMD5(String photoMD5) {
        this.photoMD5 = photoMD5;
    }

    public ESex getSex() {
        return sex;
    }

    public void setSex(ESex sex) {
        this.sex = sex;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    public boolean isDeveloper() {
        return developer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * LoginBean reads this map by family ID and may change a bean's MAC in place; its lookups
     * treat a null map as no families.
     */
    public void setBindFamilyMap(Map<String, FamilyBean> bindFamilyMap) {
        this.bindFamilyMap = bindFamilyMap;
    }

    public Map<String, FamilyBean> getBindFamilyMap() {
        return bindFamilyMap;
    }

    /**
     * LoginBean scans the values by MAC to find a family ID, and replaceDeviceId reads the map by
     * family ID; a null map is checked for in both.
     */
    public void setBindONTMap(Map<String, ONTBean> bindONTMap) {
        this.bindONTMap = bindONTMap;
    }

    public Map<String, ONTBean> getBindONTMap() {
        return bindONTMap;
    }

    /**
     * Read only by LoginBean.toString, which writes each entry as a JSON string under its key.
     */
    public void setBindPPPoEMap(Map<String, PPPoEBean> bindPPPoEMap) {
        this.bindPPPoEMap = bindPPPoEMap;
    }

    public Map<String, PPPoEBean> getBindPPPoEMap() {
        return bindPPPoEMap;
    }

    public void setDefaultPassword(boolean defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public boolean isDefaultPassword() {
        return defaultPassword;
    }
}
