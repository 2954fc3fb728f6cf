/*
 * Describes a floor plan with nine string fields plus a picture width and height limit (picMaxX,
 * picMaxY). It moves that data three ways: into and out of a Parcel, out to JSON, and back in from
 * JSON. Reading and writing the Parcel share one fixed field order, while both JSON paths use keys
 * that match the field names. The paths differ on missing data: a new object has picture limits of
 * 100, but the JSON constructor sets them to 0 when their keys are absent.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 户型图信息
 *
 */
public class WiFiTestFloorPlan implements Parcelable, IJSONObject
{
    /**
     * Log tag taken from the class's simple name, used when building the JSON fails.
     */
    private static final String tag = WiFiTestFloorPlan.class.getSimpleName();
    
    public static final Creator<WiFiTestFloorPlan> CREATOR = new Creator<WiFiTestFloorPlan>()
    {
        @Override
        public WiFiTestFloorPlan createFromParcel(Parcel in)
        {
            return new WiFiTestFloorPlan(in);
        }
        
        @Override
        public WiFiTestFloorPlan[] newArray(int size)
        {
            return new WiFiTestFloorPlan[size];
        }
    };
    
    private String id;
    
    private String city;
    
    private String commName;
    
    private String name;
    
    private String specName;
    
    private String area;
    
    private String srcArea;
    
    private String smallPics;
    
    private String pics;
    
    /**
     * The default of 100 applies only to the no-argument constructor; the Parcel and JSON
     * constructors both overwrite it.
     */
    private int picMaxX = 100;
    
    private int picMaxY = 100;
    
    public WiFiTestFloorPlan()
    {
    }
    
    /**
     * Reads the nine string fields and the picture size in exactly the order writeToParcel writes them.
     */
    protected WiFiTestFloorPlan(Parcel in)
    {
        id = in.readString();
        city = in.readString();
        commName = in.readString();
        name = in.readString();
        specName = in.readString();
        area = in.readString();
        srcArea = in.readString();
        smallPics = in.readString();
        pics = in.readString();
        picMaxX = in.readInt();
        picMaxY = in.readInt();
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCommName()
    {
        return commName;
    }

    public void setCommName(String commName)
    {
        this.commName = commName;
    }

    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getSpecName()
    {
        return specName;
    }

    public void setSpecName(String specName)
    {
        this.specName = specName;
    }
    
    public String getArea()
    {
        return area;
    }
    
    public void setArea(String area)
    {
        this.area = area;
    }
    
    public String getSrcArea()
    {
        return srcArea;
    }
    
    public void setSrcArea(String srcArea)
    {
        this.srcArea = srcArea;
    }
    
    public String getSmallPics()
    {
        return smallPics;
    }
    
    public void setSmallPics(String smallPics)
    {
        this.smallPics = smallPics;
    }
    
    public String getPics()
    {
        return pics;
    }
    
    public void setPics(String pics)
    {
        this.pics = pics;
    }
    
    public int getPicMaxX()
    {
        return picMaxX;
    }
    
    public void setPicMaxX(int picMaxX)
    {
        this.picMaxX = picMaxX;
    }
    
    public int getPicMaxY()
    {
        return picMaxY;
    }
    
    public void setPicMaxY(int picMaxY)
    {
        this.picMaxY = picMaxY;
    }
    
    /**
     * Uses the opt getters, so missing keys never throw. A missing string key gives an empty
     * string instead of null, and a missing or non-numeric picMaxX or picMaxY gives 0 rather than
     * the default 100; a numeric string such as "120" is coerced to 120. Example: {"id":"7"}
     * yields id "7", city "" and picMaxX 0.
     */
    public WiFiTestFloorPlan(JSONObject jsonObject)
    {
        id = jsonObject.optString("id");
        city = jsonObject.optString("city");
        commName = jsonObject.optString("commName");
        name = jsonObject.optString("name");
        specName = jsonObject.optString("specName");
        area = jsonObject.optString("area");
        srcArea = jsonObject.optString("srcArea");
        smallPics = jsonObject.optString("smallPics");
        pics = jsonObject.optString("pics");
        picMaxX = jsonObject.optInt("picMaxX");
        picMaxY = jsonObject.optInt("picMaxY");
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
        dest.writeString(city);
        dest.writeString(commName);
        dest.writeString(name);
        dest.writeString(specName);
        dest.writeString(area);
        dest.writeString(srcArea);
        dest.writeString(smallPics);
        dest.writeString(pics);
        // Width is written before height, and the Parcel constructor reads picMaxX and then
        // picMaxY, so swapping either pair would swap the two values.
        dest.writeInt(picMaxX);
        dest.writeInt(picMaxY);
    }

    @Override
    public JSONObject toJSONObject()
    {
        // Null strings are dropped from the output because put removes a key whose value is null,
        // while the two ints are always written. A JSON round trip through the JSON constructor
        // therefore turns a null field into an empty string.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("id", id);
            jsonObject.put("city", city);
            jsonObject.put("commName", commName);
            jsonObject.put("name", name);
            jsonObject.put("specName", specName);
            jsonObject.put("area", area);
            jsonObject.put("srcArea", srcArea);
            jsonObject.put("smallPics", smallPics);
            jsonObject.put("pics", pics);
            jsonObject.put("picMaxX", picMaxX);
            jsonObject.put("picMaxY", picMaxY);
        }
        catch (JSONException e)
        {
            // A failed put is logged with its exception, and the partly built object is returned.
            Logger.error(tag, "", e);
        }
        return jsonObject;
    }
}
