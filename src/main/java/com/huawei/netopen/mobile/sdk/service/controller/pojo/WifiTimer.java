/*
 * Holds a wireless on/off schedule (an enabled flag plus switch-on and switch-off times as
 * strings) and moves it through an Android Parcel. writeToParcel writes the flag as a byte and
 * then the two times, and CREATOR reads them back in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 无线信号定时器信息
 * 
 * 
 */
public class WifiTimer implements Parcelable
{

    /**
     * 是否已启用
     */
    private boolean enabled;

    /**
     * 定时开启无线功能的时间
     */
    private String startTime;

    /**
     * 定时关闭无线功能的时间
     */
    private String endTime;
    
    /**
     * 构造函数
     */
    public WifiTimer(){
        super();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // true is written as byte 1 and false as 0, and createFromParcel treats any non-zero byte
        // as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(startTime);
        dest.writeString(endTime);  
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getStartTime()
    {
        return startTime;
    }

    /**
     * Times are kept as free strings. Neither their format nor their order against endTime is
     * checked here.
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public static final Parcelable.Creator<WifiTimer> CREATOR = new Creator<WifiTimer>()
    {
        
        @Override
        public WifiTimer[] newArray(int size)
        {
            return new WifiTimer[size];
        }
        
        @Override
        public WifiTimer createFromParcel(Parcel source)
        {
            WifiTimer wifiTimer = new WifiTimer();
            wifiTimer.setEnabled(source.readByte() != 0);
            wifiTimer.setStartTime(source.readString());
            wifiTimer.setEndTime(source.readString());           
            return wifiTimer;
        }
    };
}
