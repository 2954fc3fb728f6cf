package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PPPoE dial settings for the WAN named by wanName.
 */
public class PPPoEAccount implements Parcelable {

    private String wanName;

    private String account;

    private String password;

    private DialMode dialMode;

    /**
     * Defaults to 0 when never set and is always written, so an unset value can't be told apart
     * from an explicit 0.
     */
    private int idleTime;

    public static final Parcelable.Creator<PPPoEAccount> CREATOR = new Parcelable.Creator<PPPoEAccount>() {

        @Override
        public PPPoEAccount[] newArray(int size) {
            return new PPPoEAccount[size];
        }

        @Override
        public PPPoEAccount createFromParcel(Parcel source) {
            PPPoEAccount pppoeAccount = new PPPoEAccount();
            pppoeAccount.setWanName(source.readString());
            pppoeAccount.setAccount(source.readString());
            pppoeAccount.setPassword(source.readString());
            // dialMode goes through readValue, which reads the type tag written by writeValue and
            // allows null. The DialMode class loader is needed to rebuild it.
            pppoeAccount.setDialMode((DialMode) source.readValue(DialMode.class.getClassLoader()));
            // idleTime is read last, after the tagged dialMode value. Reordering either side
            // shifts every later read.
            pppoeAccount.setIdleTime(source.readInt());
            return pppoeAccount;
        }
    };

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order wanName, account, password, dialMode, idleTime must stay identical to
        // createFromParcel.
        dest.writeString(wanName);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeValue(dialMode);
        dest.writeInt(idleTime);
    }

    /**
     * @return the account
     */
    public String getAccount() {
        return account;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the dialMode
     */
    public DialMode getDialMode() {
        return dialMode;
    }

    /**
     * @param dialMode the dialMode to set
     */
    public void setDialMode(DialMode dialMode) {
        this.dialMode = dialMode;
    }

    /**
     * @return the idleTime
     */
    public int getIdleTime() {
        return idleTime;
    }

    /**
     * @param idleTime the idleTime to set
     */
    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    /**
     * @return the wanName
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @param wanName the wanName to set
     */
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

}
