/*
 * Carries one finished exchange: the raw reply text or an ActionException, along with the
 * callback, service number and tour parameters. AbstractQueue hands it to the sending service's
 * doResponse.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Response<T> {
    private Callback<?> callback;
    private int serviceNumber;
    private Map<Object,Object> tourParams;
    /**
     * Raw reply body as text; nothing is parsed here.
     */
    private String responseStr;
    /**
     * Stays null until setException runs, so a non-null value marks a failed exchange.
     */
    private ActionException exception;

    public void setCallback(Callback<?> callback) {
        this.callback = callback;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setTourParams(Map<Object,Object> tourParams) {
        this.tourParams = tourParams;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public void setException(ActionException exception) {
        this.exception = exception;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public ActionException getException() {
        return exception;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public Callback<?> getCallback() {
        return callback;
    }

    public Map<Object,Object> getTourParams() {
        return tourParams;
    }
}
