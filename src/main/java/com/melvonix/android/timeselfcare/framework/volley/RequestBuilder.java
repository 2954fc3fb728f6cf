/*
 * Builds Volley requests from fluent settings (method, path, repeated URL parameters, headers,
 * body parameters or multipart data, and an expected response type), and adds a file cache to GET
 * requests. Callers chain setters and expect(), then call dispatchIn, which applies the
 * CachePolicy, may deliver a cached copy, and otherwise builds the request with build() and adds
 * it to the queue. For JSON, string and data requests, the network success listeners write the
 * response to a cache file on the thread pool and then call OnResponseListener. Their error
 * listeners read the cache instead on NoConnectionError under NETWORK_ELSE_CACHE. Cache reads also
 * run on the pool and are posted to the main thread with isCached true. buildSynchronous builds
 * the same request types bound to a RequestFuture, with no cache reads or writes.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class RequestBuilder {

    private static final String TAG = "RequestBuilder";
    private static final String CACHE_DIRECTORY = "RequestBuilder_cache";

    /**
     * The builder stores a raw listener, so T is never checked when onSuccess is called; a
     * mismatch surfaces as a ClassCastException that the request listeners turn into onError.
     */
    public interface OnResponseListener<T> {
        void onSuccess(T response, boolean isCached);

        void onError(RequestError error);
    }

    /**
     * Policies apply only to GET requests. dispatchIn decides the three CACHE_ policies, the error
     * listeners handle NETWORK_ELSE_CACHE, and IGNORE_CACHE stops writes in
     * cacheResponseIfRequired. NETWORK_ONLY has no branch of its own, so its GET responses are
     * still written to the cache.
     */
    public enum CachePolicy {
        CACHE_ELSE_NETWORK,
        CACHE_ONLY,
        CACHE_THEN_NETWORK,
        IGNORE_CACHE,
        NETWORK_ELSE_CACHE,
        NETWORK_ONLY
    }

    /**
     * Any value other than URL_ENCODED, including null, makes the body JSON in newJsonRequest and
     * StringBodyRequest.
     */
    public enum ParameterEncoding {
        JSON, URL_ENCODED
    }

    public enum Method {
        GET, POST, PUT, DELETE, PATCH;

        /**
         * Maps to Volley's int method constants; the switch covers all five constants, so the -1
         * default is not reached by any of them.
         */
        private int volley() {
            switch (this) {
                case GET:
                    return Request.Method.GET;

                case POST:
                    return Request.Method.POST;

                case PUT:
                    return Request.Method.PUT;

                case DELETE:
                    return Request.Method.DELETE;

                case PATCH:
                    // PATCH is sent as PUT
                    return Request.Method.PUT;

                default:
                    return -1;
            }
        }
    }

    public enum ResponseType {
        JSON, STRING, DATA,
    }

    private RequestQueue mRequestQueue;

    private Context mContext;
    private Method mMethod;

    private String mPath;
    private ResponseType mExpectedResponseType;
    private ParameterEncoding mParameterEncoding;
    /**
     * This map is passed to each request constructor; StringBodyRequest keeps it by reference
     * rather than copying it.
     */
    private final Map<String, String> mAdditionalHeaders = new HashMap<>();
    /**
     * Each key holds every value added for it, in insertion order, so one key can appear several
     * times in the query string.
     */
    private final Map<String, ArrayList<String>> mUrlParameters = new HashMap<>();
    /**
     * Values can be Strings, Lists, Maps or raw values copied from a JSONObject; the encoding
     * chosen at build time decides which of these can be encoded.
     */
    private final Map<String, Object> mBodyParameters = new HashMap<>();
    private MultipartFormData mMultipartFormData;
    private OnResponseListener mResponseListener;
    private String mRequestTag;

    private CachePolicy mCachePolicy = CachePolicy.NETWORK_ONLY;
    private File mCacheDirectory;
    /**
     * Used only for cache file reads and writes, so disk I/O stays off the thread that dispatches
     * or receives responses.
     */
    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    /**
     * Cached responses are posted through this handler, so listeners also run on the main thread
     * when the data comes from disk.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context Will be used to determine the cache directory.
     */
    public RequestBuilder(Context context) {
        mContext = context;
        // The cache is a fixed subfolder of the app cache directory. mkdirs does nothing when the
        // folder exists, and its result is ignored, so a failure only shows up later as failed
        // cache file I/O.
        mCacheDirectory = new File(mContext.getCacheDir().getPath(), CACHE_DIRECTORY);
        //noinspection ResultOfMethodCallIgnored
        mCacheDirectory.mkdirs();
    }

    /**
     * @param context        Will be used to determine the cache directory.
     * @param requestMethod  HTTP method to use for the request.
     */
    public RequestBuilder(Context context, Method requestMethod) {
        this(context);
        mMethod = requestMethod;
    }

    public RequestBuilder setRequestQueue(RequestQueue queue) {
        mRequestQueue = queue;
        return this;
    }

    public RequestBuilder setMethod(Method method) {
        mMethod = method;
        return this;
    }

    public RequestBuilder setPath(String path) {
        mPath = path;
        return this;
    }

    public RequestBuilder setCachePolicy(CachePolicy cachePolicy) {
        mCachePolicy = cachePolicy;
        return this;
    }

    public RequestBuilder putHeader(String headerKey, String headerValue) {
        mAdditionalHeaders.put(headerKey, headerValue);
        return this;
    }

    /**
     * Repeated keys accumulate: putUrlParameter("id","1") then putUrlParameter("id","2") yields
     * "?id=1&id=2&" from prepareUrlParameters.
     */
    public RequestBuilder putUrlParameter(String parameterKey, String parameterValue) {
        ArrayList<String> parameterArray = mUrlParameters.get(parameterKey);

        if (parameterArray == null) {
            parameterArray = new ArrayList<>();
        }

        parameterArray.add(parameterValue);
        mUrlParameters.put(parameterKey, parameterArray);
        return this;
    }

    public RequestBuilder setParameterEncoding(ParameterEncoding parameterEncoding) {
        mParameterEncoding = parameterEncoding;
        return this;
    }

    /**
     * Merges into the existing parameters without clearing them; a key given again overwrites its
     * earlier value.
     */
    public RequestBuilder setBody(Map<String, Object> bodyParameters) {
        mBodyParameters.putAll(bodyParameters);
        return this;
    }

    /**
     * Copies only top-level keys. Nested JSONObject or JSONArray values stay org.json objects,
     * which jsonObjectFromMap puts unchanged because they are neither Map nor List.
     */
    public RequestBuilder setBody(JSONObject bodyParameters) {
        Iterator<String> keysIterator = bodyParameters.keys();

        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            Object value = bodyParameters.opt(key);
            mBodyParameters.put(key, value);
        }

        return this;
    }

    public RequestBuilder putBody(String parameterKey, String parameterValue) {
        mBodyParameters.put(parameterKey, parameterValue);
        return this;
    }

    public RequestBuilder putBody(String parameterKey, Date parameterValue, String dateFormat) {
        mBodyParameters.put(parameterKey, DateFormat.format(dateFormat, parameterValue));
        return this;
    }

    /**
     * Stored as a decimal string, so a JSON body carries it quoted: 42 becomes "42".
     */
    public RequestBuilder putBody(String parameterKey, int parameterValue) {
        putBody(parameterKey, Integer.toString(parameterValue));
        return this;
    }

    /**
     * Rounds to four decimals using the default locale's String.format, for example 3.14159
     * becomes "3.1416".
     */
    public RequestBuilder putBody(String parameterKey, double parameterValue) {
        putBody(parameterKey, parameterValue, "%.4f");
        return this;
    }

    public RequestBuilder putBody(String parameterKey, List<Object> parameterValue) {
        mBodyParameters.put(parameterKey, parameterValue);
        return this;
    }

    public RequestBuilder putBody(String parameterKey, Map<String, Object> parameterValue) {
        mBodyParameters.put(parameterKey, parameterValue);
        return this;
    }

    /**
     * precisionFormat must consume exactly one double argument; the formatted text is stored as a
     * String parameter.
     */
    public RequestBuilder putBody(String parameterKey, double parameterValue, String precisionFormat) {
        putBody(parameterKey, String.format(precisionFormat, parameterValue));
        return this;
    }

    public RequestBuilder setMultipartFormData(MultipartFormData multipartFormData) {
        mMultipartFormData = multipartFormData;
        return this;
    }

    public RequestBuilder expect(ResponseType responseType) {
        mExpectedResponseType = responseType;
        return this;
    }

    /**
     * @param listener
     * Can be null if the success response contains no data
     */
    public RequestBuilder setResponseListener(OnResponseListener listener) {
        mResponseListener = listener;
        return this;
    }

    /**
     * expect() and a method must be set first, because a null response type or method throws
     * NullPointerException in the switch or in volley(). The URL is the path followed by the query
     * string, for example "/items" + "?id=1&". Multipart data takes priority over body parameters
     * for JSON and DATA, and STRING falls through to the default case.
     */
    public Request build() {
        String requestPath = String.format("%s%s", mPath, prepareUrlParameters(mUrlParameters));

        Request request;

        switch (mExpectedResponseType) {
            case JSON:
                if (mMultipartFormData != null) {
                    request = newMultipartFormJsonRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mMultipartFormData, mBodyParameters, mResponseListener);
                } else {
                    request = newJsonRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mParameterEncoding, mBodyParameters, mResponseListener);
                }

                break;

            case DATA:
                if (mMultipartFormData != null) {
                    request = newMultipartFormJsonRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mMultipartFormData, mBodyParameters, mResponseListener);
                } else {
                    request = newDataRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mResponseListener);
                }

                break;

            default:
                request = newStringRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mParameterEncoding, mBodyParameters, mResponseListener);
                break;
        }

        // Uses a 60-second timeout with a backoff multiplier of 1.0. Only GET gets one retry, so a
        // POST, PUT or DELETE is sent at most once by this policy.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, (mMethod == Method.GET) ? 1 : 0, 1.0f));
        return request;
    }

    /**
     * Binds the future as both success and error listener. The DATA case always builds a
     * DataRequest. The casts are unchecked, so a future of the wrong type fails only when its
     * result is used. Nothing here reads or writes the cache, and the caller must add the request
     * to a queue.
     */
    public <T> Request buildSynchronous(RequestFuture<T> future) {
        Request request;
        String requestPath = String.format("%s%s", mPath, prepareUrlParameters(mUrlParameters));

        switch (mExpectedResponseType) {
            case JSON:
                if (mMultipartFormData != null) {
                    request = newMultipartFormJsonRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mMultipartFormData, mBodyParameters, future);
                } else {
                    request = newJsonRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mParameterEncoding, mBodyParameters, future);
                }

                break;

            case DATA:
                request = newDataRequest(mMethod.volley(), requestPath, mAdditionalHeaders, (RequestFuture<byte[]>) future);
                break;

            default:
                request = newStringRequest(mMethod.volley(), requestPath, mAdditionalHeaders, mParameterEncoding, mBodyParameters, (RequestFuture<String>) future);
                break;
        }

        request.setRetryPolicy(new DefaultRetryPolicy(60000, (mMethod == Method.GET) ? 1 : 0, 1.0f));
        return request;
    }

    /**
     * This is the cache key. It uses the full path plus the URL parameters sorted by key, so the
     * key does not depend on HashMap order.
     */
    private String getCompleteRequestPath() {
        ArrayList<String> urlParameterKeys = new ArrayList<>(mUrlParameters.keySet());
        Collections.sort(urlParameterKeys);

        String path = mPath;

        // The result is only the input for the cache file name. For example, "/items" with b=2
        // added before a=1 gives "/items?&a=1&b=2".
        StringBuilder completeRequestPath = new StringBuilder(path + "?");

        for (String parameterKey : urlParameterKeys) {
            for (String parameterValue : mUrlParameters.get(parameterKey)) {
                try {
                    completeRequestPath.append("&" + parameterKey + "=" + URLEncoder.encode(parameterValue, "UTF-8"));
                } catch (UnsupportedEncodingException exception) {
                    Log.e(TAG, "cacheExists: UnsupportedEncodingException when attempting to encode value with key: " + parameterKey);
                }
            }
        }

        return completeRequestPath.toString();
    }

    /**
     * Hashes the sorted request path with MD5 into 32 hex characters, which gives a fixed-length
     * file name whatever characters the URL contains.
     */
    private String getCacheFileName() {
        String requestPath = getCompleteRequestPath();

        String cacheFileName;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(requestPath.getBytes());
            byte messageDigestBytes[] = messageDigest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();

            for (int i = 0; i < messageDigestBytes.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"), and bytes
                // below 0x10 are zero-padded, for example 0x0a becomes "0a", so each byte adds
                // exactly two characters.
                if ((messageDigestBytes[i] & 0xFF) < 0x10) {
                    hexString.append("0" + Integer.toHexString(0xFF & messageDigestBytes[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & messageDigestBytes[i]));
                }
            }

            cacheFileName = hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            // Without MD5 the readable request path itself becomes the file name.
            cacheFileName = requestPath;
        }

        return cacheFileName;
    }

    private File getCacheFile() {
        return new File(mCacheDirectory.getPath(), getCacheFileName());
    }

    private boolean cacheExists() {
        File cacheFile = getCacheFile();
        // Empty cache files count as missing
        return cacheFile.exists() && cacheFile.length() > 0;
    }

    /**
     * Without a listener there is nothing to deliver. When the file does not exist, the listener
     * receives neither onSuccess nor onError, for example under CACHE_ONLY with an empty cache.
     */
    private void deliverCachedResponse() {
        if (mResponseListener == null) {
            return;
        }

        mThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                final File cacheFile = getCacheFile();

                if (!cacheFile.exists()) {
                    return;
                }

                try {
                    FileInputStream cacheFileInputStream = new FileInputStream(cacheFile);

                    // The buffer size comes from available(), and the buffer is filled by a single
                    // read call.
                    byte[] responseData = new byte[cacheFileInputStream.available()];
                    //noinspection ResultOfMethodCallIgnored
                    cacheFileInputStream.read(responseData);
                    cacheFileInputStream.close();

                    mMainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A cached JSON file that fails to parse is still delivered as
                            // onSuccess(null, true), not as an error.
                            switch (mExpectedResponseType) {
                                case JSON:
                                    mResponseListener.onSuccess(getJsonFromData(responseData), true);
                                    break;

                                case DATA:
                                    mResponseListener.onSuccess(responseData, true);
                                    break;

                                case STRING:
                                    mResponseListener.onSuccess(getStringFromData(responseData), true);
                                    break;
                            }
                        }
                    });
                } catch (FileNotFoundException exception) {
                    Log.e(TAG, "deliverCachedResponse: FileNotFound exception caught for cache file with name: " + cacheFile.getName());
                } catch (IOException exception) {
                    Log.e(TAG, "deliverCachedResponse: IO exception caught for cache file with name: " + cacheFile.getName());
                }
            }
        });
    }

    /**
     * Skips non-GET requests and IGNORE_CACHE, then overwrites the previous file for the same key
     * on the pool. Write failures are only printed and never reach the listener.
     */
    private void cacheResponseIfRequired(final byte[] data) {
        if (mMethod != Method.GET || mCachePolicy == CachePolicy.IGNORE_CACHE)
            return;

        if (data == null)
            return;

        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                File cacheFile = getCacheFile();

                try {
                    FileOutputStream cacheFileOutputStream = new FileOutputStream(cacheFile);
                    try {
                        cacheFileOutputStream.write(data);
                    } finally {
                        cacheFileOutputStream.close();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Decodes as UTF-8, the same charset the listeners use when they write the cache.
     */
    private String getStringFromData(byte[] responseData) {
        try {
            return new String(responseData, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            return null;
        }
    }

    /**
     * Chooses the type from the first character: "[1,2]" becomes a JSONArray and anything else a
     * JSONObject. An empty string or invalid JSON returns null.
     */
    private Object getJsonFromData(byte[] responseData) {
        String responseDataString = getStringFromData(responseData);

        if (responseDataString == null) {
            return null;
        }

        try {
            Object jsonObject;

            if (responseDataString.length() > 0 && responseDataString.charAt(0) == '[') {
                jsonObject = new JSONArray(responseDataString);
            } else {
                jsonObject = new JSONObject(responseDataString);
            }

            return jsonObject;
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * Cache policies are checked only for GET. NETWORK_ONLY, NETWORK_ELSE_CACHE and IGNORE_CACHE
     * fall through to the network. CACHE_THEN_NETWORK can call onSuccess twice, with isCached true
     * and then false; both deliveries are asynchronous, so this code does not fix their order.
     */
    public void dispatchIn(RequestQueue queue) {
        if (mMethod == Method.GET) {
            switch (mCachePolicy) {
                // Returns without any network call even when no cache file exists.
                case CACHE_ONLY:
                    deliverCachedResponse();
                    return;

                case CACHE_THEN_NETWORK:
                    if (cacheExists())
                        deliverCachedResponse();
                    break;

                case CACHE_ELSE_NETWORK:
                    if (cacheExists()) {
                        deliverCachedResponse();
                        return;
                    }
            }
        }

        Request request = build();
        // The tag is null unless dispatchIn(queue, tag) set it, and it stays on the builder for
        // later dispatches; Volley's cancelAll(tag) matches on it.
        request.setTag(mRequestTag);
        queue.add(request);
    }

    public void dispatchIn(RequestQueue queue, String tag) {
        mRequestTag = tag;
        dispatchIn(queue);
    }

    /**
     * Returns "" for a null or empty map. Otherwise it returns "?" followed by key=value& for each
     * value, with keys in HashMap order and not encoded. trim only removes whitespace, so the
     * trailing "&" stays: {"q":["a b"]} gives "?q=a%20b&".
     */
    private static String prepareUrlParameters(Map<String, ArrayList<String>> urlParameters) {
        if (urlParameters == null || urlParameters.size() == 0) return "";

        StringBuilder urlParametersBuilder = new StringBuilder();
        urlParametersBuilder.append("?");

        for (String key : urlParameters.keySet()) {
            ArrayList<String> parameterArray = urlParameters.get(key);

            if (parameterArray == null || parameterArray.size() == 0) {
                continue;
            }

            for (String value : parameterArray) {
                try {
                    // URLEncoder writes a space as "+" and a literal plus as "%2B", so replacing
                    // "+" changes only spaces: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
                    urlParametersBuilder.append(String.format("%s=%s&", key, URLEncoder.encode(value, "UTF-8").replace("+", "%20")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return urlParametersBuilder.toString().trim();
    }

    /**
     * Every value is cast to String, so a List or Map added with putBody throws ClassCastException
     * here. The output keeps a trailing "&", for example "a=1&b=x%20y&".
     */
    private static String prepareUrlEncodedBody(Map<String, Object> bodyParameters) {
        if (bodyParameters == null || bodyParameters.size() == 0) return "";

        StringBuilder bodyBuilder = new StringBuilder();

        for (String key : bodyParameters.keySet()) {
            String value = (String) bodyParameters.get(key);

            try {
                bodyBuilder.append(String.format("%s=%s&", key, URLEncoder.encode(value, "UTF-8").replace("+", "%20")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return bodyBuilder.toString().trim();
    }

    /**
     * Both an empty map and a JSONException give "", which StringBodyRequest treats as no body.
     */
    private static String prepareJsonBody(Map<String, Object> bodyParameters) {
        if (bodyParameters == null || bodyParameters.size() == 0) return "";

        try {
            JSONObject jsonObject = jsonObjectFromMap(bodyParameters);
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Recurses so that nested Maps become JSONObjects and Lists become JSONArrays at any depth
     * below a Map.
     */
    private static JSONObject jsonObjectFromMap(Map<String, Object> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        for (String key : map.keySet()) {
            Object value = map.get(key);

            if (value instanceof Map) {
                value = jsonObjectFromMap((Map<String, Object>) value);
                jsonObject.put(key, value);
            } else if (value instanceof List) {
                value = jsonArrayFromList((List<Object>) value);
                jsonObject.put(key, value);
            } else {
                jsonObject.put(key, value);
            }
        }

        return jsonObject;
    }

    /**
     * Only Map elements are converted; other elements, including nested Lists, are put into the
     * array unchanged.
     */
    private static JSONArray jsonArrayFromList(List<Object> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (Object value : list) {
            if (value instanceof Map) {
                value = jsonObjectFromMap((Map<String, Object>) value);
                jsonArray.put(value);
            } else {
                jsonArray.put(value);
            }
        }

        return jsonArray;
    }

    /**
     * The success listener forwards the response without writing the cache, and errors go straight
     * to onError without the NETWORK_ELSE_CACHE fallback.
     */
    private <T> MultipartFormJsonRequest newMultipartFormJsonRequest(
            int method,
            String path,
            Map<String, String> additionalHeaders,
            final MultipartFormData multipartFormData,
            Map<String, Object> bodyParameters,
            final OnResponseListener<T> responseListener) {
        return new MultipartFormJsonRequest(method, path, additionalHeaders, multipartFormData,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        OnResponseListener listener = responseListener;

                        if (listener == null) {
                            return;
                        }

                        try {
                            // A listener declared for one type, for example JSONArray, throws
                            // ClassCastException in its bridge method when it is given a
                            // JSONObject; that exception is reported as UNEXPECTED_RESPONSE.
                            listener.onSuccess(response, false);
                        } catch (ClassCastException exception) {
                            responseListener.onError(new RequestError(RequestError.UnexpectedError.UNEXPECTED_RESPONSE, exception.getLocalizedMessage()));
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (responseListener == null) {
                    return;
                }

                responseListener.onError(new RequestError(error));
            }
        }
        );
    }

    /**
     * The future receives both the response and the error; nothing is cached.
     */
    private <T> MultipartFormJsonRequest newMultipartFormJsonRequest(
            int method,
            String path,
            Map<String, String> additionalHeaders,
            final MultipartFormData multipartFormData,
            Map<String, Object> bodyParameters,
            final RequestFuture<T> future) {
        return new MultipartFormJsonRequest(method, path, additionalHeaders, multipartFormData, future, future);
    }

    private <T> JsonRequest newJsonRequest(int method, String path, Map<String, String> additionalHeaders, ParameterEncoding parameterEncoding, Map<String, Object> bodyParameters, final OnResponseListener<T> responseListener) {
        String body;

        if (parameterEncoding == ParameterEncoding.URL_ENCODED) {
            body = prepareUrlEncodedBody(bodyParameters);
        } else {
            body = prepareJsonBody(bodyParameters);
        }

        return new JsonRequest(method, path, additionalHeaders, body,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            // Caching comes before the listener check, so responses are stored
                            // even without a listener. The text form is saved so that
                            // getJsonFromData can parse it again on a cache hit.
                            cacheResponseIfRequired(response.toString().getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException ignored) {
                        }

                        OnResponseListener listener = responseListener;

                        if (listener == null) {
                            return;
                        }

                        try {
                            listener.onSuccess(response, false);
                        } catch (ClassCastException exception) {
                            responseListener.onError(new RequestError(RequestError.UnexpectedError.UNEXPECTED_RESPONSE, exception.getLocalizedMessage()));
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (responseListener == null) {
                    return;
                }

                // The fallback needs GET, NETWORK_ELSE_CACHE, a non-empty cache file and
                // specifically NoConnectionError; timeouts and HTTP error responses still go to
                // onError.
                if (mMethod == Method.GET && error instanceof NoConnectionError && mCachePolicy == CachePolicy.NETWORK_ELSE_CACHE && cacheExists()) {
                    deliverCachedResponse();
                } else {
                    responseListener.onError(new RequestError(error));
                }
            }
        }
        );
    }

    /**
     * Encodes the body the same way as the listener overload but never touches the cache.
     */
    private <T> JsonRequest newJsonRequest(int method, String path, Map<String, String> additionalHeaders, ParameterEncoding parameterEncoding, Map<String, Object> bodyParameters, final RequestFuture<T> future) {
        String body;

        if (parameterEncoding == ParameterEncoding.URL_ENCODED) {
            body = prepareUrlEncodedBody(bodyParameters);
        } else {
            body = prepareJsonBody(bodyParameters);
        }

        return new JsonRequest(method, path, additionalHeaders, body, future, future);
    }

    private <T> StringRequest newStringRequest(int method, String path, Map<String, String> additionalHeaders, ParameterEncoding parameterEncoding, Map<String, Object> bodyParameters, final OnResponseListener<T> responseListener) {
        return new StringBodyRequest(method, path, additionalHeaders, parameterEncoding, bodyParameters,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The string's UTF-8 bytes are cached and decoded back by
                            // getStringFromData on a cache hit.
                            cacheResponseIfRequired(response.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException ignored) {
                        }

                        OnResponseListener listener = responseListener;

                        if (listener == null) {
                            return;
                        }

                        try {
                            listener.onSuccess(response, false);
                        } catch (ClassCastException exception) {
                            responseListener.onError(new RequestError(RequestError.UnexpectedError.UNEXPECTED_RESPONSE, exception.getLocalizedMessage()));
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (responseListener == null) {
                    return;
                }

                // Same cache fallback as for JSON requests: only a NoConnectionError on a cached
                // GET under NETWORK_ELSE_CACHE reads the cache.
                if (mMethod == Method.GET && error instanceof NoConnectionError && mCachePolicy == CachePolicy.NETWORK_ELSE_CACHE && cacheExists()) {
                    deliverCachedResponse();
                } else {
                    responseListener.onError(new RequestError(error));
                }
            }
        }
        );
    }

    private StringRequest newStringRequest(int method, String path, Map<String, String> additionalHeaders, ParameterEncoding parameterEncoding, Map<String, Object> bodyParameters, final RequestFuture<String> future) {
        return new StringBodyRequest(method, path, additionalHeaders, parameterEncoding, bodyParameters, future, future);
    }

    /**
     * StringRequest that sends the additional headers and the body, encoded as for a JSON request.
     * An empty body sends none.
     */
    private static class StringBodyRequest extends StringRequest {
        private final Map<String, String> mAdditionalHeaders;
        private final ParameterEncoding mParameterEncoding;
        private final String mBody;

        StringBodyRequest(int method, String url, Map<String, String> additionalHeaders, ParameterEncoding parameterEncoding, Map<String, Object> bodyParameters, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            mAdditionalHeaders = additionalHeaders;
            mParameterEncoding = parameterEncoding;
            // The body is encoded once, at construction, so later changes to the builder's body
            // parameters do not reach this request.
            mBody = (parameterEncoding == ParameterEncoding.URL_ENCODED) ? prepareUrlEncodedBody(bodyParameters) : prepareJsonBody(bodyParameters);
        }

        @Override
        public Map<String, String> getHeaders() {
            // Returns the builder's header map itself, so headers added with putHeader after the
            // request is built also appear here.
            return mAdditionalHeaders;
        }

        @Override
        public String getBodyContentType() {
            // URL_ENCODED keeps Volley's default form content type; every other value, null
            // included, declares JSON.
            return (mParameterEncoding == ParameterEncoding.URL_ENCODED) ? super.getBodyContentType() : "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // An empty encoded body defers to super.getBody(), Volley's default built from
            // getParams, which this class does not override.
            return mBody.isEmpty() ? super.getBody() : mBody.getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Raw response bytes are cached unchanged, and the success path has no ClassCastException
     * guard, unlike the JSON and string listeners.
     */
    private <T> DataRequest newDataRequest(
            int method,
            String path,
            Map<String, String> additionalHeaders,
            final OnResponseListener<T> responseListener) {
        return new DataRequest(method, path, additionalHeaders,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        // Runs before the listener check, so data is cached even when no listener
                        // was set.
                        cacheResponseIfRequired(response);

                        OnResponseListener listener = responseListener;

                        if (listener == null) {
                            return;
                        }

                        listener.onSuccess(response, false);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (responseListener == null) {
                    return;
                }

                if (mMethod == Method.GET && error instanceof NoConnectionError && mCachePolicy == CachePolicy.NETWORK_ELSE_CACHE && cacheExists()) {
                    deliverCachedResponse();
                } else {
                    responseListener.onError(new RequestError(error));
                }
            }
        }
        );
    }

    /**
     * The future receives the raw bytes or the error; the cache is not used.
     */
    private DataRequest newDataRequest(int method, String path, Map<String, String> additionalHeaders, final RequestFuture<byte[]> future) {
        return new DataRequest(method, path, additionalHeaders, future, future);
    }
}
