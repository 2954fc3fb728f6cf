/*
 * Holds one ping test outcome (a timeout value, a packet loss figure and a TTL). It writes this to
 * a Parcel, to JSON with camelCase keys, and to the hyphenated-key JSON form required by
 * ICloudJSONObject. The Parcel creator rebuilds the object through its setters, reading a long, a
 * float and an int in the order writeToParcel writes them. Because networkTimeout is a nullable
 * Long but the Parcel holds a plain long, a null timeout comes back as 0 after a Parcel round
 * trip.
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
 * Ping测试 结果
 *
 */
public class WiFiTestPingResult implements Parcelable, ICloudJSONObject, IJSONObject
{
    
    public static final Creator<WiFiTestPingResult> CREATOR = new Creator<WiFiTestPingResult>()
    {
        @Override
        public WiFiTestPingResult[] newArray(int size)
        {
            return new WiFiTestPingResult[size];
        }
        
        @Override
        public WiFiTestPingResult createFromParcel(Parcel source)
        {
            WiFiTestPingResult result = new WiFiTestPingResult();
            // readLong returns a primitive that is boxed here, so the restored timeout is never
            // null.
            result.setNetworkTimeout(source.readLong());
            result.setPacketLossProbability(source.readFloat());
            result.setTtl(source.readInt());
            return result;
        }
    };
    
    /**
     * 网络超时
     */
    private Long networkTimeout;
    
    /**
     * 丢包率
     */
    private float packetLossProbability;
    
    /**
     * TTL
     */
    private int ttl;
    
    public Long getNetworkTimeout()
    {
        return networkTimeout;
    }
    
    public void setNetworkTimeout(Long networkTimeout)
    {
        this.networkTimeout = networkTimeout;
    }
    
    public float getPacketLossProbability()
    {
        return packetLossProbability;
    }
    
    public void setPacketLossProbability(float packetLossProbability)
    {
        this.packetLossProbability = packetLossProbability;
    }
    
    public int getTtl()
    {
        return ttl;
    }
    
    public void setTtl(int ttl)
    {
        this.ttl = ttl;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // 未设置的超时按0写入
        dest.writeLong(networkTimeout != null ? networkTimeout : 0L);
        dest.writeFloat(packetLossProbability);
        dest.writeInt(ttl);
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // A null networkTimeout leaves this key out, since put removes a key whose value is
            // null. packetLossProbability goes through put(String, double), which throws for NaN
            // or infinity; that failure is caught below, and ttl is then skipped.
            json.put("networkTimeout", networkTimeout);
            json.put("packetLossProbability", packetLossProbability);
            json.put("ttl", ttl);
        }
        catch (JSONException e)
        {
            Logger.error("WiFiTestPingResult", "WiFiTestPingResult JSONException");
        }
        return json;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // Holds the same values as toJSONObject under hyphenated key names; only the ttl key
            // is spelled the same in both forms.
            json.put("network-timeout", networkTimeout);
            json.put("packet-loss-probability", packetLossProbability);
            json.put("ttl", ttl);
        }
        catch (JSONException e)
        {
            Logger.error("WiFiTestPingResult", "WiFiTestPingResult JSONException");
        }
        return json;
    }
}
