/*
 * Helpers that read values out of org.json objects without throwing: each getter logs JSON errors
 * and returns an empty value (empty string, map, array or object) instead. encodeParameters builds
 * a URL-encoded form body from a map, jsonToMap flattens one JSON level into string pairs, and
 * mergeAll copies one object's entries into another.
 */
package com.huawei.netopen.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 工具类
 */
public final class JsonUtil {

    private static final String logTag = JsonUtil.class.getName();

    private JsonUtil() {
    }

    /**
     * 编码请求参数，将其转换为字符串
     *
     * @param params 参数Map
     * @return 转换后的字符串
     */
    public static String encodeParameters(Map<String, String> params,
                                          String paramsEncoding) throws UnsupportedEncodingException {
        // Each pair is written as key=value followed by '&', and the trailing '&' is cut below, so
        // {a:"1 2", b:"x"} gives "a=1+2&b=x" in the map's iteration order.
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(),
                        paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(),
                        paramsEncoding));
                encodedParams.append('&');
            }
            String tmp = encodedParams.toString();
            // Guards the trim, because an empty map yields an empty string and cutting a character
            // from it would throw.
            if (tmp.length() > 0) {
                tmp = tmp.substring(0, tmp.length() - 1);
            }
            return tmp;
        } catch (UnsupportedEncodingException uee) {
            Logger.error(logTag, "", uee);
            throw uee;
        }
    }

    public static Map<String, String> jsonToMap(String jsonData) {
        JSONObject jsonObject = null;
        try {
            // Text that fails to parse leaves jsonObject null, so the overload below returns an
            // empty map; the caller sees invalid input and "{}" the same way.
            jsonObject = new JSONObject(jsonData);
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException ", e);
        }
        return jsonToMap(jsonObject);
    }

    public static Map<String, String> jsonToMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        if (null == jsonObject) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = String.valueOf(keys.next());
            String value = "";
            try {
                // Each value becomes text: numbers and booleans by their string form, nested
                // objects and arrays as their JSON text. A failed read keeps the key with an empty
                // value.
                value = String.valueOf(jsonObject.get(key));
            } catch (JSONException e) {
                Logger.error(logTag, "", e);
            } catch (ClassCastException e) {
                Logger.error(logTag, "ClassCastException ", e);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Json对象中获取参数
     *
     * @param jsonObject 数据
     * @param key        元素的key值
     * @return 参数的值
     */
    public static String getParameter(JSONObject jsonObject, String key) {
        try {
            // A missing key and a null object both return the empty string, the same result as a
            // key whose value is empty.
            if ((null != jsonObject) && jsonObject.has(key)) {
                Object o = jsonObject.get(key);
                return (null == o) ? "" : String.valueOf(o);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "", e);
        }
        return "";
    }

    /**
     * Json对象中获取参数
     *
     * @param jsonObject 数据
     * @param key        元素的key值
     * @return 参数的值
     */
    public static JSONArray getArrayParameter(JSONObject jsonObject, String key)  {
        JSONArray jsonArray = new JSONArray();
        try {
            if (jsonObject.has(key)) {
                jsonArray = jsonObject.getJSONArray(key);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "", e);
            // Fallback for an array stored as text: {"list":"[1,2]"} makes getJSONArray fail, so
            // the string is parsed again into [1,2]; text that is not an array leaves the empty
            // array.
            String string = jsonObject.optString(key);
            try {
                jsonArray = new JSONArray(string);
            } catch (JSONException e1) {
                Logger.error(logTag, "", e);
            }

        }
        return jsonArray;
    }

    public static JSONObject getJobParam(JSONObject result, String key) {
        JSONObject object = new JSONObject();
        try {
            // A missing key, or a value that is not an object, returns a new empty JSONObject
            // rather than null.
            if (result.has(key)) {
                object = result.getJSONObject(key);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "", e);
        }
        return object;
    }

    public static JSONObject mergeAll(JSONObject left, JSONObject right) {
        // Copies each entry of left into right, overwriting equal keys, and returns the changed
        // right: left {a:1} and right {a:2,b:3} give right {a:1,b:3}, and left is not changed.
        Iterator<String> keys = left.keys();
        while (keys.hasNext()) {
            String key = keys.next();

            try {
                right.put(key, left.get(key));
            } catch (JSONException e) {
                Logger.error(logTag, "mergeAll JSONException", e);
            }
        }
        return right;
    }


}
