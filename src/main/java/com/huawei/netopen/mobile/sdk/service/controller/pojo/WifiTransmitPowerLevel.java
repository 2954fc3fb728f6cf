/*
 * Wraps a single transmit power level so it can pass through an Android Parcel. writeToParcel
 * stores it with writeValue and CREATOR rebuilds it with readValue, so a null level comes back as
 * null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiTransmitPowerLevel implements Parcelable
{
    
    /**
     * 发射功率百分比
     */
    private PowerLevel powerLevel;
    
    /**
     * 
     * <默认构造方法>
     */
    public WifiTransmitPowerLevel()
    {
        super();
    }
    
    
    public PowerLevel getPowerLevel()
    {
        return powerLevel;
    }


    /**
     * No range check is done, so any PowerLevel, including null, is accepted.
     */
    public void setPowerLevel(PowerLevel powerLevel)
    {
        this.powerLevel = powerLevel;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(powerLevel);  
    }
    
    public static final Parcelable.Creator<WifiTransmitPowerLevel> CREATOR = new Creator<WifiTransmitPowerLevel>()
    {
        
        @Override
        public WifiTransmitPowerLevel[] newArray(int size)
        {
            return new WifiTransmitPowerLevel[size];
        }
        
        @Override
        public WifiTransmitPowerLevel createFromParcel(Parcel source)
        {
            WifiTransmitPowerLevel wifiTransmitPowerLevel = new WifiTransmitPowerLevel();
            // readValue needs PowerLevel's class loader to rebuild the stored object, and the cast
            // must match the type writeValue recorded.
            wifiTransmitPowerLevel.setPowerLevel((PowerLevel)source.readValue(PowerLevel.class.getClassLoader()));
            return wifiTransmitPowerLevel;
        }
    };

    

}
