/*
 * Lists the endpoint pairs that a speed-test sub-record can cover, each with a text value equal to
 * its constant name, and maps incoming text back to a constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestSpeedSubRecordRange {

    STA_AP("STA_AP"),

    STA_GATEWAY("STA_GATEWAY"),

    STA_SERVER("STA_SERVER"),

    AP_AP("AP_AP"),

    AP_SERVER("AP_SERVER"),

    AP_GATEWAY("AP_GATEWAY"),

    GATEWAY_SERVER("GATEWAY_SERVER");

    private String value;

    SegmentTestSpeedSubRecordRange(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Matching ignores case, so "sta_ap" gives STA_AP; text that matches no value, null included,
     * gives null.
     */
    public static SegmentTestSpeedSubRecordRange createSubRecordRange(String str) {
        for (SegmentTestSpeedSubRecordRange e : values()) {
            if (e.getValue().equalsIgnoreCase(str))
                return e;
        }
        return null;
    }
}
