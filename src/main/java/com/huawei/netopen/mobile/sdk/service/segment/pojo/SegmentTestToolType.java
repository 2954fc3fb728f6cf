/*
 * Lists the tools a segment test can use, each tied to a lowercase text value.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestToolType {

    IPERF("iperf"), PKTGEN("pktgen"), HTTP("http");

    private String value;

    SegmentTestToolType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * The comparison ignores case, so "IPERF" matches IPERF through its value "iperf"; no match
     * gives null.
     */
    public static SegmentTestToolType createRadioType(String str) {
        for (SegmentTestToolType e : values()) {
            if (e.getValue().equalsIgnoreCase(str))
                return e;
        }
        return null;
    }
}
