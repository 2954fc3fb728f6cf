/*
 * Models one diagnosis item by its checkItemId, which can travel between Android components
 * through a Parcel or be written out as a JSON object. The Parcel form holds just that one string,
 * and the JSON form uses the key "checkItemId".
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断项实体
 */
public class CheckItemInfo implements Parcelable, IJSONObject
{
    private static final String logTag = "CheckItemInfo";
    
    /**
     * Rebuilds an instance by reading one string, which matches the single writeString in
     * writeToParcel. If fields are ever added, both sides must read and write them in the same
     * order.
     */
    public static final Parcelable.Creator<CheckItemInfo> CREATOR = new Parcelable.Creator<CheckItemInfo>()
    {
        
        @Override
        public CheckItemInfo[] newArray(int size)
        {
            return new CheckItemInfo[size];
        }
        
        @Override
        public CheckItemInfo createFromParcel(Parcel source)
        {
            CheckItemInfo checkItem = new CheckItemInfo();
            checkItem.setCheckItemId(source.readString());
            return checkItem;
        }
    };
    
    private String checkItemId;
    
    /**
     * 获取检查项id
     * 
     * @return
     */
    public String getCheckItemId()
    {
        return checkItemId;
    }
    
    /**
     * 设置检查项id
     * 
     * @param checkItemId
     */
    public void setCheckItemId(String checkItemId)
    {
        this.checkItemId = checkItemId;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        // A null checkItemId leaves the key out, since org.json drops a key that is put with a
        // null value. A JSONException is logged and the object is returned as far as it was
        // filled.
        JSONObject checkItemJSON = new JSONObject();
        try
        {
            checkItemJSON.put("checkItemId", this.checkItemId);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return checkItemJSON;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.checkItemId);
        
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
