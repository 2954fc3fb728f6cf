package com.huawei.netopen.common.util;

import org.json.JSONException;

/**
 * Text that is safe to log or to hand to a web view.
 */
public final class SafeText {
    private SafeText() {
    }

    /**
     * The exception's type only, so no parsed content reaches the log.
     */
    public static String safeExceptionLog(JSONException e) {
        return e == null ? "" : e.getClass().getSimpleName();
    }

    /**
     * The text without line breaks and other control characters.
     */
    public static String safePath(String path) {
        return path == null ? null : path.replaceAll("[\\p{Cntrl}]", "");
    }
}
