/*
 * Routes SDK requests to XC REST endpoints through a single shared registry of AdapterEntity
 * objects keyed by service number. sendRequest(Request) finds the entity for the request's service
 * number and parses the request body as JSON. transferParams then builds the destination JSON once
 * and caches it on the entity. The entity's JSON builder builds that payload when it is set;
 * otherwise fields are renamed through the entity's field map, and a GET request with no body
 * supplies its query string instead. The entity's listener, destination path, method and JSON then
 * go to sendXCRequest, which queues an XCHttpJsonRequest on OkHttpQueue.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.request.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XCAdapter {
    /**
     * Only put adds to this list, and it first removes any entity with the same service number, so
     * each number has at most one entry; get scans the list in insertion order.
     */
    private List<AdapterEntity> entities = new ArrayList<>();

    private static final String TAG = XCAdapter.class.getSimpleName();

    private static XCAdapter instance;

    /**
     * Created lazily on the first call; sendRequest(Request) always goes through this instance
     * rather than the receiver.
     */
    public static XCAdapter getInstance() {
        if (null == instance) {
            instance = new XCAdapter();
        }
        return instance;
    }

    /**
     * The newest entity for a service number replaces the older one; a null argument is ignored.
     */
    public void put(AdapterEntity object) {
        if (null == object) {
            return;
        }
        AdapterEntity entity = this.get(object.getServiceNumber());
        if (null != entity) {
            entities.remove(entity);
        }
        entities.add(object);
    }

    public AdapterEntity get(int serviceNumber) {
        for (AdapterEntity adapterEntity : entities) {
            if (serviceNumber == adapterEntity.getServiceNumber()) {
                return adapterEntity;
            }
        }
        return null;
    }

    /**
     * The destination JSON is computed once per entity: once destJson is set, the packet and url
     * of later calls are ignored and the cached value is reused.
     */
    public void transferParams(AdapterEntity entity, JSONObject packet, String url) {
        if (entity.getDestJson() != null) {
            return;
        }
        entity.setDestJson(getDestJson(entity, packet, url));
    }

    /**
     * The builder takes precedence over the field map. With no map, the packet object itself is
     * returned. With a map but no packet, or a GET whose url has no usable query, the result is
     * null.
     */
    public JSONObject getDestJson(AdapterEntity entity, JSONObject packet, String url) {
        Map<String, String> fieldMap = entity.getFieldMap();
        JSONObject json = null;

        // GET requests carry their parameters in the query string
        if (packet == null && entity.getSrcMethod() == Request.Method.GET) {
            packet = parseQuery(url);
            if (packet == null) {
                return null;
            }
        }

        if (entity.getJsonBuilder() != null) {
            return entity.getJsonBuilder().transferJson(packet);
        }

        if (fieldMap == null) {
            json = packet;
        } else if (packet != null) {
            json = replaceField(packet, fieldMap);
        }
        return json;
    }

    /**
     * Example: "list?id=7&name=a%20b&flag&x=" gives {"id":"7","name":"a b"}, because "flag" and
     * "x=" split into fewer than two parts and are skipped. For "k=a=b" only the text between the
     * first and second '=' is kept, so k maps to "a".
     */
    private static JSONObject parseQuery(String url) {
        int index = url.indexOf('?');
        if (-1 == index || index == url.length() - 1) {
            return null;
        }

        String queryParams = url.substring(index + 1);
        String[] pairs = queryParams.split("&");
        if (pairs.length == 0) {
            return null;
        }

        JSONObject returnParams = new JSONObject();
        try {
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length < 2) {
                    continue;
                }
                String key = keyValue[0];
                String val = keyValue[1];
                returnParams.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(val, "UTF-8"));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // A decoding or JSON failure discards every pair read so far and returns null.
            Logger.error(TAG, String.valueOf(e));
            return null;
        }
        return returnParams;
    }

    /**
     * Example: packet {a:1,b:2,c:3} with map {a:"x", b:"", z:"7"} gives {x:1,c:3,z:"7"}. Here a is
     * renamed, b is dropped, c passes through, and the unmatched z is added as a string value. A
     * null or empty map returns the packet unchanged, and a JSON failure returns null.
     */
    public JSONObject replaceField(JSONObject packet, Map<String, String> fieldMap) {
        if (fieldMap == null || fieldMap.isEmpty()) {
            return packet;
        }

        Iterator<?> it = packet.keys();
        JSONObject resultJsonObject = null;
        try {
            resultJsonObject = new JSONObject();
            while (it.hasNext()) {
                String key = it.next().toString();
                Object val = packet.get(key);
                if (!fieldMap.containsKey(key)) {
                    resultJsonObject.put(key, val);
                    continue;
                }

                // mapped keys are renamed; an empty target drops the field
                String dstKey = fieldMap.get(key);
                // Removing the matched key leaves only unmatched entries for the literal loop
                // below. It also changes the map passed in, so a later call with the same map no
                // longer renames this key.
                fieldMap.remove(key);
                if (StringUtils.isEmpty(dstKey)) {
                    continue;
                }
                resultJsonObject.put(dstKey, val);
            }

            // remaining map entries are added as literal key/value pairs
            if (!fieldMap.isEmpty()) {
                for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
                    resultJsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, String.valueOf(e));
            return null;
        }

        return resultJsonObject;
    }

    /**
     * A body that is not valid JSON is logged and forwarded as a null packet; for a GET entity,
     * the query string is then used instead.
     */
    public void sendRequest(AdapterEntity entity, Request<?> request) {
        JSONObject paramsObj = null;
        try {
            if (!StringUtils.isEmpty(request.getBody())) {
                paramsObj = new JSONObject(request.getBody());
            }
        } catch (JSONException e) {
            Logger.error(TAG, String.valueOf(e));
        }
        this.sendRequest(entity, request.getUrl(), paramsObj);
    }

    /**
     * The listener is cleared on the entity before sending, so a second send on the same entity,
     * with no new listener set, passes null.
     */
    public void sendRequest(AdapterEntity entity, String url, JSONObject packet) {
        this.transferParams(entity, packet, url);
        Response.Listener<JSONObject> listener = entity.getResponseListener();
        entity.setResponseListener(null);
        this.sendXCRequest(entity.getDestPath(), entity.getDestMethod(), entity.getDestJson(), listener);
    }

    /**
     * Returns false without sending when no entity is registered for the service number or the
     * entity has no destination method, so the caller can use its own transport. A true result
     * means the request was queued.
     */
    public boolean sendRequest(Request<?> request) {
        AdapterEntity entity = XCAdapter.getInstance().get(request.getServiceNumber());
        if (null == entity || entity.getDestMethod() == null)
            return false;

        JSONObject paramsObj = null;

        if (!StringUtils.isEmpty(request.getBody())) {
            try {
                paramsObj = new JSONObject(request.getBody());
            } catch (JSONException e) {
                Logger.error(TAG, String.valueOf(e));
            }
        }
        XCAdapter.getInstance().sendRequest(entity, request.getUrl(), paramsObj);
        return true;
    }

    public void sendXCRequest(Map<String, String> headerMap, String path, HttpMethod method, JSONObject content,
            Response.Listener listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder();
        builder.setHttpPath(path);
        builder.setMethod(method);
        builder.setParameters(content);
        builder.setHeader(headerMap);
        builder.setResponseListener(listener);
        Logger.info(TAG, "request path: " + builder.getParameters());
        Logger.info(TAG, "request parameters: " + builder.getParameters());
        XCHttpJsonRequest request = new XCHttpJsonRequest(builder);
        OkHttpQueue.getQueue().add(request);
    }

    /**
     * Sends with the basic XC header map from CommonWrapper.
     */
    public void sendXCRequest(String path, HttpMethod method, JSONObject content,
            Response.Listener<JSONObject> listener) {
        sendXCRequest(CommonWrapper.getBasicXcMap(), path, method, content, listener);
    }

    public void sendXCRequest(String path, HttpMethod method, JSONObject content, Response.Listener<JSONObject> listener,
            Map<String, String> headerMap) {
        sendXCRequest(headerMap, path, method, content, listener);
    }
}
