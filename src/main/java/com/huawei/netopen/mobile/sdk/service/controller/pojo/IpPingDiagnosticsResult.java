package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingStatus;

/**
 * IP Ping diagnostics result.
 */
public class IpPingDiagnosticsResult implements Parcelable
{
    
    /**
     * IP Ping diagnostics status.
     */
    private PingStatus pingStatus;
    
    /**
     * The count of success ICMP packets received.
     */
    private int successCount;
    
    /**
     * The count of fail ICMP packets received.
     */
    private int failureCount;
    
    /**
     * The average response time for the received ICMP packets.
     */
    private int averageResponseTime;
    
    /**
     * The minimum response time for the received ICMP packets.
     */
    private int minimumResponseTime;
    
    /**
     * The maximum response time for the received ICMP packets.
     */
    private int maximumResponseTime;
    
    /**
     * Get IP Ping diagnostics status.
     * 
     * @return IP Ping diagnostics status
     */
    public PingStatus getPingStatus()
    {
        return pingStatus;
    }
    
    /**
     * Set IP Ping diagnostics status.
     * 
     * @param pingStatus
     *            IP Ping diagnostics status
     */
    public void setPingStatus(PingStatus pingStatus)
    {
        this.pingStatus = pingStatus;
    }
    
    /**
     * Get the count of success ICMP packets received.
     * 
     * @return the count of success ICMP packets received
     */
    public int getSuccessCount()
    {
        return successCount;
    }
    
    /**
     * Set the count of success ICMP packets received.
     * 
     * @param successCount
     *            the count of success ICMP packets received
     */
    public void setSuccessCount(int successCount)
    {
        this.successCount = successCount;
    }
    
    /**
     * Get the count of failure ICMP packets received.
     * 
     * @return the count of failure ICMP packets received
     */
    public int getFailureCount()
    {
        return failureCount;
    }
    
    /**
     * Set the count of failure ICMP packets received.
     * 
     * @param failureCount
     *            the count of failure ICMP packets received
     */
    public void setFailureCount(int failureCount)
    {
        this.failureCount = failureCount;
    }
    
    /**
     * Get the average response time for the received ICMP packets.
     * 
     * @return the average response time for the received ICMP packets
     */
    public int getAverageResponseTime()
    {
        return averageResponseTime;
    }
    
    /**
     * Set the average response time for the received ICMP packets.
     * 
     * @param averageResponseTime
     *            the average response time for the received ICMP packets
     */
    public void setAverageResponseTime(int averageResponseTime)
    {
        this.averageResponseTime = averageResponseTime;
    }
    
    /**
     * Get the minimum response time for the received ICMP packets.
     * 
     * @return the minimum response time for the received ICMP packets
     */
    public int getMinimumResponseTime()
    {
        return minimumResponseTime;
    }
    
    /**
     * Set the minimum response time for the received ICMP packets.
     * 
     * @param minimumResponseTime
     *            the minimum response time for the received ICMP packets
     */
    public void setMinimumResponseTime(int minimumResponseTime)
    {
        this.minimumResponseTime = minimumResponseTime;
    }
    
    /**
     * Get the maximum response time for the received ICMP packets.
     * 
     * @return the maximum response time for the received ICMP packets
     */
    public int getMaximumResponseTime()
    {
        return maximumResponseTime;
    }
    
    /**
     * Set the maximum response time for the received ICMP packets.
     * 
     * @param maximumResponseTime
     *            the maximum response time for the received ICMP packets
     */
    public void setMaximumResponseTime(int maximumResponseTime)
    {
        this.maximumResponseTime = maximumResponseTime;
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Writes status, success count, failure count, then average, minimum and maximum time. Adding
     * a field means adding it at the same position in createFromParcel, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // writeValue tags the value with its type and accepts null, so a result with no status
        // survives the round trip.
        dest.writeValue(pingStatus);
        dest.writeInt(successCount);
        dest.writeInt(failureCount);
        dest.writeInt(averageResponseTime);
        dest.writeInt(minimumResponseTime);
        dest.writeInt(maximumResponseTime);
    }
    
    public static final Parcelable.Creator<IpPingDiagnosticsResult> CREATOR = new Parcelable.Creator<IpPingDiagnosticsResult>()
    {
        @Override
        public IpPingDiagnosticsResult createFromParcel(final Parcel in)
        {
            // Built through the no-arg constructor and setters, so any logic later added to a
            // setter also runs when a result is unparcelled.
            IpPingDiagnosticsResult result = new IpPingDiagnosticsResult();
            // readValue returns Object and needs a class loader that can resolve PingStatus. The
            // cast yields null when null was written.
            result.setPingStatus((PingStatus) in.readValue(PingStatus.class.getClassLoader()));
            // The five ints are all the same type, so swapping two reads would not fail. It would
            // silently exchange the values.
            result.setSuccessCount(in.readInt());
            result.setFailureCount(in.readInt());
            result.setAverageResponseTime(in.readInt());
            result.setMinimumResponseTime(in.readInt());
            result.setMaximumResponseTime(in.readInt());
            
            return result;
        }
        
        @Override
        public IpPingDiagnosticsResult[] newArray(final int size)
        {
            return new IpPingDiagnosticsResult[size];
        }
    };
    
}
