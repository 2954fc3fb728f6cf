package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the request queues: hands each finished exchange to the service that sent the request,
 * on the main thread, as every SDK callback runs there.
 */
public class AbstractQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected void deliverResponse(final Request<?> request, final Response<?> response) {
        if (request == null || request.getService() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            request.getService().doResponse(request, response);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.getService().doResponse(request, response);
            }
        });
    }
}
