package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Data object of a member <br>
 */
public class MemberInfo implements Parcelable {

    /**
     * user account
     */
    private String userAccount;

    /**
     * when user's Account is admin, it is true
     */
    private boolean adminAccount;

    /**
     * The comment of member
     */
    private String comment;

    /**
     * When user's Account is default, it is true
     */
    private boolean defaultAccount;

    /**
     * nick name
     */
    private String nickname;

    /**
     * email address
     */
    private String email;

    /**
     * phone number
     */
    private String phone;

    /**
     * MD5 of user head portrait
     */
    private String userHeadPortraitMd5;

    private Date lastLoginDate;

    private String accountId;

    /**
     * Reads account, admin flag, portrait MD5, nickname, comment, phone, email, default flag, last
     * login date, then account ID. This matches writeToParcel; MemberFullInfo uses the reverse
     * order for the last two.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setUserAccount(in.readString());
            // Only "1" yields true; "0", null or any other text gives false.
            memberInfo.setIfAdmin("1".equals(in.readString()));
            memberInfo.setUserHeadPortraitMd5(in.readString());
            memberInfo.setNickname(in.readString());
            memberInfo.setComment(in.readString());
            memberInfo.setPhone(in.readString());
            memberInfo.setEmail(in.readString());
            memberInfo.setDefaultAccount("1".equals(in.readString()));
            // readValue rebuilds the tagged Date written by writeValue. A date written as null
            // comes back as null.
            memberInfo.setLastLoginDate((Date)in.readValue(Date.class.getClassLoader()));
            memberInfo.setAccountId(in.readString());
            return memberInfo;
        }
        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserAccount());
        // Booleans go as the strings "1" or "0", matching the "1".equals checks in CREATOR.
        dest.writeString(adminAccount ? "1" : "0");
        dest.writeString(userHeadPortraitMd5);
        dest.writeString(nickname);
        dest.writeString(comment);
        dest.writeString(getPhone());
        dest.writeString(getEmail());
        dest.writeString(isDefaultAccount() ? "1" : "0");
        // Written straight from the field rather than through the getter, so no extra copy is
        // made.
        dest.writeValue(this.lastLoginDate);
        dest.writeString(accountId);
    }

    /**
     * @return if admin ? True : False
     */
    public boolean isAdminAccount() {
        return adminAccount;
    }

    /**
     * set admin flag
     *
     * @param adminAccount if admin ? True : False.
     */
    public void setIfAdmin(boolean adminAccount) {
        this.adminAccount = adminAccount;
    }

    /**
     * get comment of member.
     *
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * set comment of member
     *
     * @param comment the comment of member
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * get the account name of user
     *
     * @return account name
     */
    public String getUserAccount() {
        return userAccount;
    }

    /**
     * set account name of user
     *
     * @param userAccount set accountname of user
     */
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * @return the nick name
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * @param nickname set nick name of user
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * @return email address of uer
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email set email address
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return phone number of user
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone set phone number of user
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return true : this account is default account
     */
    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    /**
     * @param defaultAccount set default account
     */
    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    /**
     * @return MD5 of user head portrait
     */
    public String getUserHeadPortraitMd5() {
        return userHeadPortraitMd5;
    }

    /**
     * @return last login date
     */
    public Date getLastLoginDate() {
        // Returns a copy so callers cannot change the stored date; null stays null.
        return null == lastLoginDate ? null : (Date)lastLoginDate.clone();
    }

    /**
     * @param userHeadPortraitMd5 set MD5 of user head portrait
     */
    public void setUserHeadPortraitMd5(String userHeadPortraitMd5) {
        this.userHeadPortraitMd5 = userHeadPortraitMd5;
    }

    /**
     * @param lastLoginDate set last login date
     */
    public void setLastLoginDate(Date lastLoginDate) {
        // A null argument is ignored and keeps any earlier date. This setter never clears the
        // field.
        if (null != lastLoginDate) {
            // Stores a copy so later changes to the caller's Date do not alter this object.
            this.lastLoginDate = (Date)lastLoginDate.clone();
        }
    }

    /**
     * get account ID
     *
     * @return account ID
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * @param accountId set account ID
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
