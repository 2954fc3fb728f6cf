package com.huawei.netopen.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns the Base64 images that the cloud sends (verify codes, app icons) into bitmaps.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The decoded bitmap, or null for empty or undecodable text.
     */
    public static Bitmap getImage(String base64) {
        if (StringUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Logger.error("BitmapUtil", "invalid image data", e);
            return null;
        }
    }
}
