package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Plain holder, not Parcelable. enable defaults to false and bitRate to 0 until set.
 */
public class LanInfo
{
    private String  portIndex;

    private boolean enable;

    /**
     * status and duplexMode are kept as free text. No enum limits their values.
     */
    private String  status;

    /**
     * The unit of bitRate is not fixed here. The value is stored as given, without a range check.
     */
    private int     bitRate;

    private String  duplexMode;

    /**
     * @return the portIndex
     */
    public String getPortIndex()
    {
        return portIndex;
    }

    /**
     * @param portIndex
     *            the portIndex to set
     */
    public void setPortIndex(String portIndex)
    {
        this.portIndex = portIndex;
    }

    /**
     * @return the enable
     */
    public boolean isEnable()
    {
        return enable;
    }

    /**
     * @param enable
     *            the enable to set
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * @return the status
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * @return the bitRate
     */
    public int getBitRate()
    {
        return bitRate;
    }

    /**
     * @param bitRate
     *            the bitRate to set
     */
    public void setBitRate(int bitRate)
    {
        this.bitRate = bitRate;
    }

    /**
     * @return the duplexMode
     */
    public String getDuplexMode()
    {
        return duplexMode;
    }

    /**
     * @param duplexMode
     *            the duplexMode to set
     */
    public void setDuplexMode(String duplexMode)
    {
        this.duplexMode = duplexMode;
    }

}
