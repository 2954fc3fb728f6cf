package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApTrafficInfo {
    private boolean autoChannelEnable;
    private String currentChannel;
    private RadioType radioType;
    private List<TrafficInfo> trafficInfoList;
    private String radioTypeStatus;

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setTrafficInfoList(List<TrafficInfo> trafficInfoList) {
        this.trafficInfoList = trafficInfoList;
    }

    public void setRadioTypeStatus(String radioTypeStatus) {
        this.radioTypeStatus = radioTypeStatus;
    }
}
