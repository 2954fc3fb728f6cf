/*
 * Holds a snapshot of a device's system status so it can be filled from JSON through fastjson and
 * passed between Android components as a Parcelable. The snapshot covers versions, identifiers,
 * uplink mode, addresses, uptime, CPU and memory load, and several capability and connection
 * strings. Most fields are plain values reached through getters and setters. The uplink mode is
 * stored as an UpLinkMode object but is also exposed to JSON as a string under the key UPLink.
 * CREATOR and writeToParcel share one fixed field order, and the WAN and LAN address getters
 * return a converted form of the stored text rather than the raw field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.netopen.common.util.CommonUtil;

public class SystemInfo implements Parcelable {
    /**
     * parcelable特征的序列化对象
     */
    public static final Parcelable.Creator<SystemInfo> CREATOR = new Parcelable.Creator<SystemInfo>() {
        // Rebuilds an instance by calling each setter in exactly the order and with exactly the
        // types that writeToParcel uses, 23 reads in all; any mismatch shifts every later field
        // onto the wrong bytes.
        @Override
        public SystemInfo createFromParcel(Parcel source) {
            // Starts from a default instance, so a field added to the class keeps its default
            // after unparcelling unless a matching read is added here at the same position as its
            // write.
            SystemInfo info = new SystemInfo();
            info.setSwVersion(source.readString());
            info.setHdVersion(source.readString());
            info.setProductClass(source.readString());
            info.setMAC(source.readString());
            info.setGponSn(source.readString());
            // readValue returns whatever writeValue wrote, tagged with its type, so a null
            // upLinkMode comes back as null; the UpLinkMode class loader is passed so that type
            // can be resolved.
            info.setUpLinkMode((UpLinkMode) source.readValue(UpLinkMode.class.getClassLoader()));
            info.setWanIPAddr(source.readString());
            // sysDuration is the only long and cpuPercent and memPercent the only ints in the
            // stream; reading any of them with another type would misalign every field after it.
            info.setSysDuration(source.readLong());
            info.setCpuPercent(source.readInt());
            info.setMemPercent(source.readInt());
            info.setLanIPAddr(source.readString());
            info.setDevName(source.readString());
            info.setWiFiBands(source.readString());
            info.setOkcCapability(source.readString());
            info.setStandardCapability(source.readString());
            info.setSupportedUniPorts(source.readString());
            info.setPlatConnStatus(source.readString());
            info.setConnFailReason(source.readString());
            info.setInitConfigStatus(source.readString());
            info.setLastOfflineReason(source.readString());
            info.setLastResetReason(source.readString());
            info.setLastResetTerminal(source.readString());
            info.setTimeZoneOffset(source.readString());
            return info;
        }

        @Override
        public SystemInfo[] newArray(int size) {
            return new SystemInfo[size];
        }
    };

    private String swVersion;
    private String hdVersion;
    private String productClass;
    /**
     * Exchanged with JSON under the key MAC through the annotated getMAC and setMAC, not under the
     * field's own name.
     */
    private String mac;                         // MAC
    private String gponSn;
    /**
     * Kept as an object; JSON sees it through getUpLink and setUpLink as a string, while parcels
     * carry it through writeValue.
     */
    private UpLinkMode upLinkMode;              // UPLink
    private String wanIPAddr;
    private long sysDuration;
    private int cpuPercent;
    private int memPercent;
    private String lanIPAddr;
    private String devName;
    private String wiFiBands;               // wiFiBands  频段
    private String okcCapability;           // okc  能力
    private String standardCapability;
    private String supportedUniPorts;       //支持的uni端口
    private String platConnStatus;
    private String connFailReason;
    private String initConfigStatus;
    private String lastOfflineReason;
    private String lastResetReason;
    private String lastResetTerminal;
    private String timeZoneOffset;

    public String getSupportedUniPorts() {
        return supportedUniPorts;
    }

    public void setSupportedUniPorts(String supportedUniPorts) {
        this.supportedUniPorts = supportedUniPorts;
    }

    public String getLastOfflineReason() {
        return lastOfflineReason;
    }

    public String getLastResetReason() {
        return lastResetReason;
    }

    public String getLastResetTerminal() {
        return lastResetTerminal;
    }

    public void setLastOfflineReason(String lastOfflineReason) {
        this.lastOfflineReason = lastOfflineReason;
    }

    public void setLastResetReason(String lastResetReason) {
        this.lastResetReason = lastResetReason;
    }

    public void setLastResetTerminal(String lastResetTerminal) {
        this.lastResetTerminal = lastResetTerminal;
    }

    public String getStandardCapability() {
        return standardCapability;
    }

    public void setStandardCapability(String standardCapability) {
        this.standardCapability = standardCapability;
    }

    public String getOkcCapability() {
        return okcCapability;
    }

    public void setOkcCapability(String okcCapability) {
        this.okcCapability = okcCapability;
    }

    public String getWiFiBands() {
        return wiFiBands;
    }

    public void setWiFiBands(String wiFiBands) {
        this.wiFiBands = wiFiBands;
    }

    public String getWanIPAddr() {
        // Returns the stored address after passing it through
        // CommonUtil.checkAndParseFullIpv6WithoutZero on every call; writeToParcel and toString
        // use the raw field, so a parcel round trip keeps the unconverted text.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(wanIPAddr);
    }

    public void setWanIPAddr(String wanIPAddr) {
        this.wanIPAddr = wanIPAddr;
    }

    public long getSysDuration() {
        return sysDuration;
    }

    public void setSysDuration(long sysDuration) {
        this.sysDuration = sysDuration;
    }

    public int getCpuPercent() {
        return cpuPercent;
    }

    public void setCpuPercent(int cpuPercent) {
        this.cpuPercent = cpuPercent;
    }

    public int getMemPercent() {
        return memPercent;
    }

    public void setMemPercent(int memPercent) {
        this.memPercent = memPercent;
    }

    public String getLanIPAddr() {
        // Applies the same conversion as getWanIPAddr on each read, while the field keeps whatever
        // text was set.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(lanIPAddr);
    }

    public void setLanIPAddr(String lanIPAddr) {
        this.lanIPAddr = lanIPAddr;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getHdVersion() {
        return hdVersion;
    }

    public void setHdVersion(String hdVersion) {
        this.hdVersion = hdVersion;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    /**
     * Fixes the JSON key as MAC, so serialized output uses that spelling rather than a name
     * derived from the method.
     */
    @JSONField(name = "MAC")
    public String getMAC() {
        return mac;
    }

    /**
     * Uses the same MAC key on input, so parsed JSON fills the mac field only when that key is
     * present.
     */
    @JSONField(name = "MAC")
    public void setMAC(String mac) {
        this.mac = mac;
    }

    public String getGponSn() {
        return gponSn;
    }

    public void setGponSn(String gponSn) {
        this.gponSn = gponSn;
    }

    public UpLinkMode getUpLinkMode() {
        return upLinkMode;
    }

    public void setUpLinkMode(UpLinkMode upLinkMode) {
        this.upLinkMode = upLinkMode;
    }

    /**
     * Exposes upLinkMode to fastjson as a string under UPLink; a null mode is written as an empty
     * string rather than left out, so an unset mode gives "UPLink":"".
     */
    @JSONField(name = "UPLink")
    public String getUpLink() {
        return upLinkMode != null ? upLinkMode.getValue() : "";
    }

    /**
     * Parsing UPLink replaces upLinkMode with whatever UpLinkMode.createUpLinkMode returns for the
     * text, so JSON input sets the mode through this method.
     */
    @JSONField(name = "UPLink")
    public void setUpLink(String upLink) {
        this.upLinkMode = UpLinkMode.createUpLinkMode(upLink);
    }

    public String getPlatConnStatus() {
        return platConnStatus;
    }

    public void setPlatConnStatus(String platConnStatus) {
        this.platConnStatus = platConnStatus;
    }

    public String getConnFailReason() {
        return connFailReason;
    }

    public void setConnFailReason(String connFailReason) {
        this.connFailReason = connFailReason;
    }

    public String getInitConfigStatus() {
        return initConfigStatus;
    }

    public void setInitConfigStatus(String initConfigStatus) {
        this.initConfigStatus = initConfigStatus;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * Returns 0 because no field is a file descriptor needing special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 23 fields in the order CREATOR reads them; adding, removing or reordering a
        // write here needs the same change there.
        dest.writeString(this.swVersion);
        dest.writeString(this.hdVersion);
        dest.writeString(this.productClass);
        dest.writeString(this.mac);
        dest.writeString(this.gponSn);
        // Uses writeValue because upLinkMode is an object; it records a type tag and also handles
        // null.
        dest.writeValue(this.upLinkMode);
        dest.writeString(this.wanIPAddr);
        dest.writeLong(this.sysDuration);
        dest.writeInt(this.cpuPercent);
        dest.writeInt(this.memPercent);
        dest.writeString(this.lanIPAddr);
        dest.writeString(this.devName);
        dest.writeString(this.wiFiBands);
        dest.writeString(this.okcCapability);
        dest.writeString(this.standardCapability);
        dest.writeString(this.supportedUniPorts);
        dest.writeString(this.platConnStatus);
        dest.writeString(this.connFailReason);
        dest.writeString(this.initConfigStatus);
        dest.writeString(this.lastOfflineReason);
        dest.writeString(this.lastResetReason);
        dest.writeString(this.lastResetTerminal);
        dest.writeString(this.timeZoneOffset);
    }

    @Override
    public String toString() {
        // Prints the raw stored fields, so wanIPAddr and lanIPAddr appear as set rather than as
        // their getters return them; the fields after okcCapability are not included.
        return "SystemInfo["
                + "swVersion='" + swVersion
                + ", hdVersion='" + hdVersion
                + ", productClass='" + productClass
                + ", mac='" + mac
                + ", gponSn='" + gponSn
                + ", upLinkMode=" + upLinkMode
                + ", wanIPAddr='" + wanIPAddr
                + ", sysDuration=" + sysDuration
                + ", cpuPercent=" + cpuPercent
                + ", memPercent=" + memPercent
                + ", lanIPAddr='" + lanIPAddr
                + ", devName='" + devName
                + ", wiFiBands='" + wiFiBands
                + ", okcCapability='" + okcCapability
                + ']';
    }
}
