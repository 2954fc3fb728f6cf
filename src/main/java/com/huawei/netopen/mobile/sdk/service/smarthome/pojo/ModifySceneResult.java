/*
 * Returns the scene id from a scene change together with the success flag inherited from
 * BaseResult, and parcels only these two values.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * modify scene result
 */

public class ModifySceneResult extends BaseResult implements Parcelable {

    private String sceneId;

    public static final Parcelable.Creator<ModifySceneResult> CREATOR = new Parcelable.Creator<ModifySceneResult>() {
        @Override
        public ModifySceneResult[] newArray(int size) {
            return new ModifySceneResult[size];
        }

        @Override
        public ModifySceneResult createFromParcel(Parcel source) {
            ModifySceneResult value = new ModifySceneResult();

            value.setSceneId(source.readString());
            // The success flag is read as a byte after the scene id, matching writeToParcel; any
            // non-zero byte means success.
            value.setSuccess(source.readByte() != 0);

            return value;
        }
    };

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sceneId);
        // isSuccess is encoded as 1 or 0, so the reader's non-zero test restores the same boolean.
        dest.writeByte((byte) (this.isSuccess() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
