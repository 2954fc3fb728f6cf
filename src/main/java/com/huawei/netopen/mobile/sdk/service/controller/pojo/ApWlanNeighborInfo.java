/*
 * Pairs the neighbor WLAN list with the per-band traffic list of one query; the setters store the
 * given lists, not copies, so later edits by the caller show through the getters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WLANNeighborInfo;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApWlanNeighborInfo {
    /**
     * Both lists stay null until set.
     */
    private List<WLANNeighborInfo> apWlanNeighborList;
    private List<ApTrafficInfo> apTrafficInfoList;

    public void setApWlanNeighborList(List<WLANNeighborInfo> apWlanNeighborList) {
        this.apWlanNeighborList = apWlanNeighborList;
    }

    public void setApTrafficInfoList(List<ApTrafficInfo> apTrafficInfoList) {
        this.apTrafficInfoList = apTrafficInfoList;
    }

    public List<WLANNeighborInfo> getApWlanNeighborList() {
        return apWlanNeighborList;
    }

    public List<ApTrafficInfo> getApTrafficInfoList() {
        return apTrafficInfoList;
    }
}
