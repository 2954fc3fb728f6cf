/*
 * Carries the account, password and app version of a login request across an Android Parcel. The
 * CREATOR's createFromParcel builds an empty instance and fills it through the setters in the same
 * order that writeToParcel writes the three strings, so the two methods must change together. Each
 * field may be null, and Parcel carries a null string through as null.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * <p> the parameter of login</p>
 *
 */
public class LoginParam  implements Parcelable{
    
    /**
     * account name
     */
    private String account;
    
    /**
     * user password
     */
    private String password;
    
   
    private String appVersion;
    public static final Creator<LoginParam> CREATOR = new Creator<LoginParam>() {
        @Override
        public LoginParam createFromParcel(Parcel in) {
        	// Reads account, then password, then app version. All three are strings, so swapping
        	// any two reads would put values in the wrong fields with no error.
        	LoginParam param = new LoginParam();
        	param.setAccount(in.readString());
        	param.setPassword(in.readString());
        	param.setAppVersion(in.readString());
            return param;
        }

        @Override
        public LoginParam[] newArray(int size) {
            return new LoginParam[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
       
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(appVersion);
    }
    
	
    /**
     * @return account name.
     */
    public String getAccount() {
        return account;
    }
    
    /**
     * 
     * @return the password
     */
    public String getPassword() {
        return password;
    }
    
    /**
     * 
     * @param account set the account name
     */
    public void setAccount(String account) {
        this.account = account;
    }
    
    /**
     * 
     * @param password set password
     */
    public void setPassword(String password) {
        this.password = password;
    }

	
	public String getAppVersion() {
		return appVersion;
	}


	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
}
