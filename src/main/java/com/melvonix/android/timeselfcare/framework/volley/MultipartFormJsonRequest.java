/*
 * Sends a JsonRequest whose body is multipart form data rather than a string, and sets the content
 * type and the encoded parts with the same boundary so that the two always match.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import com.android.volley.Response;

import java.util.Map;
import java.util.UUID;

public class MultipartFormJsonRequest extends JsonRequest {

    private static final UUID sUUID = UUID.randomUUID();

    private MultipartFormData mMultipartData = new MultipartFormData();

    public MultipartFormJsonRequest(int method, String url, Map<String, String> additionalHeaders, MultipartFormData multipartData, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, additionalHeaders, null, listener, errorListener);
        mMultipartData = multipartData;
    }

    /**
     * The boundary is the first 16 characters of one random UUID held in a static field, so every
     * instance in the process shares it.
     */
    private String getPartBoundary() {
        return sUUID.toString().substring(0, 16);
    }

    @Override
    public String getBodyContentType() {
        return String.format("multipart/form-data; boundary=\"%s\"", getPartBoundary());
    }

    @Override
    public byte[] getBody() {
        return mMultipartData.getEncodedParts(getPartBoundary());
    }
}
