package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Signal strength class of an AP, carried as the text that the gateway reports.
 */
public final class SignalIntensity {
    private final String value;

    private SignalIntensity(String value) {
        this.value = value;
    }

    public static SignalIntensity createSignalIntensity(String value) {
        return new SignalIntensity(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * The value as the gateway wrote it, for JSON output.
     */
    public String name() {
        return value;
    }
}
