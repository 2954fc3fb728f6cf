/*
 * Holds a gateway admin account name and password for a login request and flattens them to a
 * Parcel as two strings. The class extends CheckGatewayPasswordParam, but writeToParcel writes
 * only the two fields declared here, and the CREATOR restores only those two.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginGatewayParam extends CheckGatewayPasswordParam implements Parcelable {

    private String gatewayAdminAccount;

    private String gatewayAdminPassword;

    public static final Parcelable.Creator<LoginGatewayParam> CREATOR = new Parcelable.Creator<LoginGatewayParam>() {

        @Override
        public LoginGatewayParam[] newArray(int size) {
            return new LoginGatewayParam[size];
        }

        @Override
        public LoginGatewayParam createFromParcel(Parcel source) {
            // Reads the account before the password, in the same order they were written; swapping
            // either side would silently exchange the two values.
            LoginGatewayParam param = new LoginGatewayParam();
            param.setGatewayAdminAccount(source.readString());
            param.setGatewayAdminPassword(source.readString());
            return param;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so an unset account or
        // password survives the round trip.
        dest.writeString(gatewayAdminAccount);
        dest.writeString(gatewayAdminPassword);
    }

    /**
     * @return the gatewayAdminAccount
     */
    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }

    /**
     * @param gatewayAdminAccount the gatewayAdminAccount to set
     */
    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }

    /**
     * @return the gatewayAdminPassword
     */
    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }

    /**
     * @param gatewayAdminPassword the gatewayAdminPassword to set
     */
    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }

}
