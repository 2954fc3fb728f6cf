/*
 * Groups one WiFi test report under a device MAC with its evaluation result, topology and detail,
 * all held as plain strings. It has only paired getters and setters, with no Parcelable support
 * and no checks, so any field that is not set stays null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WiFi测试报告信息
 *
 */
public class WifiTestReportInfo
{

    /**
     * mac
     */
    private String mac;

    /**
     * wifiTestEvaluationResult
     */
    private String wifiTestEvaluationResult;

    /**
     * wifiTestEvaluationTopo
     */
    private String wifiTestEvaluationTopo;

    /**
     * wifiTestEvaluationDetail
     */
    private String wifiTestEvaluationDetail;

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
        // The MAC is stored exactly as passed, with no format or case normalisation.
        this.mac = mac;
    }

    /**
     * wifiTestEvaluationResult
     * @return
     */
    public String getWifiTestEvaluationResult()
    {
        return wifiTestEvaluationResult;
    }

    /**
     * wifiTestEvaluationResult
     * @param wifiTestEvaluationResult
     */
    public void setWifiTestEvaluationResult(String wifiTestEvaluationResult)
    {
        // These three evaluation fields match result, topo and detail in
        // WifiTestReportDetailResult under longer names. Nothing here converts between the two
        // classes.
        this.wifiTestEvaluationResult = wifiTestEvaluationResult;
    }

    /**
     * wifiTestEvaluationTopo
     * @return
     */
    public String getWifiTestEvaluationTopo()
    {
        return wifiTestEvaluationTopo;
    }

    /**
     * wifiTestEvaluationTopo
     * @param wifiTestEvaluationTopo
     */
    public void setWifiTestEvaluationTopo(String wifiTestEvaluationTopo)
    {
        this.wifiTestEvaluationTopo = wifiTestEvaluationTopo;
    }

    /**
     * wifiTestEvaluationDetail
     * @return
     */
    public String getWifiTestEvaluationDetail()
    {
        return wifiTestEvaluationDetail;
    }

    /**
     * wifiTestEvaluationDetail
     * @param wifiTestEvaluationDetail
     */
    public void setWifiTestEvaluationDetail(String wifiTestEvaluationDetail)
    {
        // Accepts null or any string without validation.
        this.wifiTestEvaluationDetail = wifiTestEvaluationDetail;
    }
}
