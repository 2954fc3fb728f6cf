/*
 * Pairs an enum value's name with its display title and passes both between processes as a
 * Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * enum type
 *
 */
public class EnumType implements Parcelable {
    /**
     * Has no default and stays null until set.
     */
    private String name;

    /**
     * the enum title display on app
     */
    private String title;

    public static final Parcelable.Creator<EnumType> CREATOR = new Parcelable.Creator<EnumType>() {

        @Override
        public EnumType[] newArray(int size) {
            return new EnumType[size];
        }

        // Creates an empty EnumType and fills name, then title, mirroring writeToParcel; swapping
        // either side would swap name and title on the receiving end.
        @Override
        public EnumType createFromParcel(Parcel source) {
            EnumType actionName = new EnumType();

            actionName.setName(source.readString());
            actionName.setTitle(source.readString());

            return actionName;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
