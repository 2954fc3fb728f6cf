package com.huawei.netopen.common.util;

import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class RequestUrlUtil {

    public static String processTransUrl(String string) {
        // GEN
        return null;
    }

    public static boolean isSafeteyVersion() {
        // GEN
        return false;
    }

    public static RequestUrlParam putParamToHeader(String string, Map<String,String> map) {
        // GEN
        return null;
    }

    public static class RequestUrlParam {
    }
}
