/*
 * Carries one gateway upgrade record (target version, current version, an UpgradeState and a text
 * description) between Android components as a Parcelable. writeToParcel and CREATOR must stay in
 * lockstep: both handle target version, state, description and current version in that order. A
 * Parcel holds no field names, so any mismatch would shift every later value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayUpgradeInfo implements Parcelable {
    public static final Creator<GatewayUpgradeInfo> CREATOR = new Creator<GatewayUpgradeInfo>() {
        @Override
        public GatewayUpgradeInfo createFromParcel(Parcel in) {
            GatewayUpgradeInfo gatewayUpgradeInfo = new GatewayUpgradeInfo();
            gatewayUpgradeInfo.setTargetVersion(in.readString());
            // The state goes through writeValue/readValue, which tag the value with its type, so a
            // null state is written and read back as null instead of failing.
            gatewayUpgradeInfo.setUpgradeState((UpgradeState) in.readValue(UpgradeState.class.getClassLoader()));
            gatewayUpgradeInfo.setUpgradeDesc(in.readString());
            gatewayUpgradeInfo.setCurrentVersion(in.readString());
            return gatewayUpgradeInfo;
        }

        @Override public GatewayUpgradeInfo[] newArray(int size) {
            return new GatewayUpgradeInfo[size];
        }
    };

    private String targetVersion;

    private UpgradeState upgradeState;

    private String upgradeDesc;

    private String currentVersion;

    @Override
    public int describeContents() {
        // Zero means none of the fields is a file descriptor needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetVersion);
        dest.writeValue(upgradeState);
        dest.writeString(upgradeDesc);
        dest.writeString(currentVersion);
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public UpgradeState getUpgradeState() {
        return upgradeState;
    }

    public void setUpgradeState(UpgradeState upgradeState) {
        this.upgradeState = upgradeState;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * 网关升级状态
     */
    public enum UpgradeState {
        SUCCESS, FAILED, OUT_OF_DATE
    }
}
