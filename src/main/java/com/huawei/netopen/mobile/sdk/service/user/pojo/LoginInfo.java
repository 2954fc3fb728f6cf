package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.entity.MultiFactorAuthentication;

import java.util.List;

/**
 * <p>
 * Login information
 * </p>
 */
public class LoginInfo extends UserInfo implements Parcelable{

   
    /**
     * when use default password, it is true
     */
    private boolean defaultPassword;

    /**
     * remaining valid days of the password
     */
    private int pwdRemainValidDays;

    /**
     * Flag whether the password is expired.
     */
    private boolean pwdOverdue;
    
    /**
     * Domain information
     */
    private String domain;
    
    /**
     * Gateway information list
     */
    private List<GatewayInfo> gatewayInfoList;
    
    private String warnBeforePwdInvalidDays;
    
    private String accountExpiredTime;
    
    private String accountRemainTime;
    
	private String backupServerIp;
	
	private MultiFactorAuthentication multiFactorAuthentication;
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field means changing both methods together; otherwise every later field is read from the
	 * wrong position.
	 */
	public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            LoginInfo loginInfo = new LoginInfo();
            // Booleans travel as ints. Only 1 reads as true; any other value reads as false.
            loginInfo.setDefaultPassword(in.readInt()==1);
            loginInfo.setPwdOverdue(in.readInt()==1);
            loginInfo.setPwdRemainValidDays(in.readInt());
            loginInfo.setDomain(in.readString());
            // The GatewayInfo class loader is passed so list elements can be rebuilt. A null list
            // written by writeList comes back as null.
            loginInfo.setGatewayInfoList(in.readArrayList(GatewayInfo.class.getClassLoader()));
            loginInfo.setWarnBeforePwdInvalidDays(in.readString());
            loginInfo.setAccountExpiredTime(in.readString());
            loginInfo.setAccountRemainTime(in.readString());
            loginInfo.setBackupServerIp(in.readString());
            // writeValue stores a type tag ahead of the value, so readValue can rebuild it. A null
            // value round-trips as null.
            loginInfo.setMultiFactorAuthentication((MultiFactorAuthentication) in.readValue(MultiFactorAuthentication.class.getClassLoader()));
            return loginInfo;
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

	public MultiFactorAuthentication getMultiFactorAuthentication() {
		return multiFactorAuthentication;
	}

	public void setMultiFactorAuthentication(MultiFactorAuthentication multiFactorAuthentication) {
		this.multiFactorAuthentication = multiFactorAuthentication;
	}

	public String getBackupServerIp() {
		return backupServerIp;
	}

	public void setBackupServerIp(String backupServerIp) {
		this.backupServerIp = backupServerIp;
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

	/**
	 * Alias of isPwdOverdue; both read the same pwdOverdue field.
	 */
	public boolean isPwdOverDueFlag() {
		return pwdOverdue;
	}

	/**
	 * Alias of setPwdOverdue; both write the same pwdOverdue field.
	 */
	public void setPwdOverDueFlag(boolean pwdOverdue) {
		this.pwdOverdue = pwdOverdue;
	}

	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with CREATOR. The order is defaultPassword, pwdOverdue,
     * pwdRemainValidDays, domain, gatewayInfoList, the three strings, backupServerIp, then
     * multiFactorAuthentication.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // true is written as 1 and false as 0, matching the ==1 checks on read.
       dest.writeInt(defaultPassword?1:0);
       dest.writeInt(pwdOverdue?1:0);
       dest.writeInt(pwdRemainValidDays);
       dest.writeString(domain);
       dest.writeList(gatewayInfoList);
       dest.writeString(warnBeforePwdInvalidDays);
       dest.writeString(accountExpiredTime);
       dest.writeString(accountRemainTime);
       dest.writeString(backupServerIp);
       dest.writeValue(multiFactorAuthentication);
    }
	
    /**
     * @return the gateway information.
     */
    public List<GatewayInfo> getGatewayInfoList() {
        return gatewayInfoList;
    }

    /**
     * 
     * @param gatewayInfoList 
     *          gateway information
     */
    public void setGatewayInfoList(List<GatewayInfo> gatewayInfoList) {
        this.gatewayInfoList = gatewayInfoList;
    }

    /**
     * @return the domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain the domain to set
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 
     * when use default password, it is true
     * @return default password or not.
     */
    public boolean isDefaultPassword() {
        return defaultPassword;
    }

    /**
     * when use default password, it is true
     * @param defaultPassword when user use default password, it is true
     */
    public void setDefaultPassword(boolean defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    /**
     * The remaining valid days of the password.
     * 
     * @return the pwdRemainValidDays
     */
    public int getPwdRemainValidDays() {
        return pwdRemainValidDays;
    }

    /**
     * The remaining valid days of the password.
     *
     * @param pwdRemainValidDays the pwdRemainValidDays to set
     */
    public void setPwdRemainValidDays(int pwdRemainValidDays) {
        this.pwdRemainValidDays = pwdRemainValidDays;
    }

    /**
     * Flag whether the password is expired.
     * 
     * @return  the pwdOverdue
     */
    public boolean isPwdOverdue() {
        return pwdOverdue;
    }

    /**
     * Flag whether the password is expired.
     * 
     * @param pwdOverdue True for expire，others are false.
     */
    public void setPwdOverdue(boolean pwdOverdue) {
        this.pwdOverdue = pwdOverdue;
    }

}
