package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class SmsUserNoticeResult extends BaseResult {
    private boolean smsSwitch;

    public void setSmsSwitch(boolean smsSwitch) {
        this.smsSwitch = smsSwitch;
    }

    public boolean isSmsSwitch() {
        return smsSwitch;
    }
}
