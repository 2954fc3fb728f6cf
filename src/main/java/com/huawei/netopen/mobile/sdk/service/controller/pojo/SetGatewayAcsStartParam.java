package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetGatewayAcsStartParam {
    private RadioType radioType;

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }
}
