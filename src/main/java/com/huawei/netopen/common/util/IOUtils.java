package com.huawei.netopen.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class IOUtils {
    private IOUtils() {
    }

    /**
     * Closes the stream if there is one; a failure to close is logged, not thrown.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error("IOUtils", "close failed", e);
        }
    }
}
