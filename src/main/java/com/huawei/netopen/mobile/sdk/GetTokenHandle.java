package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthToken;

/**
 * Supplies the app's authorisation token when the SDK logs in with app authorisation. Called on a
 * worker thread, so it may block.
 */
public interface GetTokenHandle {
    AppAuthToken getToken();
}
