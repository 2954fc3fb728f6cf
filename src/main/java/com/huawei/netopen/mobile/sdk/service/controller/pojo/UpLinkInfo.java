/*
 * Groups an uplink's LED state, its optical module details and a list of WAN entries, and parcels
 * them for passing between Android components. The list and module fields start non-null, as an
 * empty list and a fresh PonInformation, so a new instance can be read without null checks until a
 * setter replaces them. writeToParcel writes the LED value, then the optical module, then the
 * list, and CREATOR reads them back in that order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpLinkInfo implements Parcelable {

    /**
     * led状态名称 协议返回值，long类型
     *
     */
    public enum LedStatus {
        /**
         * Each constant carries the long the protocol uses, 0 for off and 1 for on; the ledStatus
         * field below holds that raw long, not the enum.
         */
        LedStatusOFF(0),
        LedStatusON(1);
        private long value;

        LedStatus(long value) {
            this.value = value;
        }

        public final long getValue() {
            return this.value;
        }
    }

    public static final Parcelable.Creator<UpLinkInfo> CREATOR = new Creator<UpLinkInfo>() {

        @Override
        public UpLinkInfo[] newArray(int size) {
            return new UpLinkInfo[size];
        }

        @Override
        public UpLinkInfo createFromParcel(Parcel source) {
            UpLinkInfo info = new UpLinkInfo();
            // read in the same order as writeToParcel
            info.setLedStatus(source.readLong());
            // Reads the module second because writeToParcel writes it second; the PonInformation
            // class loader lets the nested Parcelable be rebuilt.
            info.setOpticalModule((PonInformation) source.readParcelable(PonInformation.class.getClassLoader()));
            // readArrayList returns a new list whose items are rebuilt with the WANInfo class
            // loader, and it replaces the default empty list.
            info.setwANStatusList(source.readArrayList(WANInfo.class.getClassLoader()));
            return info;
        }
    };

    private long ledStatus;

    private List<WANInfo> wanStatusList = new ArrayList<>();

    private PonInformation opticalModule = new PonInformation();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ledStatus);
        dest.writeParcelable(opticalModule, flags);
        // writeList writes each element through writeValue, so each WANInfo goes through its own
        // writeToParcel.
        dest.writeList(wanStatusList);

    }

    public long getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(long ledStatus) {
        this.ledStatus = ledStatus;
    }

    public List<WANInfo> getwANStatusList() {
        return wanStatusList;
    }

    public void setwANStatusList(List<WANInfo> wANStatusList) {
        // Stores the given reference itself, so passing null replaces the empty default with null.
        this.wanStatusList = wANStatusList;
    }

    public PonInformation getOpticalModule() {
        return opticalModule;
    }

    public void setOpticalModule(PonInformation opticalModule) {
        this.opticalModule = opticalModule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
