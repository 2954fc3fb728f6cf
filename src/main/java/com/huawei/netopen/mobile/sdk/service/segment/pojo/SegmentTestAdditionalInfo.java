/*
 * Pairs a MAC string with a device type for one segment-test record entry, and carries both across
 * Android Parcels. writeToParcel writes the MAC and then the device type, and the Parcel
 * constructor reads them back in that order. GetSegmentSpeedResult holds a list of these, sent
 * with writeList. The fields are otherwise filled through setters.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentTestAdditionalInfo implements Parcelable
{
    
    public static final Creator<SegmentTestAdditionalInfo> CREATOR = new Creator<SegmentTestAdditionalInfo>()
    {
        @Override
        public SegmentTestAdditionalInfo createFromParcel(Parcel in)
        {
            return new SegmentTestAdditionalInfo(in);
        }
        
        @Override
        public SegmentTestAdditionalInfo[] newArray(int size)
        {
            return new SegmentTestAdditionalInfo[size];
        }
    };
    
    private String mac;
    
    private SegmentTestSpeedRecordDeviceType segmentTestSpeedRecordDeviceType;
    
    public SegmentTestAdditionalInfo()
    {
        super();
    }
    
    /**
     * readValue needs the device type's class loader to rebuild whatever writeValue stored. A null
     * device type written there reads back as null.
     */
    protected SegmentTestAdditionalInfo(Parcel in)
    {
        mac = in.readString();
        segmentTestSpeedRecordDeviceType = (SegmentTestSpeedRecordDeviceType) in.readValue(SegmentTestSpeedRecordDeviceType.class.getClassLoader());
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mac);
        // writeValue records the value's kind before its data, so this field can only hold values
        // that Parcel.writeValue supports.
        dest.writeValue(segmentTestSpeedRecordDeviceType);
    }
    
    public String getMac()
    {
        return mac;
    }
    
    public void setMac(String mac)
    {
        this.mac = mac;
    }
    
    public SegmentTestSpeedRecordDeviceType getSegmentTestSpeedRecordDeviceType()
    {
        return segmentTestSpeedRecordDeviceType;
    }
    
    public void setSegmentTestSpeedRecordDeviceType(SegmentTestSpeedRecordDeviceType segmentTestSpeedRecordDeviceType)
    {
        this.segmentTestSpeedRecordDeviceType = segmentTestSpeedRecordDeviceType;
    }
    
}
