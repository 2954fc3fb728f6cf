/*
 * Holds one wireless client's MAC, IP, SSID, power level and up and down speeds, filled from
 * either a space-separated text record or a Parcel. The string constructor splits the record into
 * positional "key:value" tokens and takes each value through extractValue, using 0 for numbers it
 * cannot parse. writeToParcel and CREATOR move the six fields in one fixed order, and toString
 * returns only the IP.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;

/**
 * 无线终端信息
 */
public class WifiDevice implements Parcelable {

    private static final String TAG = WifiDevice.class.getName();

    /**
     * 无线终端MAC地址
     */
    private String mac;

    /**
     * 无线终端IP地址
     */
    private String ip;

    /**
     * 无线终端所连接的SSID
     */
    private String ssid;

    private long powerLevel;

    /**
     * 上行速率
     */
    private int upSpeed;

    /**
     * 下行速率
     */
    private int downSpeed;

    public WifiDevice() {
    }

    /**
     * @param infoStr 以空格分隔的"键:值"字段
     */
    public WifiDevice(String infoStr) {
        // Tokens are taken by position, so fields must be separated by single spaces: two spaces
        // in a row give an empty token and shift every later field. A null infoStr throws here.
        String[] deviceInfo = infoStr.split(" ");
        Logger.debug(TAG, "pair.length = " + deviceInfo.length);
        // With fewer than four tokens every field keeps its default (null strings, zeros). Four or
        // five tokens fill mac, ip, ssid and power but leave both speeds at 0.
        if (deviceInfo.length >= 4) {
            setMac(extractValue(deviceInfo[0]));
            setIp(extractValue(deviceInfo[1]));
            // Double quotes are removed, so the token ssid:"home" yields home.
            setSsid(extractValue(deviceInfo[2]).replaceAll("\"", ""));
            try {
                // A non-numeric value such as power:abc throws NumberFormatException, which is
                // caught so the object is still built with power level 0.
                setPowerLevel(Long.parseLong(extractValue(deviceInfo[3])));
            } catch (NumberFormatException e) {
                setPowerLevel(0);
                Logger.error(TAG, "ld.setPowerLevel(Long.parseLong(deviceInfo[5]))", e);
            }
        }
        if (deviceInfo.length >= 6) {
            String up = extractValue(deviceInfo[4]);
            // A speed that fails StringUtils.isNumeric is stored as 0 instead of being parsed.
            if (StringUtils.isNumeric(up)) {
                setUpSpeed(Integer.parseInt(up));
            } else {
                setUpSpeed(0);
            }
            String down = extractValue(deviceInfo[5]);
            if (StringUtils.isNumeric(down)) {
                setDownSpeed(Integer.parseInt(down));
            } else {
                setDownSpeed(0);
            }
        }
    }

    // Returns the part after the first ':' of a "key:value" field, or "" if there is none
    private static String extractValue(String deviceInfo) {
        String[] pair = deviceInfo.split(":");
        // split drops trailing empty strings, so the token ip: splits to just [ip] and lands here,
        // returning an empty string just as a token without a colon does.
        if (pair.length < 2) {
            return "";
        }
        return pair[1];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // This order must match createFromParcel exactly, since a Parcel stores values without
        // field names.
        parcel.writeString(mac);
        parcel.writeString(ip);
        parcel.writeString(ssid);
        parcel.writeLong(powerLevel);
        parcel.writeInt(upSpeed);
        parcel.writeInt(downSpeed);
    }

    public static final Parcelable.Creator<WifiDevice> CREATOR = new Creator<WifiDevice>() {

        public WifiDevice createFromParcel(Parcel source) {
            WifiDevice wifiDevice = new WifiDevice();
            wifiDevice.setMac(source.readString());
            wifiDevice.setIp(source.readString());
            String ssid = source.readString();
            wifiDevice.setSsid(ssid == null ? null : ssid.replaceAll("\"", " "));
            wifiDevice.setPowerLevel(source.readLong());
            wifiDevice.setUpSpeed(source.readInt());
            wifiDevice.setDownSpeed(source.readInt());
            return wifiDevice;
        }

        public WifiDevice[] newArray(int size) {
            return new WifiDevice[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public long getPowerLevel() {
        return powerLevel;
    }

    /**
     * @param powerLevel
     *            long
     */
    public void setPowerLevel(long powerLevel) {
        this.powerLevel = powerLevel;
    }

    @Override
    public String toString() {
        return this.ip;
    }

    /**
     * @return int
     */
    public int getUpSpeed() {
        return upSpeed;
    }

    /**
     * @param upSpeed
     *            int
     */
    public void setUpSpeed(int upSpeed) {
        this.upSpeed = upSpeed;
    }

    /**
     * @return int
     */
    public int getDownSpeed() {
        return downSpeed;
    }

    /**
     * @param downSpeed
     *            int
     */
    public void setDownSpeed(int downSpeed) {
        this.downSpeed = downSpeed;
    }

}
