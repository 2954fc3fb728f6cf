package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WiFi测试报告列表查询参数
 *
 */
public class WifiTestReportListInfo
{

    /**
     * mac
     */
    private String mac;

    /**
     * limit
     */
    private int limit;

    /**
     * offset
     */
    private int offset;

    /**
     * timeOrder
     */
    private String timeOrder;

    /**
     * mac
     * @return
     */
    public String getMac()
    {
        return mac;
    }

    /**
     * mac
     * @param mac
     */
    public void setMac(String mac)
    {
        this.mac = mac;
    }

    /**
     * limit
     * @return
     */
    public int getLimit()
    {
        // limit and offset are plain ints with no range checks, and both are 0 when unset.
        return limit;
    }

    /**
     * limit
     * @param limit
     */
    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    /**
     * offset
     * @return
     */
    public int getOffset()
    {
        return offset;
    }

    /**
     * offset
     * @param offset
     */
    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    /**
     * timeOrder
     * @return
     */
    public String getTimeOrder()
    {
        // timeOrder is free text, and no allowed values are checked here.
        return timeOrder;
    }

    /**
     * timeOrder
     * @param timeOrder
     */
    public void setTimeOrder(String timeOrder)
    {
        this.timeOrder = timeOrder;
    }
}
