/*
 * Carries the province, city id and city name chosen for a WiFi test, and writes them to a Parcel
 * and to JSON; WiFiTestSetting nests it as its city section. The Parcel constructor reads the
 * three strings in the order writeToParcel writes them: province, cityId, cityName. If one order
 * changes without the other, values land in the wrong fields.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省、城市信息
 *
 */
public class WiFiTestCitySetting implements Parcelable, IJSONObject
{
    /**
     * Log tag taken from the class's simple name, used when building the JSON fails.
     */
    private static final String tag = WiFiTestCitySetting.class.getSimpleName();
    
    public static final Creator<WiFiTestCitySetting> CREATOR = new Creator<WiFiTestCitySetting>()
    {
        @Override
        public WiFiTestCitySetting createFromParcel(Parcel in)
        {
            return new WiFiTestCitySetting(in);
        }
        
        @Override
        public WiFiTestCitySetting[] newArray(int size)
        {
            return new WiFiTestCitySetting[size];
        }
    };
    
    /**
     * 省份
     */
    private String province;
    
    /**
     * 城市id
     */
    private String cityId;
    
    /**
     * 城市名
     */
    private String cityName;
    
    public WiFiTestCitySetting()
    {
    }
    
    protected WiFiTestCitySetting(Parcel in)
    {
        province = in.readString();
        cityId = in.readString();
        cityName = in.readString();
    }
    
    public String getProvince()
    {
        return province;
    }
    
    public void setProvince(String province)
    {
        this.province = province;
    }
    
    public String getCityId()
    {
        return cityId;
    }
    
    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }
    
    public String getCityName()
    {
        return cityName;
    }
    
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(province);
        dest.writeString(cityId);
        dest.writeString(cityName);
    }
    
    @Override
    public JSONObject toJSONObject() {
        // Null fields are absent from the result because put with a null value removes the key, so
        // a reader has to treat a missing key as unset.
        JSONObject json = new JSONObject();
        try {
            json.put("province", this.province);
            json.put("cityId", this.cityId);
            json.put("cityName", this.cityName);
        } catch (JSONException e) {
            // Only the exception text is logged, and the partly filled object is still returned.
            Logger.error(tag, String.valueOf(e));
        }
        return json;
    }
}
