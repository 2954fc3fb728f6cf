package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum WifiFrequencyBand {
    FREQUENCY_BAND_5G,
    FREQUENCY_BAND_24G;
}
