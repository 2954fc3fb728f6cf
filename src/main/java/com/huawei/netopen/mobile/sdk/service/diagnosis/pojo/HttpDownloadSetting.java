/*
 * Holds a list of HTTP download URLs. Setting the list registers each entry with
 * RestUtil.addTrustedUrl. Because CREATOR also goes through setUrl, restoring from a Parcel
 * registers the URLs as well. The list is written to JSON as a "url" array and to a Parcel with
 * writeList.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK对外暴露Http 下载设置类
 */
public class HttpDownloadSetting implements Parcelable, IJSONObject
{
    public static final Parcelable.Creator<HttpDownloadSetting> CREATOR = new Parcelable.Creator<HttpDownloadSetting>()
    {
        @Override
        public HttpDownloadSetting[] newArray(int size)
        {
            return new HttpDownloadSetting[size];
        }
        
        @Override
        public HttpDownloadSetting createFromParcel(Parcel source)
        {
            HttpDownloadSetting httpDownloadSetting = new HttpDownloadSetting();
            // Routing through setUrl, not a field assignment, means every URL read from the Parcel
            // is passed to RestUtil.addTrustedUrl as well.
            httpDownloadSetting.setUrl(source.readArrayList(String.class.getClassLoader()));
            return httpDownloadSetting;
        }
    };
    
    private List<String> url;
    
    /**
     * @return Returns the url.
     */
    public List<String> getUrl()
    {
        return url;
    }
    
    /**
     * @param url The url to set.
     */
    public void setUrl(List<String> url)
    {
        // The list is kept by reference, not copied. Only the entries present when this method
        // runs are passed to RestUtil, so URLs added to the list afterwards are stored but never
        // registered. A null list is stored and registers nothing.
        this.url = url;
        if (url == null)
        {
            return;
        }
        for(String strUrl : url)
        {
            RestUtil.addTrustedUrl(strUrl);
        }
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject httpDownloadSettingJSONObject = new JSONObject();
        // A null list yields an empty JSON object with no "url" key. An empty list yields "url" as
        // an empty array.
        if (this.url != null)
        {
            try
            {
                JSONArray urlJSONArray = new JSONArray();
                for (String strUrl : this.url)
                {
                    urlJSONArray.put(strUrl);
                }
                httpDownloadSettingJSONObject.put("url", urlJSONArray);
            }
            catch (JSONException e)
            {
                Logger.error("HttpDownloadSetting", "toJSONObject JSONException");
            }
        }
        return httpDownloadSettingJSONObject;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeList accepts null, and CREATOR's readArrayList then gives null back, which setUrl
        // accepts without registering anything.
        dest.writeList(this.url);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
