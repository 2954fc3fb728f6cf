package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ControllerWrapper {

    public static JSONObject createSetAttachParentControlTemplatePacket(String string, AttachParentControlTemplate attachParentControlTemplate) {
        // GEN
        return null;
    }
}
