/*
 * Keeps every navigation inside the WebView, logs load errors and turns certificate errors into a
 * dialog. The dialog's message depends on the primary error code, and its only button, Close,
 * cancels the pending load. If the dialog cannot be shown, or anything throws, the load is
 * cancelled at once, and handler.proceed is not called anywhere in this class.
 */
package com.melvonix.android.timeselfcare.framework.ui.web;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.melvonix.android.timeselfcare.commonlib.AppLog;

public class SimpleWebViewClient extends WebViewClient {
    /**
     * May be null; the SSL path checks this before using it to show the dialog.
     */
    private FragmentActivity activity;

    public SimpleWebViewClient(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Let the WebView load every URL itself
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The error is only logged; the default handling in super still applies.
        Log.e("WebViewClient", error.toString());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Kept for any primary error code the switch does not list.
            String message = "SSL Certificate error.";

            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            // With no activity, or once its state is saved, the dialog cannot be shown, so the load
            // is cancelled at once.
            if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
                handler.cancel();
                return;
            }
            // The dialog cannot be cancelled and has no close icon, so the pending load is
            // cancelled only when the user taps Close.
            JavaCommonDialog.show(activity, "SSL Certificate Error", message,false,"Close", handler::cancel,null,null,false,null);
        } catch (Exception ex) {
            AppLog.ex("SimpleWebViewClient.onReceivedSslError",ex);
            // Any failure while building or showing the dialog cancels the load, so the handler is
            // never left unanswered.
            handler.cancel();
        }
    }
}
