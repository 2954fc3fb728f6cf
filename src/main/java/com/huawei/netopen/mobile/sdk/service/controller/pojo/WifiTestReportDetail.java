/*
 * Holds the query for one WiFi test report's detail: a device MAC and a single evaluation ID held
 * as a long.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WiFi测试报告详情查询参数
 *
 */
public class WifiTestReportDetail
{
    /**
     * evaluationId
     */
    private long evaluationId;

    /**
     * mac
     */
    private String mac;

    /**
     * evaluationId
     * @return
     */
    public long getEvaluationId()
    {
        return evaluationId;
    }

    /**
     * evaluationId
     * @param evaluationId
     */
    public void setEvaluationId(long evaluationId)
    {
        // The ID is a long here, whereas the delete parameters carry evaluation IDs as Strings.
        this.evaluationId = evaluationId;
    }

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
}
