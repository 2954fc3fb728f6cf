/*
 * Holds the admin password, MAC address and admin account name for replacing a gateway and carries
 * them across an Android Parcel. writeToParcel writes the password, the MAC and then the account,
 * and createFromParcel reads them back into a new instance through the setters in that order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>the parameter of replace gateway</p>
 */
public class ReplaceGatewayParam implements Parcelable {
    /**
     * gatewayAdminPassword
     */
    private String gatewayAdminPassword;

    /**
     * deviceMac: MAC address of new gateway device
     */
    private String deviceMac;
    
    /**
     * new gateway admin name
     */
    private String gatewayAdminAccount;

    public static final Creator<ReplaceGatewayParam> CREATOR = new Creator<ReplaceGatewayParam>() {
        @Override
        public ReplaceGatewayParam createFromParcel(Parcel in) {
            // Fields are filled only through the setters, which store values as given with no
            // checks. Nulls written by writeToParcel come back as nulls.
            ReplaceGatewayParam param = new ReplaceGatewayParam();
            param.setGatewayAdminPassword(in.readString());
            param.setDeviceMac(in.readString());
            param.setGatewayAdminAccount(in.readString());
            return param;
        }

        @Override
        public ReplaceGatewayParam[] newArray(int size) {
            return new ReplaceGatewayParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The three writes follow the field declaration order. Changing it means changing the
        // reads in createFromParcel the same way, or values would land in the wrong fields with no
        // error.
        dest.writeString( gatewayAdminPassword );
        dest.writeString( deviceMac );
        dest.writeString( gatewayAdminAccount );
    }

    public String getGatewayAdminPassword(){
        return gatewayAdminPassword;
    }

    public String getDeviceMac(){
        return deviceMac;
    }
    
    public void setGatewayAdminPassword( String gatewayAdminPassword ){
        this.gatewayAdminPassword = gatewayAdminPassword;
    }

    public void setDeviceMac( String deviceMac ){
        this.deviceMac = deviceMac;
    }

    public String getGatewayAdminAccount() {
    	return gatewayAdminAccount;
    }
    
    public void setGatewayAdminAccount(String gatewayAdminAccount) {
    	this.gatewayAdminAccount = gatewayAdminAccount;
    }
}
