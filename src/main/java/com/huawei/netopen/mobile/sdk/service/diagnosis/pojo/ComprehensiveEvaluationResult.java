/*
 * Holds one complete wifi evaluation: a numeric id, a cloud-assigned evaluationResultId, user and
 * device info, an optional floor plan, and at most one SingleFrequencyBandEvaluationResult per
 * WiFiTestGroup key. It can be filled from the SDK's own JSON through the constructor, or from the
 * cloud's hyphenated JSON through cloudJson2Instance. It is written back as SDK JSON with
 * toJSONObject or as the cloud request body with toCloudJSONObject. The two JSON shapes differ:
 * the SDK form keys the map by group name, while the cloud form lists groups in an array, each
 * tagged with a "group" field. Only id, userInfo and the map go through the Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * wifi网络综合评估结果信息
 */
public class ComprehensiveEvaluationResult implements Parcelable, ICloudJSONObject, IJSONObject
{
    public static final Parcelable.Creator<ComprehensiveEvaluationResult> CREATOR = new Parcelable.Creator<ComprehensiveEvaluationResult>()
    {
        @Override
        public ComprehensiveEvaluationResult[] newArray(int size)
        {
            return new ComprehensiveEvaluationResult[size];
        }
        
        @Override
        public ComprehensiveEvaluationResult createFromParcel(Parcel source)
        {
            // Reads the same three values writeToParcel writes, in the same order. A null id was
            // written as 0, so it comes back as 0L and not null.
            ComprehensiveEvaluationResult comprehensiveEvalutationResult = new ComprehensiveEvaluationResult();
            comprehensiveEvalutationResult.setId(source.readLong());
            comprehensiveEvalutationResult.setUserInfo((ComprehensiveEvaluationUserInfo) source.readValue(ComprehensiveEvaluationUserInfo.class.getClassLoader()));
            comprehensiveEvalutationResult.setEvaluationResultList(source.readHashMap(SingleFrequencyBandEvaluationResult.class.getClassLoader()));
            return comprehensiveEvalutationResult;
        }
    };
    
    /**
     * Boxed Long, so it may be null. writeToParcel and toJSONObject each handle null in their own
     * way.
     */
    private Long id;

    private String evaluationResultId;
    
    private ComprehensiveEvaluationUserInfo userInfo;
    
    private WiFiTestFloorPlan floorPlanInfo;
    
    /**
     * Keyed by WiFiTestGroup. Only DONE_BEFORE and DONE_AFTER are filled by the two JSON readers
     * in this class.
     */
    private Map<WiFiTestGroup, SingleFrequencyBandEvaluationResult> evaluationResultList;
    
    public ComprehensiveEvaluationResult()
    {
    	//空的构造函数
    }

    /**
     * 构造方法
     * 
     * @param comprehensiveEvaluationResultJSONObject
     */
    public ComprehensiveEvaluationResult(JSONObject comprehensiveEvaluationResultJSONObject)
    {
        // A missing id becomes 0 through optLong, so the JSON constructor never leaves id null.
        this.id = comprehensiveEvaluationResultJSONObject.optLong("id");
        this.evaluationResultId = comprehensiveEvaluationResultJSONObject.optString("evaluationResultId");
        // A user info object is always created, even when "userInfo" is absent; in that case both
        // of its ids stay null. This matters later because cloudJson2Instance only updates
        // userInfo when it is non-null.
        ComprehensiveEvaluationUserInfo comprehensiveEvaluationUserInfo = new ComprehensiveEvaluationUserInfo();
        if (null != comprehensiveEvaluationResultJSONObject.optJSONObject("userInfo"))
        {
            comprehensiveEvaluationUserInfo.setUserId(comprehensiveEvaluationResultJSONObject.optJSONObject("userInfo")
                .optString("userId"));
            comprehensiveEvaluationUserInfo.setDeviceId(comprehensiveEvaluationResultJSONObject.optJSONObject("userInfo")
                .optString("deviceId"));
        }
        this.userInfo = comprehensiveEvaluationUserInfo;
        // The map is always created here, so the toJSONObject and toCloudJSONObject loops work on
        // objects built by this constructor. A group key present with a non-object value adds no
        // entry.
        this.evaluationResultList = new HashMap<WiFiTestGroup, SingleFrequencyBandEvaluationResult>();
        JSONObject wiFiTestGroupMapJSONObject = comprehensiveEvaluationResultJSONObject.optJSONObject("evaluationResultList");
        if (null != wiFiTestGroupMapJSONObject
            && wiFiTestGroupMapJSONObject.has(WiFiTestGroup.DONE_BEFORE.name()))
        {
            JSONObject singleFrequencyBandEvaluationResultJSONObject = wiFiTestGroupMapJSONObject.optJSONObject(WiFiTestGroup.DONE_BEFORE.name());
            if (null != singleFrequencyBandEvaluationResultJSONObject)
            {
                SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult = new SingleFrequencyBandEvaluationResult(singleFrequencyBandEvaluationResultJSONObject);
                this.evaluationResultList.put(WiFiTestGroup.DONE_BEFORE, singleFrequencyBandEvaluationResult);
            }
        }
        if (null != wiFiTestGroupMapJSONObject
            && wiFiTestGroupMapJSONObject.has(WiFiTestGroup.DONE_AFTER.name()))
        {
            JSONObject singleFrequencyBandEvaluationResultJSONObject = wiFiTestGroupMapJSONObject.optJSONObject(WiFiTestGroup.DONE_AFTER.name());
            if (null != singleFrequencyBandEvaluationResultJSONObject)
            {
                SingleFrequencyBandEvaluationResult singleFrequencyBandEvaluationResult = new SingleFrequencyBandEvaluationResult(singleFrequencyBandEvaluationResultJSONObject);
                this.evaluationResultList.put(WiFiTestGroup.DONE_AFTER, singleFrequencyBandEvaluationResult);
            }
        }
    }
    
    public ComprehensiveEvaluationResult cloudJson2Instance(JSONObject cloudJSON)
    {
        // A null input returns this unchanged, so calls can be chained without a separate null
        // check.
        if (null == cloudJSON)
        {
            return this;
        }

        try
        {
            this.evaluationResultId = cloudJSON.optString("evaluation-result-id");
            // With the default constructor userInfo is null, so "user-id" and "device-id" are
            // ignored unless setUserInfo was called first.
            if (null != this.userInfo)
            {
                this.userInfo.setUserId(cloudJSON.optString("user-id"));
                this.userInfo.setDeviceId(cloudJSON.optString("device-id"));
            }

            // getJSONArray throws if the key is missing or not an array. The catch below then logs
            // it and keeps the fields already set, such as evaluationResultId.
            JSONArray wiFiTestGroupJSONArray = cloudJSON.getJSONArray("evaluation-group-lists");
            if (null != wiFiTestGroupJSONArray)
            {
                for (int i = 0; i < wiFiTestGroupJSONArray.length(); i++)
                {
                    JSONObject groupJson = wiFiTestGroupJSONArray.getJSONObject(i);
                    String id = groupJson.optString("id");
                    String evaluationScore = groupJson.optString("evaluation-score");
                    long testDate = groupJson.optLong("test-date");

                    SingleFrequencyBandEvaluationResult evaluationResult = new SingleFrequencyBandEvaluationResult();
                    // An empty id becomes 0, and any other text is parsed as a long. A score that
                    // is empty or not numeric throws NumberFormatException. That exception ends
                    // the loop, but groups already stored are kept.
                    evaluationResult.setId(StringUtils.isEmpty(id) ? 0 : Long.parseLong(id));
                    evaluationResult.setEvaluationScore(Integer.parseInt(evaluationScore));
                    // test-date is read as seconds and turned into milliseconds. For example, 60
                    // becomes a Date 60000 ms after the epoch, and a missing value gives the epoch
                    // itself.
                    evaluationResult.setTestDate(new Date(testDate * 1000L));

                    if (null == this.evaluationResultList)
                    {
                        this.evaluationResultList = new HashMap<WiFiTestGroup, SingleFrequencyBandEvaluationResult>();
                    }

                    // Groups other than DONE_BEFORE and DONE_AFTER are dropped. If a group appears
                    // twice, the later entry replaces the earlier one in the map.
                    if (groupJson.optString("group").equals(WiFiTestGroup.DONE_BEFORE.name()))
                    {
                        this.evaluationResultList.put(WiFiTestGroup.DONE_BEFORE, evaluationResult);
                    }
                    else if (wiFiTestGroupJSONArray.getJSONObject(i).optString("group")
                        .equals(WiFiTestGroup.DONE_AFTER.name()))
                    {
                        this.evaluationResultList.put(WiFiTestGroup.DONE_AFTER, evaluationResult);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            Logger.error("ComprehensiveEvaluationResult",
                "cloudJson2Instance JSONException" + e.getMessage());
        }
        catch (NumberFormatException e)
        {
            Logger.error("ComprehensiveEvaluationResult",
                "cloudJson2Instance NumberFormatException" + e.getMessage());
        }
        
        return this;
    }
    
    /**
     * 获取一次综合测试评估的结果列表
     * 
     * @return 返回所有的wifi网络测试综合评估结果
     */
    public Map<WiFiTestGroup, SingleFrequencyBandEvaluationResult> getEvaluationResultList()
    {
        return evaluationResultList;
    }
    
    /**
     * @param evaluationResultList The evaluationResultList to set
     */
    public void setEvaluationResultList(Map<WiFiTestGroup, SingleFrequencyBandEvaluationResult> evaluationResultList)
    {
        this.evaluationResultList = evaluationResultList;
    }
    
    /** 获取用户信息
     * @return 返回用户信息实体
     */
    public ComprehensiveEvaluationUserInfo getUserInfo()
    {
        return userInfo;
    }
    
    /**
     * 设置用户信息
     * 
     * @param userInfo 用户信息实体
     */
    public void setUserInfo(ComprehensiveEvaluationUserInfo userInfo)
    {
        this.userInfo = userInfo;
    }
    
    /**
     * 获取本次综合评估的id
     * 
     * @return 返回综合评估的id
     */
    public Long getId()
    {
        return id;
    }
    
    /**
     * 设置综合评估的id
     * 
     * @param id 综合评估的id
     */
    public void setId(Long id)
    {
        this.id = id;
    }
    
    /**
     * eva时需要的id(云端下发)
     * @param evaluationResultId
     */
    public void setEvaluationResultId(String evaluationResultId) {
        this.evaluationResultId = evaluationResultId;
    }

    /**
     * 获取eva时需要的id(云端下发)
     * @return
     */
    public String getEvaluationResultId() {
        return evaluationResultId;
    }
    
    /** 获取floorPlanInfo
     * @return 返回floorPlanInfo
     */
    public WiFiTestFloorPlan getFloorPlanInfo() {
        return floorPlanInfo;
    }
    
    /** 设置floorPlanInfo
     * @param floorPlanInfo floorPlanInfo
     */
    public void setFloorPlanInfo(WiFiTestFloorPlan floorPlanInfo) {
        this.floorPlanInfo = floorPlanInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Parcel cannot write a null long, so a null id is stored as 0.
        parcel.writeLong(null == this.id ? 0L : this.id);
        parcel.writeValue(this.userInfo);
        parcel.writeMap(this.evaluationResultList);
    }
    
    /**
     * 将该对象转换为诊断的Json
     * 
     * @return Json对象
     */
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject comprehensiveEvaluationResultJSONObject = new JSONObject();
        try
        {
            comprehensiveEvaluationResultJSONObject.put("id", this.id);
            comprehensiveEvaluationResultJSONObject.put("evaluationResultId", this.evaluationResultId);
            // A null userInfo removes the "userInfo" key, because org.json drops null values.
            // floorPlanInfo is written only when set.
            comprehensiveEvaluationResultJSONObject.put("userInfo", null == this.userInfo ? null : this.userInfo.toJSONObject());
            if (null != this.floorPlanInfo) {
                comprehensiveEvaluationResultJSONObject.put("floorPlanInfo", this.floorPlanInfo.toJSONObject());
            }
            JSONObject wiFiTestGroupMapJSONObject = new JSONObject();
            // This loop dereferences evaluationResultList, so it needs a non-null map. The JSON
            // constructor always supplies one. Each key is written by its enum name, which is the
            // same form the constructor looks up with has(...name()).
            for (Map.Entry<WiFiTestGroup, SingleFrequencyBandEvaluationResult> evaluationResult : this.evaluationResultList.entrySet())
            {
                wiFiTestGroupMapJSONObject.put(evaluationResult.getKey().name(),
                    evaluationResult.getValue().toJSONObject());
            }
            comprehensiveEvaluationResultJSONObject.put("evaluationResultList", wiFiTestGroupMapJSONObject);
        }
        catch (JSONException jsonException)
        {
            Logger.error("SinglePointTestResult JSONException", jsonException.getMessage());
        }
        
        return comprehensiveEvaluationResultJSONObject;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject comprehensiveEvalutionResultJSONObject = new JSONObject();
        try
        {
            JSONObject evaluationResultJSONObject = new JSONObject();
            evaluationResultJSONObject.put("id", this.id);
            evaluationResultJSONObject.put("user-id", null == this.userInfo ? null : this.userInfo.getUserId());
            evaluationResultJSONObject.put("device-id", null == this.userInfo ? null : this.userInfo.getDeviceId());
            // test-user is not stored in this object; it is read from shared preferences under
            // "account" each time this method runs.
            evaluationResultJSONObject.put("test-user", BaseSharedPreferences.getString("account"));
            JSONArray groupResultsJSONArray = new JSONArray();
            // Each group's own cloud JSON gets a "group" field with the enum name.
            // cloudJson2Instance matches that field when reading the cloud reply.
            for (Map.Entry<WiFiTestGroup, SingleFrequencyBandEvaluationResult> groupResultEntry : this.evaluationResultList.entrySet())
            {
                JSONObject groupResultJSONObject = groupResultEntry.getValue().toCloudJSONObject();
                groupResultJSONObject.put("group", groupResultEntry.getKey().name());
                groupResultsJSONArray.put(groupResultJSONObject);
            }
            evaluationResultJSONObject.put("evaluation-group-lists", groupResultsJSONArray);
            // The whole payload is nested under "evaluation-result". cloudJson2Instance, by
            // contrast, expects the fields at the top level of its input.
            comprehensiveEvalutionResultJSONObject.put("evaluation-result", evaluationResultJSONObject);
        }
        catch (JSONException jsonException)
        {
            Logger.error("SinglePointTestResult JSONException", jsonException.getMessage());
        }
        
        return comprehensiveEvalutionResultJSONObject;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
