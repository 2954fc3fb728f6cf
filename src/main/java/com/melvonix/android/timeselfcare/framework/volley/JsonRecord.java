/*
 * Fills a subclass's fields from a JSON object by reflection. updateWithJson walks the setters
 * declared on the concrete class, derives a JSON key from each setter name, converts the value and
 * invokes the setter. Nested objects become instances of same-package classes built through their
 * JSONObject constructor by getObject. Arrays become ArrayLists, and strings or longs bound for
 * Date parameters become Dates via getDate.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.util.Log;

import com.melvonix.android.timeselfcare.framework.util.CaseFormat;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRecord implements JsonRepresentation {

	private static final String TAG = "JsonRecord";

	public JsonRecord() {}

	public JsonRecord(JSONObject jsonObject) throws JSONException {
		this.updateWithJson(jsonObject);
	}
	
	public void updateWithJson(JSONObject jsonObject) {
		// Only methods declared on the concrete class are scanned, not inherited ones. Any method
		// whose name starts with "set" is treated as a setter taking its value as the first
		// parameter. Reflection gives no guaranteed order, so setters must not depend on each
		// other.
		for (Method m: this.getClass().getDeclaredMethods()) {
			String methodName = m.getName();
			if (methodName.length() < 3 || !methodName.substring(0, 3).equals("set"))
				continue;
			String jsonKey = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, methodName.substring(3));
			Class paramType = m.getParameterTypes()[0];
			try {
				Object jsonObj = jsonObject.opt(jsonKey);
				// opt gives null only for an absent key, so a missing key leaves the field
				// untouched.
				if (jsonObj == null)
					continue;
				// The class for a nested object is named from the JSON key and looked up in this
				// concrete class's package. If no such class exists, the setter is skipped.
				if (jsonObj.getClass() == JSONObject.class) {
					try {
						String javaClassName = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, jsonKey);
						Class javaClass = Class.forName(String.format("%s.%s", this.getClass().getPackage().getName(), javaClassName));
						jsonObj = this.getObject(javaClass, (JSONObject) jsonObj);
					} catch (ClassNotFoundException e) {
						Log.d(TAG, "JSON key " + jsonKey + " Java class not found");
						continue;
					}
				} else if (jsonObj.getClass() == JSONArray.class) {
					JSONArray jsonArray = (JSONArray) jsonObj;
					ArrayList<Object> jList = new ArrayList<Object>();
					jsonObj = jList;
					for (int i = 0; i < jsonArray.length(); i++) {
						Object curObj = jsonArray.opt(i);
						if (curObj.getClass() == JSONObject.class) {
							// The element class comes from the setter's generic parameter, e.g. a
							// List<Item> parameter gives Item. Elements that getObject cannot
							// build are dropped, so the list can be shorter than the array.
							Class javaClass = (Class) ((ParameterizedType) m.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
							Object newObj = this.getObject(javaClass, (JSONObject) curObj);
							if (newObj != null)
							  jList.add(newObj);
						} else {
							jList.add(curObj);
						}
					}
				} else if (paramType == Date.class){
					if(jsonObj.getClass() == String.class) {
						jsonObj = this.getDate((String)jsonObj);
					}
					else if(jsonObj.getClass() == Long.class) {
						jsonObj = new Date((Long)jsonObj);
					}
				}
				m.invoke(this, jsonObj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Returns null when no pattern both matches and parses. Parsing uses the device's default
	 * locale.
	 */
	protected Date getDate(String fromString) {
		// A LinkedHashMap keeps insertion order, so patterns are tried from most to least
		// specific. Because find() matches substrings, a full timestamp also matches the shorter
		// patterns after the first.
		Map<String, String> mapSourceFormat = new LinkedHashMap<String, String>();
		mapSourceFormat.put("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		mapSourceFormat.put("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z", "yyyy-MM-dd'T'HH:mm:ssZ");
		mapSourceFormat.put("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}", "yyyy-MM-dd HH:mm:ss");
		mapSourceFormat.put("\\d{4}-\\d{2}-\\d{2}", "yyyy-MM-dd");
		mapSourceFormat.put("\\d{8}", "yyyyMMdd");
		for(String sourcePattern:mapSourceFormat.keySet()) {
			Pattern pattern = Pattern.compile(sourcePattern);
			// For example, an eight-digit string fails every dashed pattern and reaches only
			// yyyyMMdd.
			if (pattern.matcher(fromString).find()) {
				String dateFormat = mapSourceFormat.get(sourcePattern);
				SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
				try {
					// A trailing UTC designator "Z" is read as the offset +0000.
					return formatter.parse(fromString.replaceFirst("Z$", "+0000"));
				}
				catch (ParseException e) {
					// A string this format cannot parse, e.g. an ISO time without milliseconds, tries
					// the patterns after it.
				}
			}
		}
		return null;
	}

	/**
	 * Resolves the class exactly as updateWithJson does for nested objects. Returns null when the
	 * class is missing or cannot be built.
	 */
	protected JsonRepresentation getObject(String jsonKey, JSONObject jsonObject){
		try{
			String javaClassName = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, jsonKey);
			Class javaClass = Class.forName(String.format("%s.%s", this.getClass().getPackage().getName(), javaClassName));
			JsonRepresentation newObj = this.getObject(javaClass, jsonObject);
			return newObj;
		}
		catch (ClassNotFoundException e) {
			Log.d(TAG, "Class for JSON key " + jsonKey + " not found");
			return null;
		}
	}

	/**
	 * Get object from json object
	 * @param jsonObject json object from http response
	 * @return object
	 */
	protected <T extends JsonRepresentation> JsonRepresentation getObject(Class<T> classViewModelToGet, JSONObject jsonObject){
		try {
			// The class needs a constructor taking a single JSONObject. Any exception, including
			// one thrown inside that constructor, is logged and gives null.
			JsonRepresentation newObject = classViewModelToGet.getDeclaredConstructor(new Class[] { JSONObject.class }).newInstance(jsonObject);
			return newObject;
		} catch (Exception e) {
			Log.d(TAG, "Exception caught attempting to convert JSON to " + classViewModelToGet.getSimpleName() + ": " + e);
		}
		return null;
	}
}
