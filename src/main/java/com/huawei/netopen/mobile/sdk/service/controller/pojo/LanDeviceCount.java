package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lan device count.
 */
public class LanDeviceCount implements Parcelable
{
    /**
     * the count for lan device.
     */
    private int count;
    
    /**
     * Get the count for lan device.
     * 
     * @return the count for lan device
     */
    public int getCount()
    {
        return count;
    }
    
    /**
     * Set the count for lan device.
     * 
     * @param count
     *            the count for lan device
     */
    public void setCount(int count)
    {
        this.count = count;
    }
    
    /**
     * The whole parcel is a single int. Any value, including a negative one, is kept as is.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(count);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * LanDevice count creator.
     */
    public static final Parcelable.Creator<LanDeviceCount> CREATOR = new Parcelable.Creator<LanDeviceCount>()
    {
        @Override
        public LanDeviceCount createFromParcel(final Parcel in)
        {
            // Reads back the one int written by writeToParcel.
            LanDeviceCount lanDeviceCount = new LanDeviceCount();
            lanDeviceCount.setCount(in.readInt());
            
            return lanDeviceCount;
        }
        
        @Override
        public LanDeviceCount[] newArray(final int size)
        {
            return new LanDeviceCount[size];
        }
    };
}
