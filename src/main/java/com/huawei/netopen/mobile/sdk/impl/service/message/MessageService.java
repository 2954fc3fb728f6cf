package com.huawei.netopen.mobile.sdk.impl.service.message;

import com.huawei.netopen.mobile.sdk.service.message.IMessageService;

/**
 * The message service registered for IMessageService: BaseMessageService's work behind the
 * IMessageService interface.
 */
public class MessageService extends BaseMessageService implements IMessageService {
}
