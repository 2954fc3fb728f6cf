package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Channel width of a radio, carried as the text that the gateway reports.
 */
public final class FrequencyWidth {
    private final String value;

    private FrequencyWidth(String value) {
        this.value = value;
    }

    public static FrequencyWidth createFrequencyWidth(String value) {
        return new FrequencyWidth(value);
    }

    public String getValue() {
        return value;
    }
}
