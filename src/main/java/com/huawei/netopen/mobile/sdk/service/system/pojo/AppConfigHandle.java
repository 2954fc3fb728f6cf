package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface AppConfigHandle {

    String handlerTag(String string);

    String handlerAppConfigInfo(Object object);
}
