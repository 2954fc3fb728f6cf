package com.huawei.netopen.common.util;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Random identifiers for the packets sent to the gateway.
 */
public final class SecurityUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecurityUtils() {
    }

    /**
     * A new SequenceId: 16 random bytes as 32 upper-case hex digits.
     */
    public static String getSequenceId() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ENGLISH, "%02X", b));
        }
        return sb.toString();
    }
}
