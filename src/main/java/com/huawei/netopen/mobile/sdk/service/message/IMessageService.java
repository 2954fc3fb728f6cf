package com.huawei.netopen.mobile.sdk.service.message;

/**
 * The message service that getService hands out: the base message service's calls.
 */
public interface IMessageService extends IBaseMessageService {
}
