/*
 * Describes where a single-point test was taken: integer x and y coordinates, a room name and a
 * name. An instance can be parsed from local JSON, copied through a Parcel, or written as local
 * JSON or cloud JSON. The cloud form uses a hyphenated room key and leaves out name, while the
 * local and parcel forms carry all four fields.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diagnosis
 */
public class SingleTestPosition implements Parcelable, ICloudJSONObject, IJSONObject {
    /**
     * Reads x, y, roomName and name in the same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<SingleTestPosition> CREATOR = new Parcelable.Creator<SingleTestPosition>() {
        @Override
        public SingleTestPosition createFromParcel(Parcel in) {
            SingleTestPosition singleTestPosition = new SingleTestPosition();
            singleTestPosition.setX(in.readInt());
            singleTestPosition.setY(in.readInt());
            singleTestPosition.setRoomName(in.readString());
            singleTestPosition.setName(in.readString());

            return singleTestPosition;
        }

        @Override
        public SingleTestPosition[] newArray(int size) {
            return new SingleTestPosition[size];
        }
    };
    private int x;

    private int y;

    private String roomName;

    private String name;

    public SingleTestPosition() {
    }

    /**
     * obj must be non-null. Missing coordinates become 0, and missing strings become empty strings
     * through optString rather than null.
     */
    public SingleTestPosition(JSONObject obj) {
        this.x = obj.optInt("x");
        this.y = obj.optInt("y");
        this.roomName = obj.optString("roomName");
        this.name = obj.optString("name");
    }

    public int getX() {
        return x;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeString(roomName);
        dest.writeString(name);
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("x", x);
            obj.put("y", y);
            // A null roomName or name removes that key, because org.json's put drops null values.
            obj.put("roomName", roomName);
            obj.put("name", name);
        } catch (JSONException ex) {
            Logger.error("SingleTestPosition JSONException", ex.getMessage());
        }

        return obj;
    }

    /**
     * The cloud form carries only coordinates and the room, under the key room-name; name is not
     * sent.
     */
    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("x", x);
            obj.put("y", y);
            obj.put("room-name", roomName);
        } catch (JSONException ex) {
            Logger.error("SingleTestPosition JSONException", ex.getMessage());
        }

        return obj;
    }
}
