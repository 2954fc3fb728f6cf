package com.huawei.netopen.common.util;

import java.io.InputStream;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class IOUtils {

    public static String close(InputStream inputStream) {
        // GEN
        return null;
    }
}
