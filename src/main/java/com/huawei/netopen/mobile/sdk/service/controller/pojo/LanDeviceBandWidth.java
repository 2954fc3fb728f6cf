package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lan device bandwidth.
 */
public class LanDeviceBandWidth implements Parcelable
{
    /**
     * Mac address of the lan device.
     */
    private String mac;
    
    /**
     * Upload bandwidth of the lan device.
     */
    private int usBandwidth;
    
    /**
     * Download bandwidth of the lan device.
     */
    private int dsBandwidth;
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Order is mac, then upload, then download. Both bandwidth values are ints, so swapping them
     * in only one of the two methods would not fail but would exchange upload and download.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // A null MAC is written and read back as null.
        dest.writeString(mac);
        dest.writeInt(usBandwidth);
        dest.writeInt(dsBandwidth);
    }
    
    /**
     * Get mac address of the lan device.
     * 
     * @return mac address of the lan device
     */
    public String getMac()
    {
        return mac;
    }
    
    /**
     * Set mac address of the lan device.
     * 
     * @param mac
     *            mac address of the lan device
     */
    public void setMac(String mac)
    {
        this.mac = mac;
    }
    
    /**
     * Get upload bandwidth of the lan device.
     * 
     * @return upload bandwidth of the lan device
     */
    public int getUsBandwidth()
    {
        return usBandwidth;
    }
    
    /**
     * Set upload bandwidth of the lan device.
     * 
     * @param usBandwidth
     *            upload bandwidth of the lan device
     */
    public void setUsBandwidth(int usBandwidth)
    {
        this.usBandwidth = usBandwidth;
    }
    
    /**
     * Get download bandwidth of the lan device.
     * 
     * @return download bandwidth of the lan device
     */
    public int getDsBandwidth()
    {
        return dsBandwidth;
    }
    
    /**
     * Set download bandwidth of the lan device.
     * 
     * @param dsBandwidth
     *            download bandwidth of the lan device
     */
    public void setDsBandwidth(int dsBandwidth)
    {
        this.dsBandwidth = dsBandwidth;
    }
    
    /**
     * Lan device bandwidth default construct function.
     */
    public LanDeviceBandWidth()
    {
    }
    
    /**
     * Lan device bandwidth construct function.
     * 
     * @param mac
     *            mac address of the lan device.
     * @param usBandwidth
     *            upload bandwidth of the lan device
     * @param dsBandwidth
     *            download bandwidth of the lan device
     */
    public LanDeviceBandWidth(String mac, int usBandwidth, int dsBandwidth)
    {
        // Values are stored as given, with no check on the MAC format and no range check on the
        // bandwidths. Negative numbers are kept.
        this.mac = mac;
        this.usBandwidth = usBandwidth;
        this.dsBandwidth = dsBandwidth;
    }
    
    /**
     * LanDevice bandwidth creator.
     */
    public static final Parcelable.Creator<LanDeviceBandWidth> CREATOR = new Parcelable.Creator<LanDeviceBandWidth>()
    {
        @Override
        public LanDeviceBandWidth createFromParcel(final Parcel in)
        {
            // Uses the no-arg constructor and setters, so the three-argument constructor is not
            // involved in unparcelling.
            LanDeviceBandWidth lanDeviceBandWidth = new LanDeviceBandWidth();
            lanDeviceBandWidth.setMac(in.readString());
            lanDeviceBandWidth.setUsBandwidth(in.readInt());
            lanDeviceBandWidth.setDsBandwidth(in.readInt());
            
            return lanDeviceBandWidth;
        }
        
        @Override
        public LanDeviceBandWidth[] newArray(final int size)
        {
            return new LanDeviceBandWidth[size];
        }
    };
}
