/*
 * Returns a WiFi test report's detail as three strings (result, topology and detail) in addition
 * to whatever BaseResult carries. The class adds only plain get and set methods and does no
 * parsing.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * WiFi测试报告详情返回类型
 *
 */
public class WifiTestReportDetailResult extends BaseResult
{

    /**
     * result
     */
    private String result;

    /**
     * topo
     */
    private String topo;

    /**
     * detail
     */
    private String detail;

    /**
     * result
     * @return
     */
    public String getResult()
    {
        return result;
    }

    /**
     * result
     * @param result
     */
    public void setResult(String result)
    {
        // The string is stored as given, and any field that is never set stays null.
        this.result = result;
    }

    /**
     * topo
     * @return
     */
    public String getTopo()
    {
        return topo;
    }

    /**
     * topo
     * @param topo
     */
    public void setTopo(String topo)
    {
        this.topo = topo;
    }

    /**
     * detail
     * @return
     */
    public String getDetail()
    {
        return detail;
    }

    /**
     * detail
     * @param detail
     */
    public void setDetail(String detail)
    {
        this.detail = detail;
    }
}
