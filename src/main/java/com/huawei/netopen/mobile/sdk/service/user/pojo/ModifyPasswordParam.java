/*
 * Holds the account, new password and old password for a password change and moves them across an
 * Android Parcel. writeToParcel writes the three strings in field order, and the CREATOR reads
 * them back into a new instance through the setters in that same order. All three fields are
 * strings, so a mismatch in order would silently put the old password where the new one is
 * expected.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * <p> the parameter of modify password</p>
 *
 */
public class ModifyPasswordParam  implements Parcelable{
    
    /**
     * account name
     */
    private String account;
    
    /**
     * user new password
     */
    private String password;
    
    /**
     * user old password
     */
    private String oldPassword;
    
    public static final Creator<ModifyPasswordParam> CREATOR = new Creator<ModifyPasswordParam>() {
        @Override
        public ModifyPasswordParam createFromParcel(Parcel in) {
        	// Builds an empty instance first, then fills it. No field is checked, so null values
        	// pass through as null.
        	ModifyPasswordParam param = new ModifyPasswordParam();
        	param.setAccount(in.readString());
        	param.setPassword(in.readString());
        	param.setOldPassword(in.readString());
            return param;
        }

        @Override
        public ModifyPasswordParam[] newArray(int size) {
            return new ModifyPasswordParam[size];
        }
    };
    @Override
	public int describeContents() {
		return 0;
	}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
       
        // Order here is account, new password, old password, matching the reads in
        // createFromParcel.
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(oldPassword);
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
    
  
	
	public String getOldPassword() {
		return oldPassword;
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

	
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	
}
