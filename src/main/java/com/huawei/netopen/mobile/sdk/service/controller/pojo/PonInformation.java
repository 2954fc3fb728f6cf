/*
 * Holds readings from a device's PON optical module: temperature, working voltage, bias current,
 * and transmitted and received optical power. The readings are kept as strings, not parsed into
 * numbers, and travel through a Parcel as five strings in a fixed order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备PON口工作的电气信息。
 */
public class PonInformation implements Parcelable {

    /**
     * 模块温度
     */
    private String temperature;

    /**
     * 模块的工作电压
     */
    private String vottage;

    /**
     * 模块偏置电流
     */
    private String current;

    /**
     * PON模块发射的光功率
     */
    private String txPower;

    /**
     * PON模块接收的光功率
     */
    private String rxPower;

    public static final Parcelable.Creator<PonInformation> CREATOR = new Parcelable.Creator<PonInformation>() {

        @Override
        public PonInformation[] newArray(int size) {
            return new PonInformation[size];
        }

        @Override
        public PonInformation createFromParcel(Parcel source) {
            // Reads temperature, voltage, current, TX power and RX power in that order, the same
            // order writeToParcel uses. The TX and RX setters have upper-case names that differ
            // from the field names.
            PonInformation ponInformation = new PonInformation();
            ponInformation.setTemperature(source.readString());
            ponInformation.setVottage(source.readString());
            ponInformation.setCurrent(source.readString());
            ponInformation.setTXPower(source.readString());
            ponInformation.setRXPower(source.readString());
            return ponInformation;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString may receive null, which comes back as null, so missing readings are
        // preserved rather than turned into empty strings.
        dest.writeString(temperature);
        dest.writeString(vottage);
        dest.writeString(current);
        dest.writeString(txPower);
        dest.writeString(rxPower);
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getVottage() {
        return vottage;
    }

    public void setVottage(String vottage) {
        this.vottage = vottage;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getTXPower() {
        return txPower;
    }

    public void setTXPower(String txPower) {
        this.txPower = txPower;
    }

    public String getRXPower() {
        return rxPower;
    }

    public void setRXPower(String rxPower) {
        this.rxPower = rxPower;
    }

}
