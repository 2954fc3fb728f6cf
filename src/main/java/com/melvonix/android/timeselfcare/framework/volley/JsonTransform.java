/*
 * Rewrites a JSONObject before it is turned into a model. For each registered flatten key whose
 * value is an object, apply copies that object's entries into the input's top level, changing the
 * input and overwriting same-named keys. It then copies every key except the flatten keys into a
 * new object, renaming them through the transform map. For example, flatten("user") and
 * transform("id", "user_id") turn {"user":{"id":1},"n":2} into {"user_id":1,"n":2}.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTransform {

	private final Map<String, String> mTransformationsMap = new HashMap<String, String>();
	private final List<String> mFlattenTargetKeys = new ArrayList<String>();

	public JsonTransform() {

	}

	public JsonTransform transform(String fromKey, String toKey) {
		mTransformationsMap.put(fromKey, toKey);
		return this;
	}

	public JsonTransform flatten(String targetKey) {
		mFlattenTargetKeys.add(targetKey);
		return this;
	}

	public JSONObject apply(JSONObject json) {
		JSONObject rval = new JSONObject();
		// process flatten
		for (String targetKey : mFlattenTargetKeys) {
			JSONObject currentObj = json.optJSONObject(targetKey);
			if (currentObj != null) {
				Iterator<String> targetKeys = currentObj.keys();
				while (targetKeys.hasNext()) {
					String objKey = targetKeys.next();
					try {
						json.putOpt(objKey, currentObj.opt(objKey));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// process transformation
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// A flatten key is always left out of the result, even when its value was not an
			// object and so nothing was promoted.
			if (mFlattenTargetKeys.contains(key)) // already been flattened; discard
				continue;
			// Renaming runs after flattening, so keys promoted from a nested object can be renamed
			// too.
			String newKey = mTransformationsMap.containsKey(key)?mTransformationsMap.get(key):key;
			try {
				rval.putOpt(newKey, json.opt(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return rval;
	}
}
