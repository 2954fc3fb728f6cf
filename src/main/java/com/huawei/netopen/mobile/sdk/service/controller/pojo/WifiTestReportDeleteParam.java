/*
 * Holds the parameters for deleting WiFi test reports: one device MAC and the list of evaluation
 * IDs to delete, held as Strings.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * WiFi测试报告删除参数
 *
 */
public class WifiTestReportDeleteParam
{

    /**
     * mac
     */
    private String mac;

    /**
     * evaluationIds
     */
    private List<String> evaluationIds;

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
     * evaluationIds
     * @return
     */
    public List<String> getEvaluationIds()
    {
        return evaluationIds;
    }

    /**
     * evaluationIds
     * @param evaluationIds
     */
    public void setEvaluationIds(List<String> evaluationIds)
    {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getEvaluationIds.
        this.evaluationIds = evaluationIds;
    }
}
