package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.graphics.Bitmap;

/**
 * A verify code session: the session id to send back with the code, and the code picture when
 * the cloud sent one.
 */
public class VerifyCode {
    private final Bitmap image;
    private final String sessionId;

    public VerifyCode(Bitmap image, String sessionId) {
        this.image = image;
        this.sessionId = sessionId;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getSessionId() {
        return sessionId;
    }
}
