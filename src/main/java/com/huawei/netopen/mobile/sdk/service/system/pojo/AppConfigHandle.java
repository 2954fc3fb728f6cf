package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Receives the app configuration that the cloud hands out.
 */
public interface AppConfigHandle {

    String handlerTag(String string);

    String handlerAppConfigInfo(Object object);
}
