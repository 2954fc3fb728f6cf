/*
 * Shows a WebView that loads the URL from its arguments, using either GET with extra headers or
 * POST with a body. newInstance packs the URL, method, optional body and navigation flag.
 * onCreateView returns null if inflating the WebView fails, and onViewCreated then skips all
 * setup. onStart performs the load on every start, so headers added before then apply to that
 * load. When navigation is enabled, an options menu moves back and forward through the WebView
 * history.
 */
package com.melvonix.android.timeselfcare.framework.ui.web;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.commonlib.AppLog;
import com.melvonix.android.timeselfcare.databinding.AafFragmentWebViewBinding;
import com.melvonix.android.timeselfcare.framework.FragmentDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends FragmentDialog {

    public enum Method {
        GET,
        POST
    }

    public static final String ARG_URL = "WebViewFragment.url";

    public static final String ARG_METHOD = "WebViewFragment.method";

    public static final String ARG_POST_BODY = "WebViewFragment.postBody";

    public static final String ARG_NAVIGATION_ENABLED = "WebViewFragment.canNavigate";

    private AafFragmentWebViewBinding mBinding;

    /**
     * Sent only with GET loads. The map is not stored in the arguments, so it lasts only as long
     * as this instance.
     */
    private final Map<String, String> mAdditionalHeaders = new HashMap<>();
    private String TAG = "WebViewFragment";

    public WebViewFragment() {}

    /**
     * The method is stored as a Serializable enum; the post body is stored only when non-null.
     */
    public static WebViewFragment newInstance(final Method method, final String url, final byte[] postBody,
                                              final boolean navigationEnabled) {
        WebViewFragment frag = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putSerializable(ARG_METHOD, method);

        if (postBody != null) {
            bundle.putByteArray(ARG_POST_BODY, postBody);
        }

        bundle.putBoolean(ARG_NAVIGATION_ENABLED, navigationEnabled);

        frag.setArguments(bundle);

        return frag;
    }

    /**
     * Shorthand for a GET load with no body.
     */
    public static WebViewFragment newInstance(final String url, final boolean navigationEnabled) {
        return newInstance(Method.GET, url, null, navigationEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If the WebView cannot be created, inflation throws; the catch logs it and the method
            // returns null, so the fragment has no view.
            View v = inflater.inflate(R.layout.aaf__fragment_web_view, container, false);
            mBinding = DataBindingUtil.bind(v);
            return v;
        } catch (Exception ex) {
            // The message check changes only what is logged; the exception is logged in every
            // case.
            if (ex.getMessage() != null && ex.getMessage().contains("webview")) {
                AppLog.INSTANCE.e(TAG, "onCreateView WebView might not present in the phone or is being updated");
            }
            AppLog.INSTANCE.ex(TAG,ex);
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Return when cannot get any correct view from onCreateView
        if (view == null) return;
        super.onViewCreated(view, savedInstanceState);

        // The options menu is enabled only when the navigation flag was set to true.
        if (getArguments() != null && getArguments().getBoolean(ARG_NAVIGATION_ENABLED, false)) {
            setHasOptionsMenu(true);
        }

        // JavaScript, content access and file access are on, while cross-origin access from file
        // URLs is turned off on API 16 and above.
        mBinding.webView.getSettings().setAllowContentAccess(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBinding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            mBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // The client gets the host activity so it can show its certificate-error dialog.
        mBinding.webView.setWebViewClient(new SimpleWebViewClient(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getWebView returns null and loadUrl does nothing.
        mBinding = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the navigation items remain.
        menu.clear();
        inflater.inflate(R.menu.aaf__web_view_navigation_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_back) {
            // With no history in that direction, a short Snackbar is shown instead.
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                Snackbar.make(getView(),"Can't go back", Snackbar.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.menu_forward) {
            if (mBinding.webView.canGoForward()) {
                mBinding.webView.goForward();
            } else {
                Snackbar.make(getView(),"Can't go forward", Snackbar.LENGTH_SHORT).show();
            }
        }
        // Returns the result from super for every item, including back and forward.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment reloads the page from the arguments.
        if (getArguments() != null && getArguments().containsKey(ARG_URL)) {
            Method method = Method.GET;
            if (getArguments() != null && getArguments().containsKey(ARG_METHOD)) {
                method = (Method) getArguments().getSerializable(ARG_METHOD);
            }
            // getString falls back to "" when the value is missing or null.
            String url = getArguments().getString(ARG_URL, "");
            byte[] postBody = getArguments().getByteArray(ARG_POST_BODY);

            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                loadUrl(method, url, postBody);
            } else {
                loadUrl(method, URLUtil.guessUrl(url), postBody);
            }
        }
    }

    public WebView getWebView() {
        if (mBinding == null) {
            return null;
        } else {
            return mBinding.webView;
        }
    }

    /**
     * Does nothing once the binding is gone. GET sends the extra headers; POST sends the body,
     * which may be null, without them.
     */
    protected void loadUrl(final Method method, final String url, final byte[] postBody) {
        if (mBinding == null) {
            return;
        }
        if (method == Method.GET) {
            mBinding.webView.loadUrl(url, mAdditionalHeaders);
        } else {
            mBinding.webView.postUrl(url, postBody);
        }
    }

    public void putAdditionalHeader(final String headerName, final String headerValue) {
        mAdditionalHeaders.put(headerName, headerValue);
    }

    public void putAdditionalHeaders(final Map<String, String> headers) {
        mAdditionalHeaders.putAll(headers);
    }

    public void removeAdditionalHeader(final String headerName) {
        if (mAdditionalHeaders.containsKey(headerName)) {
            mAdditionalHeaders.remove(headerName);
        }
    }
}
