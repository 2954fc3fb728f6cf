/*
 * Describes one speed-test target as download and upload URLs and ports plus a URL type, all kept
 * as strings. It can be built from a JSON object or rebuilt from an Android Parcel. The Parcel
 * constructor reads the five strings in the same order writeToParcel writes them.
 * InternetSpeedTestConfigInfo carries a typed list of these through CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InternetTestUrlInfo implements Parcelable
{
    
    public static final Creator<InternetTestUrlInfo> CREATOR = new Creator<InternetTestUrlInfo>()
    {
        @Override
        public InternetTestUrlInfo createFromParcel(Parcel in)
        {
            return new InternetTestUrlInfo(in);
        }
        
        @Override
        public InternetTestUrlInfo[] newArray(int size)
        {
            return new InternetTestUrlInfo[size];
        }
    };
    
    private String downloadUrl;
    
    private String downloadPort;
    
    private String uploadUrl;
    
    private String uploadPort;
    
    private String urlType;
    
    /**
     * Writes the five strings in a fixed order. The Parcel constructor must read them in that
     * order, or the values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(downloadUrl);
        dest.writeString(downloadPort);
        dest.writeString(uploadUrl);
        dest.writeString(uploadPort);
        dest.writeString(urlType);
    }
    
    public InternetTestUrlInfo()
    {
        super();
    }
    
    /**
     * The JSON keys are lower camel case, such as "downloadUrl", unlike the capitalised keys in
     * GetSegmentSpeedResult. A missing key gives an empty string rather than null, because
     * optString falls back to "".
     */
    public InternetTestUrlInfo(JSONObject jsonObject)
    {
        super();
        downloadUrl = jsonObject.optString("downloadUrl");
        downloadPort = jsonObject.optString("downloadPort");
        uploadUrl = jsonObject.optString("uploadUrl");
        uploadPort = jsonObject.optString("uploadPort");
        urlType = jsonObject.optString("urlType");
    }
    
    /**
     * Mirrors writeToParcel step for step: downloadUrl, downloadPort, uploadUrl, uploadPort,
     * urlType.
     */
    protected InternetTestUrlInfo(Parcel in)
    {
        super();
        downloadUrl = in.readString();
        downloadPort = in.readString();
        uploadUrl = in.readString();
        uploadPort = in.readString();
        urlType = in.readString();
    }
    
    public String getDownloadUrl()
    {
        return downloadUrl;
    }
    
    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }
    
    /**
     * Ports are kept as text, so a value such as "8080" stays the string "8080" and is never
     * parsed or checked.
     */
    public String getDownloadPort()
    {
        return downloadPort;
    }
    
    public void setDownloadPort(String downloadPort)
    {
        this.downloadPort = downloadPort;
    }
    
    public String getUploadUrl()
    {
        return uploadUrl;
    }
    
    public void setUploadUrl(String uploadUrl)
    {
        this.uploadUrl = uploadUrl;
    }
    
    public String getUploadPort()
    {
        return uploadPort;
    }
    
    public void setUploadPort(String uploadPort)
    {
        this.uploadPort = uploadPort;
    }
    
    public String getUrlType()
    {
        return urlType;
    }
    
    public void setUrlType(String urlType)
    {
        this.urlType = urlType;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
}
