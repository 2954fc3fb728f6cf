/*
 * Bundles the configuration for a WiFi test run as seven optional sections typed
 * WiFiTestPingSetting, HttpGetSetting, HttpDownloadSetting, FtpDownloadSetting,
 * WiFiTestBandwidthSetting, WiFiTestUserSetting and WiFiTestCitySetting, any of which may be null.
 * writeToParcel stores every section with writeValue, which records either null or the section's
 * class name followed by its own data. The creator reads them back with readValue in the same
 * seven-step order and casts each result to the expected type. toJSONObject nests each non-null
 * section's own JSON under a key named after the field and leaves null sections out.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WiFi检测配置项
 *
 *
 */
public class WiFiTestSetting implements Parcelable, IJSONObject
{
    /**
     * The reading order here must match writeToParcel exactly: ping, HTTP GET, HTTP download, FTP
     * download, bandwidth, user, city. Each value is tagged with its class name, so reading the
     * sections out of order fails the cast with ClassCastException rather than quietly mixing
     * values up.
     */
    public static final Creator<WiFiTestSetting> CREATOR = new Creator<WiFiTestSetting>()
    {
        @Override
        public WiFiTestSetting[] newArray(int size)
        {
            return new WiFiTestSetting[size];
        }
        
        @Override
        public WiFiTestSetting createFromParcel(Parcel source)
        {
            WiFiTestSetting setting = new WiFiTestSetting();
            // Passing the section type's class loader lets readValue find the class named in the
            // Parcel and its CREATOR. A section written as null comes back as null, so the setter
            // receives null and the section stays unset.
            setting.setPingSetting((WiFiTestPingSetting) source.readValue(WiFiTestPingSetting.class.getClassLoader()));
            setting.setHttpGetSetting((HttpGetSetting) source.readValue(HttpGetSetting.class.getClassLoader()));
            setting.setHttpDownloadSetting((HttpDownloadSetting) source.readValue(HttpDownloadSetting.class.getClassLoader()));
            setting.setFtpDownloadSetting((FtpDownloadSetting) source.readValue(FtpDownloadSetting.class.getClassLoader()));
            setting.setBandwidthSetting((WiFiTestBandwidthSetting) source.readValue(WiFiTestBandwidthSetting.class.getClassLoader()));
            setting.setUserSetting((WiFiTestUserSetting) source.readValue(WiFiTestUserSetting.class.getClassLoader()));
            setting.setCitySetting((WiFiTestCitySetting) source.readValue(WiFiTestCitySetting.class.getClassLoader()));
            return setting;
        }
    };
    
    /**
     * PING 配置项
     */
    private WiFiTestPingSetting pingSetting;
    
    /**
     * HTTPGet 配置项
     */
    private HttpGetSetting httpGetSetting;
    
    /**
     * HTTPDownload 配置项
     */
    private HttpDownloadSetting httpDownloadSetting;

    /**
     * FTPDownload 配置项
     */
    private FtpDownloadSetting ftpDownloadSetting;

    /**
     * bandwidth 配置项
     */
    private WiFiTestBandwidthSetting bandwidthSetting;
    
    /**
     * User 配置项
     */
    private WiFiTestUserSetting userSetting;
    
    /**
     * city 配置项
     */
    private WiFiTestCitySetting citySetting;
    
    public WiFiTestPingSetting getPingSetting()
    {
        return pingSetting;
    }
    
    public void setPingSetting(WiFiTestPingSetting pingSetting)
    {
        this.pingSetting = pingSetting;
    }
    
    public HttpGetSetting getHttpGetSetting()
    {
        return httpGetSetting;
    }
    
    public void setHttpGetSetting(HttpGetSetting httpGetSetting)
    {
        this.httpGetSetting = httpGetSetting;
    }
    
    public HttpDownloadSetting getHttpDownloadSetting()
    {
        return httpDownloadSetting;
    }
    
    public void setHttpDownloadSetting(HttpDownloadSetting httpDownloadSetting)
    {
        this.httpDownloadSetting = httpDownloadSetting;
    }
    
    public FtpDownloadSetting getFtpDownloadSetting() {
        return ftpDownloadSetting;
    }

    public void setFtpDownloadSetting(FtpDownloadSetting ftpDownloadSetting) {
        this.ftpDownloadSetting = ftpDownloadSetting;
    }

    public WiFiTestBandwidthSetting getBandwidthSetting() {
        return bandwidthSetting;
    }

    public void setBandwidthSetting(WiFiTestBandwidthSetting bandwidthSetting) {
        this.bandwidthSetting = bandwidthSetting;
    }
    
    public void setUserSetting(WiFiTestUserSetting userSetting) {
        this.userSetting = userSetting;
    }
    
    public WiFiTestUserSetting getUserSetting() {
        return userSetting;
    }
    
    public WiFiTestCitySetting getCitySetting() {
        return citySetting;
    }
    
    public void setCitySetting(WiFiTestCitySetting citySetting) {
        this.citySetting = citySetting;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // Each null check keeps that section's key out of the result entirely, so readers see
            // "pingSetting" and the others only for configured sections; an object with no
            // sections gives an empty JSON object.
            if (this.pingSetting != null)
            {
                json.put("pingSetting", this.pingSetting.toJSONObject());
            }
            if (this.httpGetSetting != null)
            {
                json.put("httpGetSetting", this.httpGetSetting.toJSONObject());
            }
            if (this.httpDownloadSetting != null)
            {
                json.put("httpDownloadSetting", this.httpDownloadSetting.toJSONObject());
            }
            if (this.ftpDownloadSetting != null)
            {
                json.put("ftpDownloadSetting", this.ftpDownloadSetting.toJSONObject());
            }
            if (this.bandwidthSetting != null)
            {
                json.put("bandwidthSetting", this.bandwidthSetting.toJSONObject());
            }
            if (this.userSetting != null)
            {
                json.put("userSetting", this.userSetting.toJSONObject());
            }
            if (this.citySetting != null)
            {
                json.put("citySetting", this.citySetting.toJSONObject());
            }
        }
        catch (JSONException e)
        {
            // Only a fixed message is logged; sections added before the failing put stay in the
            // returned object, and the later ones are missing.
            Logger.error("WiFiTestSetting", "toJSONObject JSONException");
        }
        return json;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue handles both null and Parcelable values, so unset sections need no separate
        // presence flag; each non-null section must be a type writeValue accepts, such as a
        // Parcelable.
        dest.writeValue(pingSetting);
        dest.writeValue(httpGetSetting);
        dest.writeValue(httpDownloadSetting);
        dest.writeValue(ftpDownloadSetting);
        dest.writeValue(bandwidthSetting);
        dest.writeValue(userSetting);
        dest.writeValue(citySetting);
    }
}
