package com.huawei.netopen.common.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String checks and conversions used across the SDK.
 */
public final class StringUtils {
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");
    private static final Pattern MAC_DIGITS = Pattern.compile("[0-9A-Fa-f]{12}");

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True for an optional minus sign followed by decimal digits only.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * The integer value of str, or defValue when str is not a number.
     */
    public static int str2int(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Writes a MAC address as six upper-case pairs joined by ':'. Text that is not twelve hex
     * digits (separators aside) comes back unchanged.
     */
    public static String formatMac(String mac) {
        if (mac == null) {
            return null;
        }
        String digits = mac.replaceAll("[:\\-. ]", "");
        if (!MAC_DIGITS.matcher(digits).matches()) {
            return mac;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(digits, i, i + 2);
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
