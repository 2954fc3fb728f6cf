/*
 * Holds a suggestion as a numeric code plus a suggestion text string. It writes them to a Parcel,
 * to JSON with camelCase keys, and to a cloud JSON form with hyphenated keys. The Parcel creator
 * reads the int code before the string, matching the order in writeToParcel.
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
 * 建议模型
 *
 */
public class WiFiTestSuggestion implements Parcelable, ICloudJSONObject, IJSONObject
{
    
    public static final Creator<WiFiTestSuggestion> CREATOR = new Creator<WiFiTestSuggestion>()
    {
        @Override
        public WiFiTestSuggestion[] newArray(int size)
        {
            return new WiFiTestSuggestion[size];
        }
        
        @Override
        public WiFiTestSuggestion createFromParcel(Parcel source)
        {
            // An object rebuilt from a Parcel always has a code, since readInt yields a value even
            // when it is the default 0; only the text can come back null.
            WiFiTestSuggestion suggestion = new WiFiTestSuggestion();
            suggestion.setSuggestionCode(source.readInt());
            suggestion.setSuggestionHTML(source.readString());
            return suggestion;
        }
    };
    
    /**
     * 建议码
     */
    private int suggestionCode;
    
    /**
     * 建议文本
     */
    private String suggestionHTML;
    
    public int getSuggestionCode()
    {
        return suggestionCode;
    }
    
    public void setSuggestionCode(int suggestionCode)
    {
        this.suggestionCode = suggestionCode;
    }
    
    public String getSuggestionHTML()
    {
        return suggestionHTML;
    }
    
    public void setSuggestionHTML(String suggestionHTML)
    {
        this.suggestionHTML = suggestionHTML;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(suggestionCode);
        dest.writeString(suggestionHTML);
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // suggestionCode is always present and is 0 when never set, while a null
            // suggestionHTML is left out because put removes a key whose value is null.
            json.put("suggestionCode", this.suggestionCode);
            json.put("suggestionHTML", this.suggestionHTML);
        }
        catch (JSONException e)
        {
            Logger.error("WiFiTestSuggestion", "WiFiTestSuggestion toJSONObject JSONException");
        }
        return json;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject json = new JSONObject();
        try
        {
            // Holds the same values as toJSONObject under the keys "suggestion-code" and
            // "suggestion-html".
            json.put("suggestion-code", this.suggestionCode);
            json.put("suggestion-html", this.suggestionHTML);
        }
        catch (JSONException e)
        {
            // Logs the same message text as toJSONObject, so the log line alone does not tell
            // which of the two methods failed.
            Logger.error("WiFiTestSuggestion", "WiFiTestSuggestion toJSONObject JSONException");
        }
        return json;
    }
}
