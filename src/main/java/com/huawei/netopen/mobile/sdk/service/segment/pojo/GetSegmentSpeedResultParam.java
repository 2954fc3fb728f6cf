/*
 * Carries a single task id string through Android Parcels. The Parcel constructor reads the one
 * string that writeToParcel writes, and the public constructor leaves the id null until setTaskId
 * is called.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSegmentSpeedResultParam implements Parcelable
{
    
    public static final Creator<GetSegmentSpeedResultParam> CREATOR = new Creator<GetSegmentSpeedResultParam>()
    {
        @Override
        public GetSegmentSpeedResultParam createFromParcel(Parcel in)
        {
            return new GetSegmentSpeedResultParam(in);
        }
        
        @Override
        public GetSegmentSpeedResultParam[] newArray(int size)
        {
            return new GetSegmentSpeedResultParam[size];
        }
    };
    
    private String taskId;
    
    /**
     * Reads only taskId, matching the single writeString in writeToParcel. Adding a field means
     * adding it to both, in the same position.
     */
    protected GetSegmentSpeedResultParam(Parcel in)
    {
        super();
        taskId = in.readString();
    }
    
    public GetSegmentSpeedResultParam()
    {
        super();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public String getTaskId()
    {
        return taskId;
    }
    
    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(taskId);
    }
    
}
