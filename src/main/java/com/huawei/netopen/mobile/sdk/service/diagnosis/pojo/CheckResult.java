/*
 * Holds the outcome of one diagnosis item: its id, a CheckStatus, an integer score, a failure
 * reason and a list of CheckResultDetail entries. Instances are built from a JSON object, from a
 * Parcel through CREATOR, or through the setters. They are turned back into JSON with toJSONObject
 * or flattened with writeToParcel. The Parcel reader and writer share a fixed field order: id,
 * status, score, reason, then detail list.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断结果实体
 */
public class CheckResult implements Parcelable, IJSONObject
{
    public static final Parcelable.Creator<CheckResult> CREATOR = new Parcelable.Creator<CheckResult>()
    {
        @Override
        public CheckResult[] newArray(int size)
        {
            return new CheckResult[size];
        }
        
        @Override
        public CheckResult createFromParcel(Parcel source)
        {
            // Reads fields in exactly the order writeToParcel writes them. The status comes back
            // through readValue because writeToParcel uses writeValue for the enum. The detail
            // list is restored with CheckResultDetail's class loader so its elements can be
            // rebuilt.
            CheckResult checkResult = new CheckResult();
            checkResult.setCheckItemId(source.readString());
            checkResult.setCheckStatus((CheckStatus) source.readValue(CheckStatus.class.getClassLoader()));
            checkResult.setScore(source.readInt());
            checkResult.setFailReason(source.readString());
            checkResult.setCheckResultDetailList(source.readArrayList(CheckResultDetail.class.getClassLoader()));
            return checkResult;
        }
    };
    
    private String checkItemId;
    
    private CheckStatus checkStatus;
    
    private int score;
    
    private String failReason;

    private List<CheckResultDetail> checkResultDetailList;

    public CheckResult()
    {
    	//空的构造函数
    }
    
    /**
     * 根据Json构建该类实例
     * 
     * @param checkResultJSON
     */
    public CheckResult(JSONObject checkResultJSON)
    {
        // optString returns an empty string, not null, when a key is missing, so string fields
        // built here are never null.
        this.checkItemId = checkResultJSON.optString("checkItemId");
        // Maps the status text by exact, case-sensitive match. Any other value, such as
        // "checking", "DONE" or a missing key, leaves checkStatus null.
        if (checkResultJSON.optString("checkStatus").equals("NOTSTARTED"))
        {
            this.checkStatus = CheckStatus.NOTSTARTED;
        }
        else if (checkResultJSON.optString("checkStatus").equals("CHECKING"))
        {
            this.checkStatus = CheckStatus.CHECKING;
        }
        else if (checkResultJSON.optString("checkStatus").equals("SUCCESS"))
        {
            this.checkStatus = CheckStatus.SUCCESS;
        }
        else if (checkResultJSON.optString("checkStatus").equals("FAILED"))
        {
            this.checkStatus = CheckStatus.FAILED;
        }
        // A missing or non-numeric score becomes 0 through optInt.
        this.score = checkResultJSON.optInt("score");
        this.failReason = checkResultJSON.optString("failReason");
        
        // Entries that are not JSON objects are skipped, and a missing array gives an empty list.
        // So after this constructor checkResultDetailList is never null, even though the setter
        // and the Parcel path may set it to null.
        JSONArray checkResultArrayList = checkResultJSON.optJSONArray("checkResultDetailList");
        List<CheckResultDetail> checkResultDetails = new ArrayList<>();
        if (checkResultArrayList != null)
        {
            for (int i = 0; i < checkResultArrayList.length(); i++)
            {
                if (checkResultArrayList.optJSONObject(i) != null)
                {
                    CheckResultDetail checkResultDetail = new CheckResultDetail(checkResultArrayList.optJSONObject(i));
                    checkResultDetails.add(checkResultDetail);
                }
            }
        }
        this.checkResultDetailList = checkResultDetails;
    }
    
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
    
    /**
     * 获取检查项状态
     * 
     * @return
     */
    public CheckStatus getCheckStatus()
    {
        return checkStatus;
    }
    
    /**
     * 设置检查项状态
     * 
     * @param checkStatus
     */
    public void setCheckStatus(CheckStatus checkStatus)
    {
        this.checkStatus = checkStatus;
    }
    
    /**
     * 获取检查项分数
     * 
     * @return
     */
    public int getScore()
    {
        return score;
    }
    
    /**
     * 设置检查项分数
     * 
     * @param score
     */
    public void setScore(int score)
    {
        this.score = score;
    }
    
    /**
     * 获取检测错误原因
     * 
     * @return
     */
    public String getFailReason()
    {
        return failReason;
    }
    
    /**
     * 设置检测错误原因
     * 
     * @param failReason
     */
    public void setFailReason(String failReason)
    {
        this.failReason = failReason;
    }
    
    /**
     * 获取检查结果列表
     * 
     * @return
     */
    public List<CheckResultDetail> getCheckResultDetailList()
    {
        return checkResultDetailList;
    }
    
    /**
     * 设置检查结果列表
     * 
     * @param checkResultDetailList
     */
    public void setCheckResultDetailList(List<CheckResultDetail> checkResultDetailList)
    {
        this.checkResultDetailList = checkResultDetailList;
    }
    
    /**
     * 将该对象转换为诊断的Json
     * 
     * @return checkResultJSON
     */
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject checkResultJSON = new JSONObject();
        try
        {
            checkResultJSON.put("checkItemId", this.checkItemId);
            // The enum is passed as an object value, so the JSON carries the constant itself. A
            // null status removes the key, as org.json does for any null value.
            checkResultJSON.put("checkStatus", this.checkStatus);
            checkResultJSON.put("score", this.score);
            checkResultJSON.put("failReason", this.failReason);
            JSONArray checkResultDetailList = new JSONArray();
            // A null list still produces an empty "checkResultDetailList" array, and null elements
            // are skipped. For example, a list of [detail, null] yields a one-element array.
            if (this.checkResultDetailList != null)
            {
                for (CheckResultDetail checkResultDetail : this.checkResultDetailList)
                {
                    if (checkResultDetail != null)
                    {
                        checkResultDetailList.put(checkResultDetail.toJSONObject());
                    }
                }
                
            }
            checkResultJSON.put("checkResultDetailList", checkResultDetailList);
            
        }
        catch (JSONException e)
        {
            Logger.error("CheckResult", "toJSONObject JSONException");
        }
        return checkResultJSON;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes fields in the order CREATOR reads them. The score is a primitive int, so it
        // always has a value, with 0 as the default.
        dest.writeString(this.checkItemId);
        dest.writeValue(this.checkStatus);
        dest.writeInt(this.score);
        dest.writeString(this.failReason);
        dest.writeList(this.checkResultDetailList);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
