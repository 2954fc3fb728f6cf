/*
 * Lists the states of a segment test and turns text back into one of them.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestStatus {

    WAITING("WAITING"), TESTING("TESTING"), FINISH("FINISH");

    private String value;

    SegmentTestStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * The lookup ignores case: "finish" gives FINISH, while unknown text or null gives null.
     */
    public static SegmentTestStatus createRadioType(String str) {
        for (SegmentTestStatus e : values()) {
            if (e.getValue().equalsIgnoreCase(str))
                return e;
        }
        return null;
    }
}
