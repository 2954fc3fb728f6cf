package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Channel width of a radio, carried as the number that the gateway reports.
 */
public final class CurrentChannelWidth {
    private final int value;

    private CurrentChannelWidth(int value) {
        this.value = value;
    }

    /**
     * The CurrentChannelWidth for the value that the gateway reports.
     */
    public static CurrentChannelWidth createCurrentChannelWidth(int value) {
        return new CurrentChannelWidth(value);
    }

    public int getValue() {
        return value;
    }
}
