/*
 * Reports gateway upgrade progress as a double plus an UpgradeStatus, parceled in a fixed order:
 * writeToParcel writes the double first and then the status, and CREATOR reads them back the same
 * way.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayUpgradeProgressInfo implements Parcelable {
    public static final Creator<GatewayUpgradeProgressInfo> CREATOR = new Creator<GatewayUpgradeProgressInfo>() {
        @Override
        public GatewayUpgradeProgressInfo createFromParcel(Parcel in) {
            GatewayUpgradeProgressInfo gatewayUpgradeProgressInfo = new GatewayUpgradeProgressInfo();
            // No range is enforced on the progress value; whatever double was written, including
            // zero or a negative number, is read back unchanged.
            gatewayUpgradeProgressInfo.setProcess(in.readDouble());
            gatewayUpgradeProgressInfo.setUpgradeStatus((UpgradeStatus) in.readValue(UpgradeStatus.class.getClassLoader()));
            return gatewayUpgradeProgressInfo;
        }

        @Override public GatewayUpgradeProgressInfo[] newArray(int size) {
            return new GatewayUpgradeProgressInfo[size];
        }
    };

    private double process;

    private UpgradeStatus upgradeStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(process);
        // writeValue tags the enum, so a null status round-trips as null.
        dest.writeValue(upgradeStatus);
    }

    public double getProcess() {
        return process;
    }

    public void setProcess(double process) {
        this.process = process;
    }

    public UpgradeStatus getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(UpgradeStatus upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    /**
     * 网关升级状态
     */
    public enum UpgradeStatus {
        SUCCESSED, FAILED, PROCESSING
    }
}
