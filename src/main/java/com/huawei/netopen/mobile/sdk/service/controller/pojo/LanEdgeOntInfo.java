package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Plain holder, not Parcelable, so it cannot be put into a Parcel directly like its sibling
 * classes. All fields start as null.
 */
public class LanEdgeOntInfo
{
    /**
     * The port index is kept as text, not as a number.
     */
    private String portIndex;

    private String ontId;

    private String sn;

    private String mac;

    private String hostName;

    /**
     * The three state fields are enums and stay null until set. The enums' factory methods also
     * return null for text they do not recognise.
     */
    private LanEdgeOntInfoRunStateType runState;

    private LanEdgeOntInfoConfigStateType configState;

    private LanEdgeOntInfoMatchStateType matchState;

    /**
     * Distances are kept as text exactly as supplied. No unit is parsed or converted here.
     */
    private String ontDistance;

    private String ontLastDistance;

    /**
     * Free text. No enum restricts the possible causes.
     */
    private String lastDownCause;

    /**
     * Times and durations below are strings. Nothing here parses, orders or compares them.
     */
    private String lastUpTime;

    private String lastDownTime;

    private String lastDyingGaspTime;

    private String ontOnlineDuration;

    private String ontSystemUpDuration;

    /**
     * Occupation and temperature values are stored as text. Any numeric use needs parsing by the
     * caller, which must handle null.
     */
    private String memoryOccupation;

    private String cpuOccupation;

    private String cpuTemperature;

    /**
     * Optical power values are also text. The format and unit come from whatever supplied them.
     */
    private String txPower;

    private String rxPower;

    /**
     * @return the portIndex
     */
    public String getPortIndex()
    {
        return portIndex;
    }

    /**
     * @param portIndex the portIndex to set
     */
    public void setPortIndex(String portIndex)
    {
        this.portIndex = portIndex;
    }

    /**
     * @return the ontId
     */
    public String getOntId()
    {
        return ontId;
    }

    /**
     * @param ontId the ontId to set
     */
    public void setOntId(String ontId)
    {
        this.ontId = ontId;
    }

    /**
     * @return the sn
     */
    public String getSn()
    {
        return sn;
    }

    /**
     * @param sn the sn to set
     */
    public void setSn(String sn)
    {
        this.sn = sn;
    }

    /**
     * @return the mac
     */
    public String getMac()
    {
        return mac;
    }

    /**
     * @param mac the mac to set
     */
    public void setMac(String mac)
    {
        this.mac = mac;
    }

    /**
     * @return the hostName
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * @param hostName the hostName to set
     */
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    /**
     * @return the runState
     */
    public LanEdgeOntInfoRunStateType getRunState()
    {
        return runState;
    }

    /**
     * @param runState the runState to set
     */
    public void setRunState(LanEdgeOntInfoRunStateType runState)
    {
        this.runState = runState;
    }

    /**
     * @return the configState
     */
    public LanEdgeOntInfoConfigStateType getConfigState()
    {
        return configState;
    }

    /**
     * @param configState the configState to set
     */
    public void setConfigState(LanEdgeOntInfoConfigStateType configState)
    {
        this.configState = configState;
    }

    /**
     * @return the matchState
     */
    public LanEdgeOntInfoMatchStateType getMatchState()
    {
        return matchState;
    }

    /**
     * @param matchState the matchState to set
     */
    public void setMatchState(LanEdgeOntInfoMatchStateType matchState)
    {
        this.matchState = matchState;
    }

    /**
     * @return the ontDistance
     */
    public String getOntDistance()
    {
        return ontDistance;
    }

    /**
     * @param ontDistance the ontDistance to set
     */
    public void setOntDistance(String ontDistance)
    {
        this.ontDistance = ontDistance;
    }

    /**
     * @return the ontLastDistance
     */
    public String getOntLastDistance()
    {
        return ontLastDistance;
    }

    /**
     * @param ontLastDistance the ontLastDistance to set
     */
    public void setOntLastDistance(String ontLastDistance)
    {
        this.ontLastDistance = ontLastDistance;
    }

    /**
     * @return the lastDownCause
     */
    public String getLastDownCause()
    {
        return lastDownCause;
    }

    /**
     * @param lastDownCause the lastDownCause to set
     */
    public void setLastDownCause(String lastDownCause)
    {
        this.lastDownCause = lastDownCause;
    }

    /**
     * @return the lastUpTime
     */
    public String getLastUpTime()
    {
        return lastUpTime;
    }

    /**
     * @param lastUpTime the lastUpTime to set
     */
    public void setLastUpTime(String lastUpTime)
    {
        this.lastUpTime = lastUpTime;
    }

    /**
     * @return the lastDownTime
     */
    public String getLastDownTime()
    {
        return lastDownTime;
    }

    /**
     * @param lastDownTime the lastDownTime to set
     */
    public void setLastDownTime(String lastDownTime)
    {
        this.lastDownTime = lastDownTime;
    }

    /**
     * @return the lastDyingGaspTime
     */
    public String getLastDyingGaspTime()
    {
        return lastDyingGaspTime;
    }

    /**
     * @param lastDyingGaspTime the lastDyingGaspTime to set
     */
    public void setLastDyingGaspTime(String lastDyingGaspTime)
    {
        this.lastDyingGaspTime = lastDyingGaspTime;
    }

    /**
     * @return the ontOnlineDuration
     */
    public String getOntOnlineDuration()
    {
        return ontOnlineDuration;
    }

    /**
     * @param ontOnlineDuration the ontOnlineDuration to set
     */
    public void setOntOnlineDuration(String ontOnlineDuration)
    {
        this.ontOnlineDuration = ontOnlineDuration;
    }

    /**
     * @return the ontSystemUpDuration
     */
    public String getOntSystemUpDuration()
    {
        return ontSystemUpDuration;
    }

    /**
     * @param ontSystemUpDuration the ontSystemUpDuration to set
     */
    public void setOntSystemUpDuration(String ontSystemUpDuration)
    {
        this.ontSystemUpDuration = ontSystemUpDuration;
    }

    /**
     * @return the memoryOccupation
     */
    public String getMemoryOccupation()
    {
        return memoryOccupation;
    }

    /**
     * @param memoryOccupation the memoryOccupation to set
     */
    public void setMemoryOccupation(String memoryOccupation)
    {
        this.memoryOccupation = memoryOccupation;
    }

    /**
     * @return the cpuOccupation
     */
    public String getCpuOccupation()
    {
        return cpuOccupation;
    }

    /**
     * @param cpuOccupation the cpuOccupation to set
     */
    public void setCpuOccupation(String cpuOccupation)
    {
        this.cpuOccupation = cpuOccupation;
    }

    /**
     * @return the cpuTemperature
     */
    public String getCpuTemperature()
    {
        return cpuTemperature;
    }

    /**
     * @param cpuTemperature the cpuTemperature to set
     */
    public void setCpuTemperature(String cpuTemperature)
    {
        this.cpuTemperature = cpuTemperature;
    }

    /**
     * @return the txPower
     */
    public String getTxPower()
    {
        return txPower;
    }

    /**
     * @param txPower the txPower to set
     */
    public void setTxPower(String txPower)
    {
        this.txPower = txPower;
    }

    /**
     * @return the rxPower
     */
    public String getRxPower()
    {
        return rxPower;
    }

    /**
     * @param rxPower the rxPower to set
     */
    public void setRxPower(String rxPower)
    {
        this.rxPower = rxPower;
    }
}
