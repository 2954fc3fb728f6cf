/*
 * Gives MemberInfo's data a Parcel form with its own field order. Here the last login date goes
 * after the account ID, while MemberInfo writes it before. createFromParcel and writeToParcel in
 * this class must keep the same order, and a parcel written by one class would not be read
 * correctly by the other's CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MemberFullInfo extends MemberInfo implements Parcelable {
    public static final Creator<MemberFullInfo> CREATOR = new Creator<MemberFullInfo>() {
        @Override
        public MemberFullInfo createFromParcel(Parcel in) {
            MemberFullInfo memberInfo = new MemberFullInfo();
            memberInfo.setUserAccount(in.readString());
            // The admin and default flags travel as the strings "1" and "0". Any other string,
            // null included, reads back as false.
            memberInfo.setIfAdmin("1".equals(in.readString()));
            memberInfo.setUserHeadPortraitMd5(in.readString());
            memberInfo.setNickname(in.readString());
            memberInfo.setComment(in.readString());
            memberInfo.setPhone(in.readString());
            memberInfo.setEmail(in.readString());
            memberInfo.setDefaultAccount("1".equals(in.readString()));
            memberInfo.setAccountId(in.readString());
            // Through MemberInfo's setter, a null date leaves the field unset and a non-null one
            // is stored as a copy.
            memberInfo.setLastLoginDate((Date)in.readValue(Date.class.getClassLoader()));
            return memberInfo;
        }
        @Override
        public MemberFullInfo[] newArray(int size) {
            return new MemberFullInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserAccount());
        dest.writeString(isAdminAccount() ? "1" : "0");
        dest.writeString(getUserHeadPortraitMd5());
        dest.writeString(getNickname());
        dest.writeString(getComment());
        dest.writeString(getPhone());
        dest.writeString(getEmail());
        dest.writeString(isDefaultAccount() ? "1" : "0");
        dest.writeString(getAccountId());
        // getLastLoginDate hands over a copy or null. writeValue records the value's type so that
        // readValue can rebuild a Date.
        dest.writeValue(getLastLoginDate());
    }
}
