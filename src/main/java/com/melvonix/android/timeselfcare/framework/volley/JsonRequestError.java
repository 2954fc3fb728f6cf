/*
 * Wraps a Volley error for JSON callers. On construction it copies the status code from the root
 * error's network response and parses the response body into a JSONArray or JSONObject. The result
 * is exposed through getResponseObject.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.util.Log;

import com.android.volley.VolleyError;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestError extends RequestError {

    private Object mResponseObject;

    public JsonRequestError(VolleyError volleyError) {
        super(volleyError.getLocalizedMessage());
        setRootError(volleyError);
        parseErrorResponse();
    }

    public JsonRequestError(RequestError requestError) {
        super(requestError.getLocalizedMessage());
        setRootError(requestError.getRootError());
        parseErrorResponse();
    }

    private void parseErrorResponse() {
        // Falls back to this error's own network response when no root error is set.
        VolleyError error = (getRootError() != null) ? getRootError() : this;
        if (error.networkResponse != null) {
            setStatusCode(error.networkResponse.statusCode);
            byte[] serverResponse = error.networkResponse.data;
            if (serverResponse != null) {
                String errorData = new String(serverResponse, Charset.forName("UTF-8"));
                if (errorData.length() > 0) {
                    try {
                        // A body starting with '[' is parsed as an array, anything else as an
                        // object.
                        if (errorData.charAt(0) == '[') {
                            mResponseObject = new JSONArray(errorData);
                        } else {
                            mResponseObject = new JSONObject(errorData);
                        }
                    } catch (JSONException je) {
                        // An unparsable body leaves the response object null, although the status
                        // code is already set.
                        Log.e("JsonRequestError", "Failed to determine JSON response object due to exception = " + je);
                    }
                }
            }
        }
    }

    /**
     * Null when there was no response, the body was empty or it failed to parse.
     */
    public Object getResponseObject() {
        return mResponseObject;
    }

}
