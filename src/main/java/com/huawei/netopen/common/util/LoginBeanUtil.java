package com.huawei.netopen.common.util;

import com.huawei.netopen.common.entity.LoginBean;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class LoginBeanUtil {

    public static LoginBean getLoginBean() {
        // GEN
        return null;
    }
}
