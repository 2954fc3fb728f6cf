/*
 * Carries one outgoing message: a destination account type and address, a content string and a
 * list of extra parameters. Each setter stores its argument as given and each getter returns the
 * stored reference, with no checks, so unset fields read as null.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.service.message.pojo.DestAccountType;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SendMessageData {
    private DestAccountType destAccountType;
    private String msgDest;
    private String content;
    /**
     * Held by reference, so changes the caller makes to the list after setParams show through
     * getParams.
     */
    private List<Object> params;

    public DestAccountType getDestAccountType() {
        return destAccountType;
    }

    public String getMsgDest() {
        return msgDest;
    }

    public String getContent() {
        return content;
    }

    public List<Object> getParams() {
        return params;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDestAccountType(DestAccountType destAccountType) {
        this.destAccountType = destAccountType;
    }

    public void setMsgDest(String msgDest) {
        this.msgDest = msgDest;
    }

    public void setParams(List<Object> params) {
        this.params = params;
    }
}
