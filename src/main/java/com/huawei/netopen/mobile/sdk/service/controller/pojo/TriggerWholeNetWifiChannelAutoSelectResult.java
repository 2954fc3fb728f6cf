package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class TriggerWholeNetWifiChannelAutoSelectResult extends BaseResult {
}
