/*
 * Holds the multi-factor authentication settings and the temporary token and client ID that go
 * with them, as five strings. Implementing Parcelable lets them pass between Android components.
 * writeToParcel and the Parcel constructor handle the strings in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.huawei.netopen.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多因子认证参数
 *
 */
public class MultiFactorAuthentication implements Parcelable
{
    private String enable;

    private String type;

    private String value;

    private String tempToken;

    private String tempClientId;

    public MultiFactorAuthentication()
    {
    }

    /**
     * Reads must follow the exact order of writeToParcel; reordering either side shifts every
     * value into the wrong field.
     */
    protected MultiFactorAuthentication(Parcel in)
    {
        enable = in.readString();
        type = in.readString();
        value = in.readString();
        tempToken = in.readString();
        tempClientId = in.readString();
    }

    public String getEnable()
    {
        return enable;
    }

    public void setEnable(String enable)
    {
        this.enable = enable;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getTempToken()
    {
        return tempToken;
    }

    public void setTempToken(String tempToken)
    {
        this.tempToken = tempToken;
    }

    public String getTempClientId()
    {
        return tempClientId;
    }

    public void setTempClientId(String tempClientId)
    {
        this.tempClientId = tempClientId;
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<MultiFactorAuthentication> CREATOR = new Creator<MultiFactorAuthentication>()
    {
        @Override
        public MultiFactorAuthentication createFromParcel(Parcel in)
        {
            return new MultiFactorAuthentication(in);
        }

        @Override
        public MultiFactorAuthentication[] newArray(int size)
        {
            return new MultiFactorAuthentication[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(enable);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(tempToken);
        dest.writeString(tempClientId);
    }
}
