/*
 * Represents one detail line of a diagnosis result: the object that was checked, a description and
 * an optimization id, all held as strings. It is created from JSON, as CheckResult's JSON
 * constructor does for each element of its detail array, or from a Parcel, as CheckResult's list
 * reader does. It converts back with toJSONObject using the same three key names, so JSON output
 * from this class can be read again by its JSON constructor.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断结果详情实体
 */
public class CheckResultDetail implements Parcelable, IJSONObject
{
    public static final Parcelable.Creator<CheckResultDetail> CREATOR = new Parcelable.Creator<CheckResultDetail>()
    {
        @Override
        public CheckResultDetail[] newArray(int size)
        {
            return new CheckResultDetail[size];
        }
        
        @Override
        public CheckResultDetail createFromParcel(Parcel source)
        {
            // Reads checkObject, description and optimizationId in the same order writeToParcel
            // writes them. Reordering either side would swap field values silently rather than
            // fail.
            CheckResultDetail checkResultDetail = new CheckResultDetail();
            checkResultDetail.setCheckObject(source.readString());
            checkResultDetail.setDescription(source.readString());
            checkResultDetail.setOptimizationId(source.readString());
            return checkResultDetail;
        }
    };
    
    private String checkObject;
    
    private String description;
    
    private String optimizationId;

    public CheckResultDetail()
    {
    	//空的构造函数
    }
    
    /**
     * 根据Json构建该类实例
     * 
     * @param checkResultJSON
     */
    public CheckResultDetail(JSONObject checkResultJSON)
    {
        // Missing keys become empty strings through optString, so an instance built here has no
        // null fields.
        this.checkObject = checkResultJSON.optString("checkObject");
        this.description = checkResultJSON.optString("description");
        this.optimizationId = checkResultJSON.optString("optimizationId");
    }
    
    /**
     * @return Returns the checkObject.
     */
    public String getCheckObject()
    {
        return checkObject;
    }
    
    /**
     * @param checkObject The checkObject to set.
     */
    public void setCheckObject(String checkObject)
    {
        this.checkObject = checkObject;
    }
    
    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * @param description The description to set.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * @return Returns the optimizationId.
     */
    public String getOptimizationId()
    {
        return optimizationId;
    }
    
    /**
     * @param optimizationId The optimizationId to set.
     */
    public void setOptimizationId(String optimizationId)
    {
        this.optimizationId = optimizationId;
    }
    
    /**
     * 将该对象转换为诊断的Json
     * 
     * @return checkResultDetailJSON
     */
    @Override
    public JSONObject toJSONObject()
    {
        // Fields that are null are not written, because org.json removes a key put with null. An
        // instance from the default constructor with nothing set therefore serializes to an empty
        // object.
        JSONObject checkResultDetailJSON = new JSONObject();
        try
        {
            checkResultDetailJSON.put("checkObject", this.checkObject);
            checkResultDetailJSON.put("description", this.description);
            checkResultDetailJSON.put("optimizationId", this.optimizationId);
        }
        catch (JSONException e)
        {
            Logger.error("CheckResultDetail", "toJSONObject JSONException", e);
        }
        return checkResultDetailJSON;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each string is written with writeString, which keeps null distinct from empty when read
        // back by readString in CREATOR.
        dest.writeString(this.checkObject);
        dest.writeString(this.description);
        dest.writeString(this.optimizationId);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
