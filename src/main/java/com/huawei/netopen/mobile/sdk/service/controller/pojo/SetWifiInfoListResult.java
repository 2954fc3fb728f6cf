/*
 * Extends BaseResult with two lists of per-SSID outcomes: the entries that succeeded and the
 * entries that failed.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class SetWifiInfoListResult extends BaseResult {
    /**
     * Both lists start empty, so the getters return a list rather than null unless a setter is
     * given null.
     */
    private List<SetWifiInfoSuccessInfo> successList = new ArrayList<>();

    private List<SetWifiInfoFailInfo> failList = new ArrayList<>();

    public List<SetWifiInfoSuccessInfo> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<SetWifiInfoSuccessInfo> successList) {
        this.successList = successList;
    }

    public List<SetWifiInfoFailInfo> getFailList() {
        return failList;
    }

    public void setFailList(List<SetWifiInfoFailInfo> failList) {
        this.failList = failList;
    }
}
