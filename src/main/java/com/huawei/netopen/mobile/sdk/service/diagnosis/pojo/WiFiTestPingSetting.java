/*
 * Wraps the address a ping test targets, an IP or domain name string. It writes the address to a
 * Parcel as a single string and to JSON under the key "address"; WiFiTestSetting nests it as its
 * ping section.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ping 配置
 *
 */
public class WiFiTestPingSetting implements Parcelable, IJSONObject
{
    
    public static final Creator<WiFiTestPingSetting> CREATOR = new Creator<WiFiTestPingSetting>()
    {
        @Override
        public WiFiTestPingSetting[] newArray(int size)
        {
            return new WiFiTestPingSetting[size];
        }
        
        @Override
        public WiFiTestPingSetting createFromParcel(Parcel source)
        {
            // The object is built through the no-argument constructor and the setter, so the one
            // string read here is the whole Parcel payload for this type.
            WiFiTestPingSetting setting = new WiFiTestPingSetting();
            setting.setAddress(source.readString());
            return setting;
        }
    };
    
    /**
     * ping指定的ip或者域名
     */
    private String address;
    
    public String getAddress()
    {
        return address;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.address);
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // A null address yields an empty JSON object, because put with a null value removes
            // the key.
            json.put("address", address);
        }
        catch (JSONException e)
        {
            Logger.error("WiFiTestPingSetting", "toJSONObject JSONException");
        }
        return json;
    }
}
