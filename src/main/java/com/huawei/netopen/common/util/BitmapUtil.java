package com.huawei.netopen.common.util;

import android.graphics.Bitmap;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BitmapUtil {

    public static Bitmap getImage(String string) {
        // GEN
        return null;
    }
}
