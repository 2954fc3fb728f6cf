/*
 * Collects what a registration request carries and moves it across an Android Parcel: session ID,
 * account type, account, password, security code, email and phone with their own codes and session
 * IDs, MAC and tenant ID. writeToParcel writes the thirteen fields in one fixed order, and
 * createFromParcel reads them back into a new instance through the setters in that same order, so
 * the two lists must stay aligned. The MAC, email session ID, phone, phone security code, phone
 * session ID and tenant ID start as empty strings. The other fields start as null.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * <p> the parameter of register</p>
 *
 */
public class RegisterParam  implements Parcelable{
    
    /**
     * User MAC
     */
    private String mac = "";

    /**
     * sessionID
     */
    private String sessionId;
    
	/**
     * account Type
     */
    private AccountType accountType;
	
	/**
     * account name
     */
    private String account;
    
    /**
     * user password
     */
    private String password;
    
    /**
     * security code
     */
    private String securityCode;
    
    /**
     * user email
     */
    private String email;
    
    /**
     * email security code
     */
    private String emailSecurityCode;
    /**
     * Starts as an empty string rather than null, so it is sent as "" unless a setter replaces it.
     * The setters accept null, which then round-trips as null.
     */
    private String emailSessionID = "";
    /**
     * user phone number
     */
    private String phone = "";
    
    /**
     * phone security code
     */
    private String phoneSecurityCode = "";
    private String phoneSessionID = "";
    
    /**
     * tenantId
     */
    private String tenantId = "";
    
    public static final Creator<RegisterParam> CREATOR = new Creator<RegisterParam>() {
        @Override
        public RegisterParam createFromParcel(Parcel in) {
        	// Calling new RegisterParam() sets the empty-string defaults, but each of them is then
        	// overwritten by the value read. A null written on the other side therefore stays null
        	// here.
        	RegisterParam param = new RegisterParam();
        	param.setSessionId(in.readString());
        	// The account type goes through readValue with AccountType's class loader and a cast,
        	// the pair to writeValue in writeToParcel. A null account type comes back as null.
        	param.setAccountType((AccountType) in.readValue(AccountType.class.getClassLoader()));
        	param.setAccount(in.readString());
        	param.setPassword(in.readString());
        	param.setSecurityCode(in.readString());
        	param.setEmail(in.readString());
        	param.setEmailSecurityCode(in.readString());
        	param.setEmailSessionID(in.readString());
        	param.setPhone(in.readString());
        	param.setPhoneSecurityCode(in.readString());
        	param.setPhoneSessionID(in.readString());
        	// The MAC is read second to last, after the phone session ID, although it is the first
        	// field declared. Its position must match writeToParcel, not the declaration order.
        	param.setMac(in.readString());
        	param.setTenantId(in.readString());
            return param;
        }

        @Override
        public RegisterParam[] newArray(int size) {
            return new RegisterParam[size];
        }
    };
    @Override
	public int describeContents() {
		return 0;
	}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeValue(accountType);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(securityCode);
        dest.writeString(email);
        dest.writeString(emailSecurityCode);
        dest.writeString(emailSessionID);
        dest.writeString(phone);
        dest.writeString(phoneSecurityCode);
        dest.writeString(phoneSessionID);
        // MAC and tenant ID come last. A field added to the end here needs a matching read at the
        // end of createFromParcel.
        dest.writeString(mac);
        dest.writeString(tenantId);
    }

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public String getSessionId() {
		return sessionId;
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
     * @return the security code
     */
    public String getSecurityCode() {
        return securityCode;
    }

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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
    
    /**
     * 
     * @param securityCode set security code
     */
    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
    
    /**
     * 
     * @return the email
     */
    public String getEmail() {
        return email;
    }
    
    /**
     * 
     * @param email set email
     */
    public void setEmail(String email) {
        this.email = email;
    }

	/**
	 * 
     * @return the emailSecurityCode
	 */
	public String getEmailSecurityCode() {
		return emailSecurityCode;
	}
	
	/**
	 * 
     * @param emailSecurityCode set emailSecurityCode
	 */
	public void setEmailSecurityCode(String emailSecurityCode) {
		this.emailSecurityCode = emailSecurityCode;
	}

	/**
	 * 
     * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	
	/**
	 * 
     * @param phone set phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 
     * @return the phoneSecurityCode
	 */
	public String getPhoneSecurityCode() {
		return phoneSecurityCode;
	}

	/**
	 * 
     * @param phoneSecurityCode set phoneSecurityCode
	 */
	public void setPhoneSecurityCode(String phoneSecurityCode) {
		this.phoneSecurityCode = phoneSecurityCode;
	}

	public String getEmailSessionID() {
		return emailSessionID;
	}

	public void setEmailSessionID(String emailSessionID) {
		this.emailSessionID = emailSessionID;
	}

	public String getPhoneSessionID() {
		return phoneSessionID;
	}

	public void setPhoneSessionID(String phoneSessionID) {
		this.phoneSessionID = phoneSessionID;
	}
}
