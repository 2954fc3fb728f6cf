/*
 * Holds a room's id and name and converts them to a Parcel and to JSON. The creator rebuilds a
 * room by reading roomId and then roomName, matching the order writeToParcel uses, so the two
 * methods must change together.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

public class WiFiTestRoom implements Parcelable, IJSONObject
{
    public static final Creator<WiFiTestRoom> CREATOR = new Creator<WiFiTestRoom>()
    {
        @Override
        public WiFiTestRoom[] newArray(int size)
        {
            return new WiFiTestRoom[size];
        }
        
        @Override
        public WiFiTestRoom createFromParcel(Parcel source)
        {
            // Built with the implicit no-argument constructor and filled through the setters; a
            // string written as null reads back as null.
            WiFiTestRoom room = new WiFiTestRoom();
            room.setRoomId(source.readString());
            room.setRoomName(source.readString());
            return room;
        }
    };
    
    private String roomId;
    
    private String roomName;
    
    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }
    
    public String getRoomId()
    {
        return roomId;
    }
    
    public String getRoomName()
    {
        return roomName;
    }
    
    public void setRoomName(String roomName)
    {
        this.roomName = roomName;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // A null roomId or roomName is left out of the JSON because put with a null value
            // removes the key.
            json.put("roomId", roomId);
            json.put("roomName", roomName);
        }
        catch (JSONException e)
        {
            // Only a fixed message is logged, without the exception, and the partly filled object
            // is still returned.
            Logger.error("WiFiTestRoom", "toJSONObject JSONException");
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(roomId);
        dest.writeString(roomName);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
