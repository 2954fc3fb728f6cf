/*
 * Carries the IDs of one self-check item, its optimization plan and its note, and offers them both
 * as an Android parcel and as a JSON object. The parcel writes and reads the three strings in one
 * fixed order, and toJSONObject uses the field names as keys. SelfCheckResult nests these objects
 * in its item list.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自检项
 */
public class SelfCheckItem implements Parcelable, IJSONObject {
    private static final String TAG = SelfCheckItem.class.getSimpleName();

    /**
     * 检查项ID
     */
    private String checkItemId;

    /**
     * 优化方案ID
     */
    private String optimizedItemId;

    /**
     * 备注内容ID
     */
    private String descriptionId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: check item, then optimization plan, then
        // note.
        dest.writeString(checkItemId);
        dest.writeString(optimizedItemId);
        dest.writeString(descriptionId);
    }

    public static final Creator<SelfCheckItem> CREATOR = new Creator<SelfCheckItem>() {

        @Override
        public SelfCheckItem createFromParcel(Parcel in) {
            return new SelfCheckItem(in);
        }

        @Override
        public SelfCheckItem[] newArray(int size) {
            return new SelfCheckItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getOptimizedItemId() {
        return optimizedItemId;
    }

    public void setOptimizedItemId(String optimizedItemId) {
        this.optimizedItemId = optimizedItemId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public SelfCheckItem() {
        //Do Nothing
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them.
     */
    protected SelfCheckItem(Parcel in) {
        checkItemId = in.readString();
        optimizedItemId = in.readString();
        descriptionId = in.readString();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null value removes the key, so an unset ID is left out of the
        // result rather than written as null.
        try {
            jsonObject.put("checkItemId", checkItemId);
            jsonObject.put("optimizedItemId", optimizedItemId);
            jsonObject.put("descriptionId", descriptionId);
        } catch (JSONException e) {
            Logger.error(TAG, String.valueOf(e));
        }
        return jsonObject;
    }
}
