/*
 * Shortcut to the LoginBean held by the MobileSDKInitalCache singleton; until one is set, that is
 * the empty bean the cache starts with.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.LoginBean;

/**
 * Access to the logged-in user's LoginBean.
 */
public final class LoginBeanUtil {
    private LoginBeanUtil() {
    }

    public static LoginBean getLoginBean() {
        return MobileSDKInitalCache.getInstance().getLoginBean();
    }
}
