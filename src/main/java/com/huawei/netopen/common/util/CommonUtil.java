package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccStrategy;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CommonUtil {

    public static String checkAndParseFullIpv6WithoutZero(String string) {
        // GEN
        return null;
    }

    public static boolean isParamsEmpty(String string, List<DeviceAccStrategy> list) {
        // GEN
        return false;
    }

    public static boolean isParamsEmpty(String string) {
        // GEN
        return false;
    }
}
