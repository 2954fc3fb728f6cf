/*
 * Holds a city's id and name, and converts them both to a Parcel and to a JSON object. The Parcel
 * constructor and writeToParcel must use the same field order, id then name, because Parcel data
 * carries no field names.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市信息
 *
 */
public class WiFiTestCity implements Parcelable, IJSONObject
{
    /**
     * The Android Parcel machinery looks up this public static field to rebuild instances, and
     * WiFiTestProvince passes it in to read its typed list of cities.
     */
    public static final Creator<WiFiTestCity> CREATOR = new Creator<WiFiTestCity>()
    {
        @Override
        public WiFiTestCity createFromParcel(Parcel in)
        {
            return new WiFiTestCity(in);
        }
        
        @Override
        public WiFiTestCity[] newArray(int size)
        {
            return new WiFiTestCity[size];
        }
    };
    
    /**
     * 城市id
     */
    private String id;
    
    /**
     * 城市名称
     */
    private String name;
    
    public WiFiTestCity()
    {
    }
    
    protected WiFiTestCity(Parcel in)
    {
        id = in.readString();
        name = in.readString();
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        // A null id or name leaves its key out of the result, because JSONObject.put with a null
        // value removes the mapping.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
        }
        catch (JSONException e)
        {
            // A failed put is only logged, and the caller still gets the object with the keys
            // added before the failure.
            Logger.error("", "", e);
        }
        return jsonObject;
    }
}
