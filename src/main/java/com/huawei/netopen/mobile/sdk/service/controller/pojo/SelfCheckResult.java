/*
 * Records one self-check run: its result ID, whether it was acknowledged, when it ran and the
 * items it found, for transport by Android parcel or as JSON. The time is copied on the way in and
 * out, so callers never share the stored Date. The parcel sends the time as epoch milliseconds and
 * rebuilds the items through SelfCheckItem's CREATOR, while toJSONObject nests each item's own
 * JSON.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自检结果
 */
public class SelfCheckResult implements Parcelable, IJSONObject {
    private static final String TAG = SelfCheckResult.class.getSimpleName();

    /**
     * 结果ID
     */
    private String resultId;

    /**
     * 是否Acknowledge
     */
    private boolean acknowledge;

    /**
     * 结果时间
     */
    private Date dateTime;

    /**
     * 自检项列表
     */
    private List<SelfCheckItem> selfCheckItemList;

    protected SelfCheckResult(Parcel in) {
        resultId = in.readString();
        acknowledge = in.readByte() != 0;
        // The writer sends 0 for a null time, so such a result comes back as the epoch Date rather
        // than null.
        dateTime = new Date(in.readLong());
        // Items are rebuilt with SelfCheckItem.CREATOR, and a null list written out reads back as
        // null.
        selfCheckItemList = in.createTypedArrayList(SelfCheckItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultId);
        dest.writeByte((byte) (acknowledge ? 1 : 0));
        // A null time is written as 0 milliseconds so the long slot is still filled and later
        // fields stay aligned.
        dest.writeLong(dateTime == null ? 0L : dateTime.getTime());
        dest.writeTypedList(selfCheckItemList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelfCheckResult> CREATOR = new Creator<SelfCheckResult>() {

        @Override
        public SelfCheckResult createFromParcel(Parcel in) {
            return new SelfCheckResult(in);
        }

        @Override
        public SelfCheckResult[] newArray(int size) {
            return new SelfCheckResult[size];
        }
    };

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public boolean isAcknowledge() {
        return acknowledge;
    }

    public void setAcknowledge(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    public List<SelfCheckItem> getSelfCheckItemList() {
        return selfCheckItemList;
    }

    public void setSelfCheckItemList(List<SelfCheckItem> selfCheckItemList) {
        this.selfCheckItemList = selfCheckItemList;
    }

    public Date getDateTime() {
        // Returns a copy so callers cannot change the stored time.
        return (dateTime == null) ? null : new Date(dateTime.getTime());
    }

    public void setDateTime(Date dateTime) {
        // A null argument is ignored, so this setter cannot clear a time that is already set.
        if (null != dateTime) {
            this.dateTime = new Date(dateTime.getTime());
        }
    }

    public SelfCheckResult() {
        //Do Nothing
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resultId", resultId);
            jsonObject.put("acknowledge", acknowledge);
            // The time is sent as epoch milliseconds, or 0 when unset.
            jsonObject.put("dateTime", dateTime == null ? 0L : dateTime.getTime());
            // A null or empty list yields an empty array, so the selfCheckItemList key is always
            // present, and items keep their list order.
            if (null != selfCheckItemList && !selfCheckItemList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (SelfCheckItem item : selfCheckItemList) {
                    jsonArray.put(item.toJSONObject());
                }
                jsonObject.put("selfCheckItemList", jsonArray);
            } else {
                jsonObject.put("selfCheckItemList", new JSONArray());
            }
        } catch (JSONException e) {
            // On failure the error is logged and the partly filled object is returned.
            Logger.error(TAG, String.valueOf(e));
        }
        return jsonObject;
    }

}
