/*
 * Represents one WAN entry, an index with its IPv4 and IPv6 address text, which can be built from
 * a JSON object or from a parcel. The JSON constructor reads the keys Index, IPv4 and IPv6. The
 * Parcel constructor reads the same three fields in the order writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class WANInfo implements Parcelable {
    private int index;

    private String IPv4;

    private String IPv6;

    public WANInfo(JSONObject wanInfo) {
        // optInt and optString do not throw for a missing key: a missing Index gives 0 and a
        // missing address gives an empty string.
        this.index = wanInfo.optInt("Index");
        this.IPv4 = wanInfo.optString("IPv4");
        this.IPv6 = wanInfo.optString("IPv6");
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIPv4() {
        return IPv4;
    }

    public void setIPv4(String iPv4) {
        this.IPv4 = iPv4;
    }

    public String getIPv6() {
        return IPv6;
    }

    public void setIPv6(String iPv6) {
        this.IPv6 = iPv6;
    }

    /**
     * 添加序列化对象
     */
    public static final Parcelable.Creator<WANInfo> CREATOR = new Parcelable.Creator<WANInfo>() {
        @Override
        public WANInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, because the class has no no-argument
            // constructor for a setter-based rebuild.
            return new WANInfo(source);
        }

        @Override
        public WANInfo[] newArray(int size) {
            return new WANInfo[size];
        }
    };

    /**
     * 反序列化
     *
     * @param source
     */
    protected WANInfo(Parcel source) {
        // Reads an int and then two strings, the same sequence writeToParcel writes.
        index = source.readInt();
        IPv4 = source.readString();
        IPv6 = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(IPv4);
        dest.writeString(IPv6);

    }
}
