/*
 * Reads the display width and density from the context's resources to split the screen width and
 * scale pixel values.
 */
package com.melvonix.android.timeselfcare.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Calculation/methods for device-dependent display
 */

public class DisplayUtils {

    public static int getWidthPixel(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getViewWidthPixel(Context context, int howManyView) {
        // Integer division truncates, so 1080 px over 7 views gives 154 each; zero views throws
        // ArithmeticException.
        return getWidthPixel(context) / howManyView;
    }

    public static int convertToDp(Context context, int pixel) {
        float dpi = context.getResources().getDisplayMetrics().density;
        return (int) (pixel * dpi);
    }
}
