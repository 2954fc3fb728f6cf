package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ControllerWrapper {

    public static String createSetAttachParentControlTemplatePacket(String string, AttachParentControlTemplate attachParentControlTemplate) {
        // GEN
        return null;
    }
}
