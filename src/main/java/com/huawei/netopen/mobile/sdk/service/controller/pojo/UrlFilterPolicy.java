/*
 * Maps a URL filter mode to its string code, "1" for white list and "0" for black list, and back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum UrlFilterPolicy {

    WHITE_LIST("1"), BLACK_LIST("0");

    private String value;

    UrlFilterPolicy(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Only the exact text "1" yields WHITE_LIST; any other value, including null or "0", falls
     * back to BLACK_LIST.
     */
    public static UrlFilterPolicy createUrlFilterPolicy(String value) {
        if (WHITE_LIST.getValue().equals(value)) {
            return WHITE_LIST;
        } else {
            return BLACK_LIST;
        }
    }
}
