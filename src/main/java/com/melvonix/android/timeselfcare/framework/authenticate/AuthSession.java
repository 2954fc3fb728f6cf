/*
 * Session value holding a unique identifier and a token. The byte constructor and getBytes convert
 * it to and from Base64-encoded JSON with the keys unique_identifier and token.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthSession {
    private String mUniqueIdentifier;
    private String mToken;

    public AuthSession(byte[] base64EncodedBytes) {
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(base64EncodedBytes, Base64.DEFAULT)));
            mUniqueIdentifier = json.getString("unique_identifier");
            // If unique_identifier is read but token is missing, the exception leaves the
            // identifier set and the token null. A missing identifier leaves both fields null.
            mToken = json.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AuthSession(String uniqueIdentifier, String uuid) {
        mUniqueIdentifier = uniqueIdentifier;
        mToken = uuid;
    }

    public String getToken() {
        return mToken;
    }

    public String getUniqueIdentifier() {
        return mUniqueIdentifier;
    }

    public boolean isAuthenticated() {
        // A null or empty token counts as unauthenticated.
        return mToken != null && !mToken.isEmpty() ? true : false;
    }

    public byte[] getBytes() {
        JSONObject json = new JSONObject();
        try {
            json.put("unique_identifier", mUniqueIdentifier);
            // org.json removes a key put with a null value, so a null token is left out. Decoding
            // those bytes then yields the identifier with a null token.
            json.put("token", mToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Base64.encode(json.toString().getBytes(), Base64.DEFAULT);
    }
}
