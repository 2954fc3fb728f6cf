package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lan device traffic.
 */
public class LanDeviceTraffic implements Parcelable
{
    /**
     * The send kilo-bytes by the lan device from last login.
     */
    private long sendKBytes;
    
    /**
     * The receive kilo-bytes by lan device got from last login.
     */
    private long recvKBytes;
    
    /**
     * Up speed of the lan device.
     */
    private long upSpeed;
    
    /**
     * Down speed of the lan device.
     */
    private long downSpeed;
    
    /**
     * Get the send kilo-bytes by lan device from last login.
     * 
     * @return the send kilo-bytes by lan device from last login
     */
    public long getSendKBytes()
    {
        return sendKBytes;
    }
    
    /**
     * Set the send kilo-bytes by lan device from last login.
     * 
     * @param sendKBytes
     *            the send kilo-bytes by lan device from last login
     */
    public void setSendKBytes(long sendKBytes)
    {
        this.sendKBytes = sendKBytes;
    }
    
    /**
     * Get the receive kilo-bytes by lan device got from last login.
     * 
     * @return the receive kilo-bytes by lan device got from last login
     */
    public long getRecvKBytes()
    {
        return recvKBytes;
    }
    
    /**
     * Set the receive kilo-bytes by lan device got from last login.
     * 
     * @param recvKBytes
     *            the receive kilo-bytes by lan device got from last login
     */
    public void setRecvKBytes(long recvKBytes)
    {
        this.recvKBytes = recvKBytes;
    }
    
    /**
     * Get up speed of the lan device.
     * 
     * @return up speed of the lan device
     */
    public long getUpSpeed()
    {
        return upSpeed;
    }
    
    /**
     * Set up speed of the lan device.
     * 
     * @param upSpeed
     *            up speed of the lan device
     */
    public void setUpSpeed(long upSpeed)
    {
        this.upSpeed = upSpeed;
    }
    
    /**
     * Get down speed of the lan device.
     * 
     * @return down speed of the lan device
     */
    public long getDownSpeed()
    {
        return downSpeed;
    }
    
    /**
     * Set down speed of the lan device.
     * 
     * @param downSpeed
     *            down speed of the lan device
     */
    public void setDownSpeed(long downSpeed)
    {
        this.downSpeed = downSpeed;
    }
    
    /**
     * Writes four longs: sent, received, up speed, down speed. Because all four share a type, a
     * mismatch in order with createFromParcel would not fail. The values would just land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeLong(sendKBytes);
        dest.writeLong(recvKBytes);
        // These speeds are longs, unlike the int speeds in LanDevice. The read must use readLong.
        dest.writeLong(upSpeed);
        dest.writeLong(downSpeed);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * LanDevice traffic creator.
     */
    public static final Parcelable.Creator<LanDeviceTraffic> CREATOR = new Parcelable.Creator<LanDeviceTraffic>()
    {
        @Override
        public LanDeviceTraffic createFromParcel(final Parcel in)
        {
            LanDeviceTraffic lanDeviceTraffic = new LanDeviceTraffic();
            // read in the same order as writeToParcel writes
            lanDeviceTraffic.setSendKBytes(in.readLong());
            lanDeviceTraffic.setRecvKBytes(in.readLong());
            // Must stay third and fourth, matching upSpeed and downSpeed in writeToParcel.
            lanDeviceTraffic.setUpSpeed(in.readLong());
            lanDeviceTraffic.setDownSpeed(in.readLong());
            
            return lanDeviceTraffic;
        }
        
        @Override
        public LanDeviceTraffic[] newArray(final int size)
        {
            return new LanDeviceTraffic[size];
        }
    };
}
