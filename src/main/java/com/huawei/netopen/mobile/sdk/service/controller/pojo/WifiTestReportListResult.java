/*
 * Returns a list of WiFi test evaluation records with a separate total count, in addition to
 * whatever BaseResult carries.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import java.util.List;

/**
 * WiFi测试报告列表返回类型
 *
 */
public class WifiTestReportListResult extends BaseResult
{
    /**
     * total
     */
    private int total;

    /**
     * recordList
     */
    private List<EvaluationRecord> recordList;

    /**
     * total
     * @return
     */
    public int getTotal()
    {
        return total;
    }

    /**
     * total
     * @param total
     */
    public void setTotal(int total)
    {
        // total is set independently of recordList, so nothing here makes it equal the list's
        // size.
        this.total = total;
    }

    /**
     * recordList
     * @return
     */
    public List<EvaluationRecord> getRecordList()
    {
        return recordList;
    }

    /**
     * recordList
     * @param recordList
     */
    public void setRecordList(List<EvaluationRecord> recordList)
    {
        // Holds the caller's list object itself, not a copy.
        this.recordList = recordList;
    }
}
