/*
 * Holds one outgoing call: service, service number, method, URL, serialized JSON body, callback
 * and headers, plus the TCP port, device id and flags that the queues read when routing and
 * sending. Every constructor seeds the header map with token and clientId read from
 * BaseSharedPreferences at construction time. The one overload that takes a header map swaps in
 * that map afterwards. postMainThreadSuccess delivers a JSON result to a listener on the Android
 * main thread.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.IService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装Android httpURLConnection的请求，可用于扩展
 */
public class Request<T> {
    /**
     * http的请求类型
     */
    public enum Method {
        /**
         * RequestQueue sends TCP requests to TCPQueue and every other method to OkHttpQueue.
         */
        GET, POST, PUT, TCP, DELETE
    }
    
    /**
     * 接口服务号
     */
    private int serviceNumber;
    
    /**
     * 查询插件搜索使用
     */
    private boolean bindSearchFlag = false;
    
    /**
     * 绑定接口查询ONT信息用
     */
    private boolean bindOrSearchOntFlag = false;
    
    /**
     * 接口URL
     */
    private String url;
    
    /**
     * the request type
     */
    private Method method;
    
    /**
     * 请求参数
     */
    private String body;
    
    /**
     * response的通用处理
     */
    private Callback<T> callback;

    /**
     * Only stored and returned here; postMainThreadSuccess takes its listener as an argument
     * instead of reading this field.
     */
    private com.huawei.netopen.mobile.sdk.network.http.Response.Listener<JSONObject> responseListener;

    /**
     * 应用ID,用于区别serviceNumber相同的情况
     */
    private IService service;
    
    /**
     * 游览界面参数
     */
    private Map<Object, Object> tourParams;
    
    /**
     * tcp的端口号
     */
    private int port = 0;
    
    /**
     * deviceId,TCP发送请求时使用
     */
    private String deviceId = null; 
    
    /**
     * 请求头
     */
    private Map<String, String> header = new HashMap<String, String>();
    
    /**
     * 终端直连请求是否启用SSL
     */
    private boolean supportSSLFlag = false;

    /**
     * When true, TCPQueue runs a bind search instead of sending the body, and always uses its
     * serial executor.
     */
    public boolean isBindSearchFlag() {
        return bindSearchFlag;
    }
    public boolean isBindOrSearchOntFlag() {
        return bindOrSearchOntFlag;
    }

    public void setBindSearchFlag(boolean bindSearchFlag) {
        this.bindSearchFlag = bindSearchFlag;
    }
    
    public void setBindOrSearchOntFlag(boolean bindOrSearchOntFlag) {
        this.bindOrSearchOntFlag = bindOrSearchOntFlag;
    }
    
    /**
     * 0 means unset: TCPQueue then uses its default port; 27998 without bind search routes to its
     * parallel pool.
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Method getMethod() {
        return method;
    }
    
    public void setMethod(Method method) {
        this.method = method;
    }
    
    public String getUrl() {
        return url;
    }
    
    /**
     * OkHttpQueue calls this to rewrite the host before a retry, so a request's URL can change
     * while it is in flight.
     */
    public void setUrl(String url) {
    	this.url = url;
    }
    
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
    
    
    public Callback<T> getCallback() {
        return callback;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public IService getService() {
        return service;
    }

    public void setService(IService service) {
        this.service = service;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public Map<Object, Object> getTourParams() {
        return tourParams;
    }

    public void setTourParams(Map<Object, Object> tourParams) {
        this.tourParams = tourParams;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    public String getDeviceId() {
        return this.deviceId;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    /**
     * Replaces the whole map, including the token and clientId entries added by the constructors.
     */
    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    /**
     * With this flag set, TCPQueue passes the port as stored, with no default substituted for 0.
     */
    public boolean isSupportSSLFlag() {
        return supportSSLFlag;
    }

    public void setSupportSSLFlag(boolean supportSSLFlag) {
        this.supportSSLFlag = supportSSLFlag;
    }

    /**
     * The JSON body is serialized once here, and a null body leaves body null; the token and
     * clientId headers hold the values stored at this moment.
     */
    public Request(IService service, int serviceNumber, Method method, String url, JSONObject body, Callback<T> callback) {
        super();
        this.method = method;
        this.url = url;
        this.callback = callback;
        this.service = service;
        this.serviceNumber = serviceNumber;

        if (body != null) {
            this.body = body.toString();
        }
        
        this.header.put("token", BaseSharedPreferences.getString("token")); 
        this.header.put("clientId", BaseSharedPreferences.getString("clientId"));
    }
  
    /**
     * Chains to the main constructor, then discards its map, so token and clientId are sent only
     * if the given map holds them; a null map leaves header null.
     */
    public Request(IService service, int serviceNumber, Method method, String url, JSONObject body, Callback<T> callback, Map<String, String> header) {
        this(service, serviceNumber, method, url, body, callback);

        this.header = header;
    }
    
    public Request(IService service, int serviceNumber, Method method, String url, JSONObject body, Callback<T> callback, int port) {
        this(service, serviceNumber, method, url, body, callback);
        
        this.port = port;
    }
    
    /**
     * TCP发送请求时使用，需要deviceId
     * 
     */
    public Request(IService service, int serviceNumber, Method method, String url, JSONObject body, Callback<T> callback, String deviceId) {
        this(service, serviceNumber, method, url, body, callback);
        
        this.deviceId = deviceId;
    }

    /**
     * Leaves method, URL, body and callback unset, so a caller must fill them through the setters
     * before queueing.
     */
    public Request() {
        this.header.put("token", BaseSharedPreferences.getString("token"));
        this.header.put("clientId", BaseSharedPreferences.getString("clientId"));
    }

    public com.huawei.netopen.mobile.sdk.network.http.Response.Listener<JSONObject> getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(com.huawei.netopen.mobile.sdk.network.http.Response.Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Off the main thread the success call is posted to the main looper and runs later; on the
     * main thread it runs immediately.
     */
    public void postMainThreadSuccess(final com.huawei.netopen.mobile.sdk.network.http.Response.Listener listener, final JSONObject jsonObject) {
        if (Looper.myLooper() != Looper.getMainLooper()) { // 通知UI，这里需要跳转到主线程处理
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> listener.onSuccess(jsonObject));
        } else {
            listener.onSuccess(jsonObject);
        }
    }
}
