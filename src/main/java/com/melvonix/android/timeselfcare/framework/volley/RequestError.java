/*
 * Carries request failures to OnResponseListener.onError either as a wrapped Volley error (the
 * root error) or as a message with an integer status code. RequestBuilder uses the second form
 * with UNEXPECTED_RESPONSE when a listener rejects a response's type.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import com.android.volley.VolleyError;

public class RequestError extends VolleyError {

    @SuppressWarnings("unused")
    public interface UnexpectedError {
        int UNEXPECTED_RESPONSE = 1000;
    }

    private VolleyError mRootError;
    private int mStatusCode;

    /**
     * VolleyError's own message stays unset and the status code stays 0; details come from
     * getRootError().
     */
    public RequestError(VolleyError rootError) {
        mRootError = rootError;
    }

    @SuppressWarnings("unused")
    public RequestError(String message) {
        super(message);
    }

    public RequestError(int statusCode, String message) {
        this(message);
        mStatusCode = statusCode;
    }

    protected void setRootError(VolleyError rootError) {
        mRootError = rootError;
    }

    public VolleyError getRootError() {
        return mRootError;
    }

    @SuppressWarnings("unused")
    protected void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    @SuppressWarnings("unused")
    public int getStatusCode() {
        return mStatusCode;
    }
}
