/*
 * Carries the radio type and frequency width of a wireless setting so they can cross Android
 * component or process boundaries as a Parcelable. writeToParcel writes both fields with
 * writeValue, and CREATOR reads them back in the same order, so a null in either field comes back
 * as null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiAdvancedInfo implements Parcelable
{

    /**
     * 射频类型
     */
    private RadioType radioType;
    
    /**
     * 频宽
     */
    private FrequencyWidth frequencyWidth;
    
    /**
     * 默认构造方法
     */
    public WifiAdvancedInfo()
    {
        super();
    }
    
    public RadioType getRadioType()
    {
        return radioType;
    }

    public void setRadioType(RadioType radioType)
    {
        this.radioType = radioType;
    }

    public FrequencyWidth getFrequencyWidth()
    {
        return frequencyWidth;
    }

    public void setFrequencyWidth(FrequencyWidth frequencyWidth)
    {
        this.frequencyWidth = frequencyWidth;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written first because createFromParcel reads radioType first. Writer and reader must
        // keep one field order, or values land in the wrong field.
        dest.writeValue(radioType);
        dest.writeValue(frequencyWidth);  
    }
    
    public static final Parcelable.Creator<WifiAdvancedInfo> CREATOR = new Creator<WifiAdvancedInfo>()
    {
        
        @Override
        public WifiAdvancedInfo[] newArray(int size)
        {
            return new WifiAdvancedInfo[size];
        }
        
        @Override
        public WifiAdvancedInfo createFromParcel(Parcel source)
        {
            WifiAdvancedInfo wifiAdvancedInfo = new WifiAdvancedInfo();
            // readValue needs the class loader of the stored object's type to rebuild it, and the
            // cast must match what writeValue wrote at this position.
            wifiAdvancedInfo.setRadioType((RadioType)source.readValue(RadioType.class.getClassLoader()));
            wifiAdvancedInfo.setFrequencyWidth((FrequencyWidth)source.readValue(FrequencyWidth.class.getClassLoader()));
            return wifiAdvancedInfo;
        }
    };

}
