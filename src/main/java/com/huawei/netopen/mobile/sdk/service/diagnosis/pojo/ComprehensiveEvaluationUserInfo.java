/*
 * Carries the user id and device id tied to a wifi evaluation. ComprehensiveEvaluationResult fills
 * it from the "userInfo" JSON object or from the cloud's user-id and device-id fields. It writes
 * it back through toJSONObject, using the same userId and deviceId keys the result's JSON
 * constructor reads. In the Parcel form the two strings are always written and read as userId
 * first, then deviceId.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wifi网络综合评估用户信息类
 */
public class ComprehensiveEvaluationUserInfo implements Parcelable, IJSONObject
{
    public static final Parcelable.Creator<ComprehensiveEvaluationUserInfo> CREATOR = new Parcelable.Creator<ComprehensiveEvaluationUserInfo>()
    {
        @Override
        public ComprehensiveEvaluationUserInfo[] newArray(int size)
        {
            return new ComprehensiveEvaluationUserInfo[size];
        }
        
        @Override
        public ComprehensiveEvaluationUserInfo createFromParcel(Parcel source)
        {
            // Reads userId then deviceId, matching writeToParcel. The reads set the fields through
            // the setters, so an instance restored from a Parcel is indistinguishable from one
            // filled by hand.
            ComprehensiveEvaluationUserInfo comprehensiveEvaluationUserInfo = new ComprehensiveEvaluationUserInfo();
            comprehensiveEvaluationUserInfo.setUserId(source.readString());
            comprehensiveEvaluationUserInfo.setDeviceId(source.readString());
            return comprehensiveEvaluationUserInfo;
        }
    };
    
    private String userId;
    
    private String deviceId;
    
    /**
     * 获取用户id
     * 
     * @return 用户id
     */
    public String getUserId()
    {
        return userId;
    }
    
    /**
     * 设置用户id
     * 
     * @param userId 用户id
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    
    /**
     * 获取用户设备id
     * 
     * @return 用户设备id
     */
    public String getDeviceId()
    {
        return deviceId;
    }
    
    /**
     * 设置用户设备id
     * 
     * @param deviceId 用户设备id
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.userId);
        parcel.writeString(this.deviceId);
    }

    /**
     * 将该对象转换为诊断的Json
     * 
     * @return Json
     */
    @Override
    public JSONObject toJSONObject()
    {
        // A null userId or deviceId is left out of the output, since org.json removes keys put
        // with null.
        JSONObject comprehensiveEvaluationUserInfoJSONObject = new JSONObject();
        try
        {
            comprehensiveEvaluationUserInfoJSONObject.put("userId", this.userId);
            comprehensiveEvaluationUserInfoJSONObject.put("deviceId", this.deviceId);
        }
        catch (JSONException jsonException)
        {
            Logger.error("ComprehensiveEvaluationUserInfo JSONException ", jsonException.getMessage());
        }

        return comprehensiveEvaluationUserInfoJSONObject;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
