package com.huawei.netopen.mobile.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.netopen.common.webviewbridge.AppJSBridge;

/**
 * The WebView that the SDK opens plugin pages in: JavaScript and DOM storage on, and one
 * AppJSBridge that the page reaches as window.AppJSBridge.
 */
public class HwWebView extends WebView {
    private static final String BRIDGE_NAME = "AppJSBridge";

    public HwWebView(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }

    @SuppressLint("JavascriptInterface")
    public void setJavascriptInterface(AppJSBridge bridge) {
        removeJavascriptInterface(BRIDGE_NAME);
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }
}
