package com.huawei.netopen.mobile.sdk.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView that the SDK opens plugin pages in.
 */
public class HwWebView extends WebView {
    public HwWebView(Context context) {
        super(context);
    }
}
