package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lan device.
 */
public class LanDevice implements Parcelable
{
    /**
     * Name of the lan device.
     */
    private String name;
    
    /**
     * Speed-up state of the lan device.
     */
    private SpeedupState speedupState;
    
    /**
     * Ip of the lan device.
     */
    private String ip;
    
    /**
     * Mac address of the lan device.
     */
    private String mac;
    
    /**
     * Lan device connect interface.
     */
    private String connectInterface;
    
    /**
     * Signal strength from lan device to router.
     */
    private long powerLevel;
    
    /**
     * The elapsed time that the lan device has connected to router.
     */
    private long onlineTime;
    
    /**
     * To which AP the lan device is connected, its mac address.
     */
    private String apMac;
    
    /**
     * Up speed of the lan device, unit is kilobit/s.
     */
    private int upSpeed;
    
    /**
     * Down speed of the lan device, unit is kilobit/s.
     */
    private int downSpeed;
    
    /**
     * Lan device is in black list or not.
     */
    private boolean blackList;
    
    /**
     * Up limit speed of the lan device, unit is kilobit/s.
     */
    private int upLimitSpeed;
    
    /**
     * Down limit speed of the lan device, unit is kilobit/s.
     */
    private int downLimitSpeed;
    
    /**
     * Down link negotiation rate of the lan device.
     */
    private int downLinkNegotiationRate;
    
    /**
     * Up link negotiation rate of the lan device.
     */
    private int upLinkNegotiationRate;
    
    /**
     * The type of connect user called as ap terminal.
     */
    private String apDeviceType;
    
    /**
     * Lan device is online or not.
     */
    private boolean online = true;
    
    /**
     * Lan device is an ap or not.
     */
    private boolean ap;
    
    /**
     * the time when the lan device last online.
     */
    private long lastOnlineTime;
    
    /**
     * the time when the lan device last offline.
     */
    private long lastOfflineTime;
    
    /**
     * Lan mac of the lan device.
     */
    private String lanMac;
    
    /**
     * Black cause type.
     */
    private BlackCauseType blackCause;
    
    /**
     * Lan device antenna number.
     */
    private String antennaNumber;
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * @return the apDeviceType
     */
    public String getApDeviceType()
    {
        return apDeviceType;
    }
    
    /**
     * @param apDeviceType the apDeviceType to set
     */
    public void setApDeviceType(String apDeviceType)
    {
        this.apDeviceType = apDeviceType;
    }
    
    /**
     * Get name of the lan device.
     * 
     * @return name of the lan device
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Set name of the lan device.
     * 
     * @param name
     *            name of the lan device
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Get speed-up state of the lan device.
     * 
     * @return speed-up state of the lan device
     */
    public SpeedupState getSpeedupState()
    {
        return speedupState;
    }
    
    /**
     * Set speed-up state of the lan device.
     * 
     * @param speedupState
     *            speed-up state of the lan device
     */
    public void setSpeedupState(SpeedupState speedupState)
    {
        this.speedupState = speedupState;
    }
    
    /**
     * Get ip of the lan device.
     * 
     * @return ip of the lan device
     */
    public String getIp()
    {
        return ip;
    }
    
    /**
     * Set ip of the lan device.
     * 
     * @param ip
     *            ip of the lan device
     */
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    /**
     * Get mac address of the lan device.
     * 
     * @return mac address of the lan device
     */
    public String getMac()
    {
        return mac;
    }
    
    /**
     * Set mac address of the lan device.
     * 
     * @param mac
     *            mac address of the lan device
     */
    public void setMac(String mac)
    {
        this.mac = mac;
    }
    
    /**
     * Get lan device connect interface.
     * 
     * @return lan device connect interface
     */
    public String getConnectInterface()
    {
        return connectInterface;
    }
    
    /**
     * Set lan device connect interface.
     * 
     * @param connectInterface
     *            lan device connect interface
     */
    public void setConnectInterface(String connectInterface)
    {
        this.connectInterface = connectInterface;
    }
    
    /**
     * Get signal strength from lan device to router.
     * 
     * @return signal strength from lan device to router
     */
    public long getPowerLevel()
    {
        return powerLevel;
    }
    
    /**
     * Set signal strength from lan device to router.
     * 
     * @param powerLevel
     *            signal strength from lan device to router
     */
    public void setPowerLevel(long powerLevel)
    {
        this.powerLevel = powerLevel;
    }
    
    /**
     * Get the elapsed time that the lan device has connected to router.
     * 
     * @return the elapsed time that the lan device has connected to router
     */
    public long getOnlineTime()
    {
        return onlineTime;
    }
    
    /**
     * Set the elapsed time that the lan device has connected to router.
     * 
     * @param onlineTime
     *            the elapsed time that the lan device has connected to router
     */
    public void setOnlineTime(long onlineTime)
    {
        this.onlineTime = onlineTime;
    }
    
    /**
     * Get mac address of the ap device.
     * 
     * @return mac address of the ap device
     */
    public String getApMac()
    {
        return apMac;
    }
    
    /**
     * Set mac address of the ap device.
     * 
     * @param apMac
     *            mac address of the ap device
     */
    public void setApMac(String apMac)
    {
        this.apMac = apMac;
    }
    
    /**
     * Get up speed of the lan device, unit is kilobit/s.
     * 
     * @return up speed of the lan device, unit is kilobit/s
     */
    public int getUpSpeed()
    {
        return upSpeed;
    }
    
    /**
     * Set up speed of the lan device, unit is kilobit/s.
     * 
     * @param upSpeed
     *            up speed of the lan device, unit is kilobit/s.
     */
    public void setUpSpeed(int upSpeed)
    {
        this.upSpeed = upSpeed;
    }
    
    /**
     * Get down speed of the lan device, unit is kilobit/s.
     * 
     * @return down speed of the lan device, unit is kilobit/s
     */
    public int getDownSpeed()
    {
        return downSpeed;
    }
    
    /**
     * Set down speed of the lan device, unit is kilobit/s.
     * 
     * @param downSpeed
     *            down speed of the lan device, unit is kilobit/s
     */
    public void setDownSpeed(int downSpeed)
    {
        this.downSpeed = downSpeed;
    }
    
    /**
     * @return the blackList
     */
    public boolean isBlackList()
    {
        return blackList;
    }
    
    /**
     * @param blackList the blackList to set
     */
    public void setBlackList(boolean blackList)
    {
        this.blackList = blackList;
    }
    
    /**
     * @return the upLimitSpeed
     */
    public int getUpLimitSpeed()
    {
        return upLimitSpeed;
    }
    
    /**
     * @param upLimitSpeed the upLimitSpeed to set
     */
    public void setUpLimitSpeed(int upLimitSpeed)
    {
        this.upLimitSpeed = upLimitSpeed;
    }
    
    /**
     * @return the downLimitSpeed
     */
    public int getDownLimitSpeed()
    {
        return downLimitSpeed;
    }
    
    /**
     * @param downLimitSpeed the downLimitSpeed to set
     */
    public void setDownLimitSpeed(int downLimitSpeed)
    {
        this.downLimitSpeed = downLimitSpeed;
    }
    
    /**
     * @return the online
     */
    public boolean isOnline()
    {
        return online;
    }
    
    /**
     * @param online the online to set
     */
    public void setOnline(boolean online)
    {
        this.online = online;
    }
    
    /**
     * @return downLinkNegotiationRate
     */
    public int getDownLinkNegotiationRate()
    {
        return downLinkNegotiationRate;
    }
    
    /**
     * @param downLinkNegotiationRate downLinkNegotiationRate to set
     */
    public void setDownLinkNegotiationRate(int downLinkNegotiationRate)
    {
        this.downLinkNegotiationRate = downLinkNegotiationRate;
    }
    
    /**
     * @return upLinkNegotiationRate
     */
    public int getUpLinkNegotiationRate()
    {
        return upLinkNegotiationRate;
    }
    
    /**
     * @param upLinkNegotiationRate upLinkNegotiationRate to set
     */
    public void setUpLinkNegotiationRate(int upLinkNegotiationRate)
    {
        this.upLinkNegotiationRate = upLinkNegotiationRate;
    }
    
    public boolean isAp()
    {
        return ap;
    }
    
    public void setAp(boolean ap)
    {
        this.ap = ap;
    }
    
    public long getLastOnlineTime()
    {
        return lastOnlineTime;
    }
    
    public void setLastOnlineTime(long lastOnlineTime)
    {
        this.lastOnlineTime = lastOnlineTime;
    }
    
    public long getLastOfflineTime()
    {
        return lastOfflineTime;
    }
    
    public void setLastOfflineTime(long lastOfflineTime)
    {
        this.lastOfflineTime = lastOfflineTime;
    }
    
    public String getLanMac()
    {
        return lanMac;
    }
    
    public void setLanMac(String lanMac)
    {
        this.lanMac = lanMac;
    }
    
    /**
     * @return the blackCause
     */
    public BlackCauseType getBlackCause()
    {
        return blackCause;
    }
    
    /**
     * @param blackCause the blackCause to set
     */
    public void setBlackCause(BlackCauseType blackCause)
    {
        this.blackCause = blackCause;
    }
    
    /**
     * @return the antennaNumber
     */
    public String getAntennaNumber()
    {
        return antennaNumber;
    }
    
    /**
     * @param antennaNumber the antennaNumber to set
     */
    public void setAntennaNumber(String antennaNumber)
    {
        this.antennaNumber = antennaNumber;
    }
    
    /**
     * Writes 23 values in a fixed order that differs from field declaration order. For example,
     * lanMac and apDeviceType come after the timestamps here. createFromParcel must read the same
     * order with the same types. One misplaced or mistyped read shifts every later field.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(name);
        // writeValue accepts null, so an unset speed-up state stays null after the round trip.
        dest.writeValue(speedupState);
        dest.writeString(ip);
        dest.writeString(mac);
        dest.writeString(connectInterface);
        // powerLevel and onlineTime are longs. The reader must use readLong for them, and changing
        // either field to int also needs the matching read changed.
        dest.writeLong(powerLevel);
        dest.writeLong(onlineTime);
        dest.writeString(apMac);
        dest.writeInt(upSpeed);
        dest.writeInt(downSpeed);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (blackList ? 1 : 0));
        dest.writeInt(upLimitSpeed);
        dest.writeInt(downLimitSpeed);
        // Written from the current value, so a device explicitly set offline arrives offline
        // despite the field's default of true.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeInt(downLinkNegotiationRate);
        dest.writeInt(upLinkNegotiationRate);
        dest.writeByte((byte) (ap ? 1 : 0));
        dest.writeLong(lastOnlineTime);
        dest.writeLong(lastOfflineTime);
        dest.writeString(lanMac);
        dest.writeString(apDeviceType);
        // blackCause may be null. writeValue keeps that, and the reader restores it with the
        // BlackCauseType class loader.
        dest.writeValue(blackCause);
        // Last value written. New fields should be appended here and read after setAntennaNumber,
        // so both sides stay aligned.
        dest.writeString(antennaNumber);
    }
    
    public static final Parcelable.Creator<LanDevice> CREATOR = new Parcelable.Creator<LanDevice>()
    {
        @Override
        public LanDevice createFromParcel(final Parcel in)
        {
            // A fresh instance starts with online = true. The value read at setOnline below always
            // replaces that default.
            LanDevice lanDevice = new LanDevice();
            lanDevice.setName(in.readString());
            // The cast gives null when null was written. The class loader must be able to resolve
            // SpeedupState.
            lanDevice.setSpeedupState((SpeedupState) in.readValue(SpeedupState.class.getClassLoader()));
            lanDevice.setIp(in.readString());
            lanDevice.setMac(in.readString());
            lanDevice.setConnectInterface(in.readString());
            lanDevice.setPowerLevel(in.readLong());
            lanDevice.setOnlineTime(in.readLong());
            lanDevice.setApMac(in.readString());
            lanDevice.setUpSpeed(in.readInt());
            lanDevice.setDownSpeed(in.readInt());
            // Same byte encoding as writeToParcel: non-zero means true.
            lanDevice.setBlackList(in.readByte() != 0);
            lanDevice.setUpLimitSpeed(in.readInt());
            lanDevice.setDownLimitSpeed(in.readInt());
            lanDevice.setOnline(in.readByte() != 0);
            lanDevice.setDownLinkNegotiationRate(in.readInt());
            lanDevice.setUpLinkNegotiationRate(in.readInt());
            lanDevice.setAp(in.readByte() != 0);
            lanDevice.setLastOnlineTime(in.readLong());
            lanDevice.setLastOfflineTime(in.readLong());
            // lanMac is read before apDeviceType, matching the write order rather than the field
            // order.
            lanDevice.setLanMac(in.readString());
            lanDevice.setApDeviceType(in.readString());
            // Nullable, like speedupState. The order between readValue and readString calls must
            // match the writer exactly.
            lanDevice.setBlackCause((BlackCauseType) in.readValue(BlackCauseType.class.getClassLoader()));
            lanDevice.setAntennaNumber(in.readString());
            return lanDevice;
        }
        
        @Override
        public LanDevice[] newArray(final int size)
        {
            return new LanDevice[size];
        }
    };
    
}
