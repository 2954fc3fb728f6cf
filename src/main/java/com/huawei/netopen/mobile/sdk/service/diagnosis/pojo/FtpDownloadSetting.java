/*
 * Holds the address, user name and password for an FTP download. It can be passed through a Parcel
 * or written as a JSON object. Both forms carry all three strings, and the Parcel form keeps a
 * fixed order: url, userName, password. Unlike HttpDownloadSetting, setting the url here only
 * stores it; nothing else is called.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK对外暴露FTP 下载设置类
 */
public class FtpDownloadSetting implements Parcelable, IJSONObject
{
    public static final Parcelable.Creator<FtpDownloadSetting> CREATOR = new Parcelable.Creator<FtpDownloadSetting>()
    {
        @Override
        public FtpDownloadSetting[] newArray(int size)
        {
            return new FtpDownloadSetting[size];
        }
        
        @Override
        public FtpDownloadSetting createFromParcel(Parcel source)
        {
            // Reads url, userName and password in the order writeToParcel writes them. A change to
            // one side must be mirrored on the other, or the fields would shift into one another.
            FtpDownloadSetting ftpDownloadSetting = new FtpDownloadSetting();
            ftpDownloadSetting.setUrl(source.readString());
            ftpDownloadSetting.setUserName(source.readString());
            ftpDownloadSetting.setPassword(source.readString());
            return ftpDownloadSetting;
        }
    };
    
    private String url;
    
    private String userName;
    
    private String password;
    
    /**
     * @return Returns the url.
     */
    public String getUrl()
    {
        return url;
    }
    
    /**
     * @param url The url to set.
     */
    public void setUrl(String url)
    {
        this.url = url;
    }
    
    /**
     * @return Returns the userName.
     */
    public String getUserName()
    {
        return userName;
    }
    
    /**
     * @param userName The userName to set.
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    /**
     * @return Returns the password.
     */
    public String getPassword()
    {
        return password;
    }
    
    /**
     * @param password The password to set.
     */
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        // Null fields are omitted from the object, because org.json drops keys put with null. On
        // JSONException only a fixed message is logged, and the partly filled object is still
        // returned.
        JSONObject ftpDownloadSettingJSONObject = new JSONObject();
        try
        {
            ftpDownloadSettingJSONObject.put("url", this.url);
            ftpDownloadSettingJSONObject.put("userName", this.userName);
            ftpDownloadSettingJSONObject.put("password", this.password);
        }
        catch (JSONException e)
        {
            Logger.error("FtpDownloadSetting", "JSONException toJSONObject");
        }
        return ftpDownloadSettingJSONObject;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString keeps null values, so a field that was never set is still null after CREATOR
        // reads it back.
        dest.writeString(this.url);
        dest.writeString(this.userName);
        dest.writeString(this.password);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
