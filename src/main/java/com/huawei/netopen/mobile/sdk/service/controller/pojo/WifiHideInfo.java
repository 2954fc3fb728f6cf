/*
 * Pairs an SSID index with whether that SSID is hidden (ON or OFF) and moves the pair through an
 * Android Parcel. writeToParcel writes the index as an int and the status with writeValue, and
 * CREATOR reads them back in that order, so an unset status stays null after the round trip.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiHideInfo implements Parcelable
{
    
    /**
     * ssid索引
     */
    private int ssidIndex;
    
    /**
     *  SSID隐藏状态
     *  ON
     *  OFF
     */
    private WifiHideStatus wifiHideStatus;
    
    /**
     * 
     * <默认构造方法>
     */
    public WifiHideInfo()
    {
        super();
    }
    
    /**
     * 索引
     */
    public int getSsidIndex()
    {
        return ssidIndex;
    }

    public void setSsidIndex(int ssidIndex)
    {
        this.ssidIndex = ssidIndex;
    }



    public WifiHideStatus getWifiHideStatus()
    {
        return wifiHideStatus;
    }



    public void setWifiHideStatus(WifiHideStatus wifiHideStatus)
    {
        this.wifiHideStatus = wifiHideStatus;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The int must come first because createFromParcel calls readInt before readValue.
        dest.writeInt(ssidIndex);
        dest.writeValue(wifiHideStatus);  
    }
    
    
    
    public static enum WifiHideStatus{
        ON,
        OFF
    }
    
    
    public static final Parcelable.Creator<WifiHideInfo> CREATOR = new Creator<WifiHideInfo>()
    {
        
        @Override
        public WifiHideInfo[] newArray(int size)
        {
            return new WifiHideInfo[size];
        }
        
        @Override
        public WifiHideInfo createFromParcel(Parcel source)
        {
            WifiHideInfo wifiHideInfo = new WifiHideInfo();
            wifiHideInfo.setSsidIndex(source.readInt());
            // readValue uses the nested enum's class loader to rebuild the ON or OFF constant that
            // writeValue stored.
            wifiHideInfo.setWifiHideStatus((WifiHideStatus)source.readValue(WifiHideStatus.class.getClassLoader()));
           
            return wifiHideInfo;
        }
    };

}
