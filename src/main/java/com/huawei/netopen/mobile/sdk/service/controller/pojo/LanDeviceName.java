package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lan device name.
 */
public class LanDeviceName implements Parcelable
{
    /**
     * the name for lan device.
     */
    private String name;
    
    /**
     * Get the name for lan device.
     * 
     * @return the name for lan device
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Set the name for lan device.
     * 
     * @param name
     *            the name for lan device
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The whole parcel is a single string. A null name is written and read back as null.
        dest.writeString(name);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * LanDevice name creator.
     */
    public static final Parcelable.Creator<LanDeviceName> CREATOR = new Parcelable.Creator<LanDeviceName>()
    {
        @Override
        public LanDeviceName createFromParcel(final Parcel in)
        {
            // Reads back the one string written by writeToParcel, null included.
            LanDeviceName lanDeviceName = new LanDeviceName();
            lanDeviceName.setName(in.readString());
            
            return lanDeviceName;
        }
        
        @Override
        public LanDeviceName[] newArray(final int size)
        {
            return new LanDeviceName[size];
        }
    };
}
