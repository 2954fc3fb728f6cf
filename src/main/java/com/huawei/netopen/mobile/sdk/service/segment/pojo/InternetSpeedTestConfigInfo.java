/*
 * Bundles a speed-test configuration: a state value, a protocol value and a list of
 * InternetTestUrlInfo entries. It is passed between components through Android Parcels.
 * writeToParcel writes the state, the protocol and then the list, and the Parcel constructor reads
 * them back in that same order. There is no JSON constructor, so the fields are filled through the
 * setters.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InternetSpeedTestConfigInfo implements Parcelable
{
    
    public static final Creator<InternetSpeedTestConfigInfo> CREATOR = new Creator<InternetSpeedTestConfigInfo>()
    {
        @Override
        public InternetSpeedTestConfigInfo createFromParcel(Parcel in)
        {
            return new InternetSpeedTestConfigInfo(in);
        }
        
        @Override
        public InternetSpeedTestConfigInfo[] newArray(int size)
        {
            return new InternetSpeedTestConfigInfo[size];
        }
    };
    
    private SegmentTestConfigState segmentTestConfigState;
    
    private SegmentTestConfigProtocol segmentTestConfigProtocol;
    
    /**
     * Sent as a typed list, so every entry must be an InternetTestUrlInfo; a subclass would be
     * rebuilt as the base type by its CREATOR.
     */
    private List<InternetTestUrlInfo> internetTestUrlInfos;
    
    public InternetSpeedTestConfigInfo()
    {
        super();
    }
    
    /**
     * Order matters: state, then protocol, then the list. The two readValue calls pass class
     * loaders so the stored classes can be found.
     */
    protected InternetSpeedTestConfigInfo(Parcel in)
    {
        segmentTestConfigState = (SegmentTestConfigState) in.readValue(SegmentTestConfigState.class.getClassLoader());
        segmentTestConfigProtocol = (SegmentTestConfigProtocol) in.readValue(SegmentTestConfigProtocol.class.getClassLoader());
        // createTypedArrayList rebuilds each entry with InternetTestUrlInfo.CREATOR, matching
        // writeTypedList, which writes no class name per element. A list written as null reads
        // back as null.
        internetTestUrlInfos = in.createTypedArrayList(InternetTestUrlInfo.CREATOR);
    }
    
    public SegmentTestConfigState getSegmentTestConfigState()
    {
        return segmentTestConfigState;
    }
    
    public void setSegmentTestConfigState(SegmentTestConfigState segmentTestConfigState)
    {
        this.segmentTestConfigState = segmentTestConfigState;
    }
    
    public SegmentTestConfigProtocol getSegmentTestConfigProtocol()
    {
        return segmentTestConfigProtocol;
    }
    
    public void setSegmentTestConfigProtocol(SegmentTestConfigProtocol segmentTestConfigProtocol)
    {
        this.segmentTestConfigProtocol = segmentTestConfigProtocol;
    }
    
    public List<InternetTestUrlInfo> getInternetTestUrlInfos()
    {
        return internetTestUrlInfos;
    }
    
    public void setInternetTestUrlInfos(List<InternetTestUrlInfo> internetTestUrlInfos)
    {
        this.internetTestUrlInfos = internetTestUrlInfos;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(segmentTestConfigState);
        dest.writeValue(segmentTestConfigProtocol);
        // writeTypedList marks a null list and null entries, so either may come back as null after
        // a round trip.
        dest.writeTypedList(internetTestUrlInfos);
        
    }
    
}
