/*
 * Holds one device's attributes as a serializable bean whose fields are read and written only
 * through getter and setter pairs. The mac field is its identity: equals and hashCode both work
 * from it, so instances with the same MAC match in hash-based collections. Most setters store the
 * argument unchanged, but a few do more. setPowerLevel trims its input, and setOnline(String)
 * accepts only "1" or "0".
 */
package com.huawei.netopen.common.webviewbridge;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
	
	public String getOnlineTime() {
		return this.onlineTime;
	}
	
	public void setOnlineTime(String time) {
		this.onlineTime = time;
	}
	
	public String getNetworkSpeed() {
		return this.networkSpeed;
	}
	
	public void setNetworkSpeed(String speed) {
		this.networkSpeed = speed;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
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
	
	public String getConnectInterface() {
		return connectInterface;
	}
	
	public void setConnectInterface(String connectInterface) {
		this.connectInterface = connectInterface;
	}
	
	public String getSpeedupState() {
		return speedupState;
	}
	
	public void setSpeedupState(String speedupState) {
		this.speedupState = speedupState;
	}
	
	public String getPowerLevel() {
		return powerLevel;
	}
	
	public void setWifiSignalType(int wifiSignalType) {
		this.wifiSignalType = wifiSignalType;
	}
	
	public int getWifiSignalType() {
		return wifiSignalType;
	}
	
	public void setDevImgType(int devImgType) {
		this.devImgType = devImgType;
	}
	
	public int getDevImgType() {
		return devImgType;
	}
	
	public void setPowerLevel(String powerLevel) {
		// The value is trimmed before it is stored, so " 3 " becomes "3". Unlike the other
		// setters, this one throws NullPointerException when passed null, because trim is called
		// on the argument.
		this.powerLevel = powerLevel.trim();
	}
	
	public String getOui() {
		return oui;
	}
	
	public void setOui(String oui) {
		this.oui = oui;
	}
	
	public boolean isOnline() {
		return online;
	}
	
	public void setOnline(boolean online) {
		this.online = online;
	}
	
	/**
	 * Only the exact strings "1" and "0" change the flag. Any other value, such as "true", "" or
	 * null, leaves the previous value in place, so an unrecognised value cannot clear an earlier
	 * true.
	 */
	public void setOnline(String online) {
		if ("1".equals(online))
			this.online = true;
		else if ("0".equals(online))
			this.online = false;
	}
	
	public boolean isGuest() {
		return guest;
	}
	
	public void setGuest(boolean guest) {
		this.guest = guest;
	}
	
	public String getApMac() {
		return apMac;
	}
	
	public void setApMac(String apMac) {
		this.apMac = apMac;
	}
	
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	
	public String getVendor() {
		return vendor;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
	
	public String getModel() {
		return model;
	}
	
	public void setPrimaryHardwareType(String primaryHardwareType) {
		this.primaryHardwareType = primaryHardwareType;
	}
	
	public String getPrimaryHardwareType() {
		return primaryHardwareType;
	}
	
	public String getOSName() {
		return osName;
	}
	
	public void setOSName(String osName) {
		this.osName = osName;
	}
	
	public String getOSProprietary() {
		return osProprietary;
	}
	
	public void setOSProprietary(String osProprietary) {
		this.osProprietary = osProprietary;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (this == object) {
			return true;
		}
		if (!(object instanceof DeviceInfo)) {
			return false;
		}
		DeviceInfo other = (DeviceInfo) object;
		if ((other.getMac() == null) || (getMac() == null)) {
			return false;
		}
		// Because mac starts as "", two instances that were never given a MAC are equal to each
		// other and hash alike.
		if (other.getMac().equals(getMac())) {
			return true;
		}
		if (System.identityHashCode(object) == System.identityHashCode(this)) {
			return true;
		}
		return false;
	}
	
	/**
	 * This is the hash of mac, so two instances with the same MAC hash alike. When mac is null it
	 * falls back to the identity hash.
	 */
	@Override
	public int hashCode() {
		return mac == null ? super.hashCode() : mac.hashCode();
	}
	
	public String getSn() {
		return sn;
	}
	
	public void setSn(String sn) {
		this.sn = sn;
	}
	
	public double getDownSpeed() {
		return downSpeed;
	}
	
	public void setDownSpeed(double downSpeed) {
		this.downSpeed = downSpeed;
	}
	
	public double getLastDownSpeed() {
		return lastDownSpeed;
	}
	
	public void setLastDownSpeed(double lastDownSpeed) {
		this.lastDownSpeed = lastDownSpeed;
	}
	
	public boolean isSmart() {
		return smart;
	}
	
	public void setSmart(boolean smart) {
		this.smart = smart;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getRoomName() {
		return roomName;
	}
	
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	
	public String getDongleType() {
		return dongleType;
	}
	
	public void setDongleType(String dongleType) {
		this.dongleType = dongleType;
	}
	
	public String getWorkChannel() {
		return workChannel;
	}
	
	public void setWorkChannel(String workChannel) {
		this.workChannel = workChannel;
	}
	
	public String getPluginVersion() {
		return pluginVersion;
	}
	
	public void setPluginVersion(String pluginVersion) {
		this.pluginVersion = pluginVersion;
	}
	
	public String getParentDeviceSn() {
		return parentDeviceSn;
	}
	
	public void setParentDeviceSn(String parentDeviceSn) {
		this.parentDeviceSn = parentDeviceSn;
	}
	/**
	 * No field is validated on assignment, apart from the trim in setPowerLevel.
	 */
	private String onlineTime;
	private String networkSpeed;
	private String type;
	/**
	 * name, mac and apMac start as "" rather than null, so their getters return "" until they are
	 * set.
	 */
	private String name = "";
	private String mac = "";
	private String ip;
	private String apMac = "";
	private String connectInterface;
	private String speedupState;
	private String powerLevel;
	private String oui;
	/**
	 * The flag stays false until a setOnline overload sets it.
	 */
	private boolean online;
	private boolean guest;
	private int wifiSignalType;
	private int devImgType;
	private String vendor;
	private String model;
	private String primaryHardwareType;
	private String sn;
	/**
	 * downSpeed and lastDownSpeed start at 0.0. wifiSignalType and devImgType start at 0.
	 */
	private double downSpeed;
	private double lastDownSpeed;
	private boolean smart;
	private String osName;
	private String osProprietary;
	private String roomName;
	private String icon;
	//dongle info
	private String dongleType;
	private String workChannel;
	private String pluginVersion;
	private String parentDeviceSn;
}
