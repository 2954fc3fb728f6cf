package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.mobile.sdk.Callback;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class XCUserService {

    public String refreshFamilyBean(LoginBean loginBean, Callback callback) {
        // GEN
        return null;
    }
}
