/*
 * Lets a plugin page's JavaScript talk to the app: the bridge keeps the page's context, web view,
 * device id and app interface, and answers each call by running a JavaScript function in the page.
 * callBack is the single exit: the error and empty-success helpers and both nested callbacks send
 * their answers through it. The first nested callback turns an attached-device reply into
 * netDeviceList, which it replaces on each successful reply, reports how many devices are online,
 * and then runs the afterNetDeviceQuery hook. The second passes a reply on unchanged or reports
 * the failure.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.WebView;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.QueryDeviceInfoUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the bridges that a plugin page's JavaScript calls: it holds the page's context, web
 * view and gateway, and answers the page by calling back into its JavaScript.
 */
public class BaseJSBridge {
    final String logTag = BaseJSBridge.class.getName();

    protected Context context;

    protected WebView webView;

    protected String deviceId;

    protected AppViewInterface appInterface;

    /**
     * Devices of the last attached-device query.
     */
    List<DeviceInfo> netDeviceList = new ArrayList<>();

    /**
     * 禁止客户端使用 BaseJSBridge()
     */
    @Deprecated
    protected BaseJSBridge() {
    }

    public BaseJSBridge(Context context, WebView webView, String deviceId, AppViewInterface appInterface) {
        this.context = context;
        this.webView = webView;
        this.deviceId = deviceId;
        this.appInterface = appInterface;
    }

    /**
     * The cast picks the WebView constructor; without it the call would resolve to this same
     * constructor.
     */
    public BaseJSBridge(Context context, HwWebView webView, String deviceId, AppViewInterface appInterface) {
        this(context, (WebView) webView, deviceId, appInterface);
    }

    /**
     * Calls the page's function callbackMethod with the call's id and the data, on the web view's
     * thread: javascript: callbackMethod('callbackId','data').
     */
    public void callBack(String callbackMethod, String callbackId, String data) {
        // With no web view or no function name, the answer is dropped without any log line.
        if (webView == null || callbackMethod == null) {
            return;
        }
        // Each argument sits inside a single-quoted JavaScript literal, so both are escaped first;
        // a null id or data is sent as ''.
        final String url = "javascript: " + callbackMethod + "('" + escape(callbackId) + "','" + escape(data) + "')";
        // WebView calls must run on its UI thread, so posting lets callBack be called from the
        // worker threads that deliver SDK results.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Reports a failed call to the page as {"errorCode":…,"errorMessage":…}.
     */
    protected void handleExceptionCallback(String callbackFail, String callbackId, ActionException exception) {
        JSONObject json = new JSONObject();
        try {
            // A null exception gives empty fields, while a null message is written as "null" by
            // String.valueOf.
            json.put("errorCode", exception == null ? "" : exception.getErrorCode());
            json.put("errorMessage", exception == null ? "" : String.valueOf(exception.getMessage()));
        } catch (JSONException e) {
            Logger.error(logTag, "handleExceptionCallback", e);
        }
        // If a put fails, the partly filled object is still sent, so the page always gets an
        // answer.
        callBack(callbackFail, callbackId, json.toString());
    }

    /**
     * Reports a call that succeeded without data.
     */
    protected void handleSimpleCorrectCallback(String callbackSuccess, String callbackId) {
        // An empty object rather than no data, so the page's handler always receives parseable
        // JSON.
        callBack(callbackSuccess, callbackId, "{}");
    }

    /**
     * Runs after the page has received the online-device count; a subclass adds what follows the
     * query.
     */
    protected void afterNetDeviceQuery(String callbackMethod, String callbackId) {
        Logger.debug(logTag, "net device query done: " + callbackId);
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash added
     * before a quote would be doubled too. For example, it's becomes it\'s.
     */
    private static String escape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Answers an attached-device query with the number of online devices and the network status.
     */
    static final class BaseJSBridge$5 implements Callback<JSONObject> {
        final BaseJSBridge bridge;
        final String callbackMethod;
        final String callbackId;

        BaseJSBridge$5(BaseJSBridge bridge, String callbackMethod, String callbackId) {
            this.bridge = bridge;
            this.callbackMethod = callbackMethod;
            this.callbackId = callbackId;
        }

        @Override
        public final void handle(JSONObject object) {
            try {
                Logger.debug("deviceInfo", object.toString());
                String deviceInfo = object.optString("AttachDevInfo", "");
                // Replaces the shared list, so anything reading netDeviceList later sees this
                // reply's devices.
                bridge.netDeviceList = QueryDeviceInfoUtil.dealAttachDevInfo(deviceInfo);
                // Only online devices are counted: with five devices, three of them online, the
                // page gets "3" as a string.
                int count = 0;
                Iterator<DeviceInfo> itera = bridge.netDeviceList.iterator();
                while (itera.hasNext()) {
                    DeviceInfo info = itera.next();
                    if (info.isOnline())
                        count++;
                }
                JSONObject result = new JSONObject();
                result.put("netDeviceCount", String.valueOf(count));
                result.put("networkStatus", "connect");
                bridge.callBack(this.callbackMethod, this.callbackId, result.toString());
                // The hook runs only after a successful answer has been sent to the page.
                bridge.afterNetDeviceQuery(this.callbackMethod, this.callbackId);
            } catch (JSONException e) {
                Logger.error(bridge.logTag, "queryOntNetDevice onResponseJSONException err", e);
                return;
            }
        }

        @Override
        public final void exception(ActionException exception) {
            // A failed query is reported through the same function as a success, with status
            // disconnect and no count.
            try {
                JSONObject json = new JSONObject();
                json.put("networkStatus", "disconnect");
                bridge.callBack(this.callbackMethod, this.callbackId, json.toString());
            } catch (JSONException e) {
                Logger.error(bridge.logTag, "queryOntNetDevice onResponseJSONException err", e);
            }
        }
    }

    /**
     * Passes a successful reply to the page unchanged.
     */
    static final class BaseJSBridge$6 implements Callback<JSONObject> {
        final BaseJSBridge bridge;
        final String callbackMethod;
        final String callbackId;

        BaseJSBridge$6(BaseJSBridge bridge, String callbackMethod, String callbackId) {
            this.bridge = bridge;
            this.callbackMethod = callbackMethod;
            this.callbackId = callbackId;
        }

        @Override
        public final void handle(JSONObject object) {
            bridge.callBack(this.callbackMethod, this.callbackId, object.toString());
        }

        /**
         * Failures are reported to the page for this callbackId as an error object.
         */
        @Override
        public final void exception(ActionException exception) {
            bridge.handleExceptionCallback(this.callbackMethod, this.callbackId, exception);
        }
    }
}
