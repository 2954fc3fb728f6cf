/*
 * Profile object that can be written to and filled from a JSON object.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

import org.json.JSONObject;

public interface Person {
    JSONObject toJson();
    void updateWithJson(JSONObject json);
}
