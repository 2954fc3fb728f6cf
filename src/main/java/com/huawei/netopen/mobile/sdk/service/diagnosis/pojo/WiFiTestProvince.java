/*
 * Groups a province name with its list of WiFiTestCity entries and writes both to a Parcel and to
 * JSON. The Parcel form writes the name and then the cities as a typed list, and the Parcel
 * constructor reads them back in that order, using WiFiTestCity.CREATOR to rebuild each entry. The
 * JSON form nests each city's own toJSONObject output in a "cities" array.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置信息
 *
 */
public class WiFiTestProvince implements Parcelable, IJSONObject
{
    
    private static final String tag = WiFiTestProvince.class.getSimpleName();
    
    public static final Creator<WiFiTestProvince> CREATOR = new Creator<WiFiTestProvince>()
    {
        @Override
        public WiFiTestProvince createFromParcel(Parcel in)
        {
            return new WiFiTestProvince(in);
        }
        
        @Override
        public WiFiTestProvince[] newArray(int size)
        {
            return new WiFiTestProvince[size];
        }
    };
    
    /**
     * 省份名称
     */
    private String name;
    
    /**
     * 城市列表
     */
    private List<WiFiTestCity> cities;
    
    public WiFiTestProvince()
    {
    }
    
    protected WiFiTestProvince(Parcel in)
    {
        name = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so cities can be
        // null after unparceling and callers must check for it.
        cities = in.createTypedArrayList(WiFiTestCity.CREATOR);
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public List<WiFiTestCity> getCities()
    {
        return cities;
    }
    
    public void setCities(List<WiFiTestCity> cities)
    {
        this.cities = cities;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeTypedList(cities);
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("name", name);
            JSONArray jsonArray = new JSONArray();
            // The "cities" key is written only for a non-empty list, so a null list and an empty
            // list both produce JSON with no "cities" key.
            if (cities != null && !cities.isEmpty())
            {
                for (WiFiTestCity city : cities)
                {
                    jsonArray.put(city.toJSONObject());
                }
                jsonObject.put("cities", jsonArray);
            }
        }
        catch (JSONException e)
        {
            Logger.error(tag, "", e);
        }
        return jsonObject;
    }
}
