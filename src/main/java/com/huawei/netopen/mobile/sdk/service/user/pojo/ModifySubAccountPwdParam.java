/*
 * Holds an account name and password and passes them through an Android Parcel. writeToParcel
 * writes the account and then the password, and createFromParcel reads them into a fresh instance
 * in that order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifySubAccountPwdParam implements Parcelable {

    /**
     * account name
     */
    private String account;
    /**
     * user password
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static final Creator<ModifySubAccountPwdParam> CREATOR = new Creator<ModifySubAccountPwdParam>() {
        @Override
        public ModifySubAccountPwdParam createFromParcel(Parcel in) {
            // Nothing is validated, so a null account or password written by writeToParcel comes
            // back as null here.
            ModifySubAccountPwdParam param = new ModifySubAccountPwdParam();
            param.setAccount(in.readString());
            param.setPassword(in.readString());
            return param;
        }

        @Override
        public ModifySubAccountPwdParam[] newArray(int size) {
            return new ModifySubAccountPwdParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in createFromParcel: account first, then password.
        dest.writeString(account);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
