package com.huawei.netopen.common.util;

/**
 * Small checks shared by the services.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /**
     * True when any parameter is null or an empty string.
     */
    public static boolean isParamsEmpty(Object... params) {
        if (params == null) {
            return true;
        }
        for (Object param : params) {
            if (param == null || (param instanceof String && ((String) param).isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A full IPv6 address (eight groups) comes back with each group's leading zeros dropped, so
     * "2001:0db8:0000:0000:0000:0000:0000:0001" gives "2001:db8:0:0:0:0:0:1". Anything else, an
     * IPv4 address among them, comes back unchanged.
     */
    public static String checkAndParseFullIpv6WithoutZero(String address) {
        if (address == null) {
            return null;
        }
        String[] groups = address.split(":", -1);
        if (groups.length != 8) {
            return address;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (!group.matches("[0-9A-Fa-f]{1,4}")) {
                return address;
            }
            String trimmed = group.replaceFirst("^0+(?=.)", "");
            if (i > 0) {
                sb.append(':');
            }
            sb.append(trimmed);
        }
        return sb.toString();
    }
}
