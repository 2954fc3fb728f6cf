/*
 * Contract for model objects that can be filled from, and turned into, a JSONObject.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import org.json.JSONObject;

public interface JsonRepresentation {
	public void updateWithJson(JSONObject jsonObject);
	public JSONObject toJson();
}
