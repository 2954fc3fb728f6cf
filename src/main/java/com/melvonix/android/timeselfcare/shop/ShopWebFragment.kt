/*
 * Shows a shop page in a WebView and tells a Listener when that page navigates to the dashboard
 * path. A page is opened by POSTing the stored body to the REST client's base URL. Listener lookup
 * goes factory argument, then parent fragment, then host context. On attach the fragment stores
 * itself as ShopActivity's webFragment. Both URL-loading callbacks of the custom client look for
 * the dashboard path, stop that load and post onCompleted to the main thread.
 */
package com.melvonix.android.timeselfcare.shop

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.framework.ui.web.SimpleWebViewClient
import com.melvonix.android.timeselfcare.framework.ui.web.WebViewFragment
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShopWebFragment : WebViewFragment(), IWebFragment {

    companion object {
        private val TAG = "ShopWebFragment"
        private const val ARG_URL = "ShopWebFragment.url"
        private const val ARG_POST_BODY = "ShopWebFragment.postBody"

        /**
         * Factory method to create fragment with specific [url] which can handle custom back flow.
         */
        fun newInstance(url: String, postBody: ByteArray? = null, fragmentListener: Listener? = null) = ShopWebFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                // The body is stored only when non-null, so with no body getByteArray returns null
                // at load time.
                it.putString(ARG_URL, url)
                if (postBody != null) {
                    it.putByteArray(ARG_POST_BODY, postBody)
                }
            }
            // The listener is kept only in memory, not in the arguments Bundle, so a fragment
            // recreated by the system takes it from its parent fragment or host in onAttach.
            fragment.fragmentListener = fragmentListener
        }
    }

    interface Listener {
        fun onCompleted()
        fun onWindowClose()
    }

    /**
     * Stays null when no factory argument, parent fragment or host implements Listener; the safe
     * calls then make onCompleted a no-op.
     */
    var fragmentListener: Listener? = null

    /**
     * Steps back one history entry and returns true, or returns false when the WebView is null or
     * has no history, leaving back handling to the caller.
     */
    override fun canHandleBack(): Boolean {
        with(webView) {
            if (this?.canGoBack() == true) {
                goBack()
                return true
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Filled only when the factory left it null, so an explicit listener beats the parent
        // fragment, and the parent beats the activity.
        if (fragmentListener == null) {
            fragmentListener = (parentFragment as? Listener) ?: (context as? Listener)
        }
        (activity as? ShopActivity)?.apply {
            webFragment = this@ShopWebFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The body is null when the factory got no postBody.
        loadUrl(WebViewFragment.Method.POST, TimeSelfCareRestClient.BASE_URL, arguments?.getByteArray(ARG_POST_BODY))

        webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        webView?.settings?.setDomStorageEnabled(true)
        webView?.apply {
            webViewClient = object : SimpleWebViewClient(activity) {

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    try {
                        AppLog.d(TAG, "shouldOverrideUrlLoading above equal LOLLIPOP: url = " + request?.url)
                        val uri = request?.url
                        AppLog.d(TAG, "shouldOverrideUrlLoading above equal LOLLIPOP: path = " + uri?.path)

                        // The match is exact, so "/user/dashboard" or "/user/dashboard/x" is not
                        // caught and loads normally.
                        if (uri?.path == "/user/dashboard/") {
                            // Launching on Main defers the callback until after this method has
                            // returned to the WebView.
                            CoroutineScope(Dispatchers.Main).launch {
                                fragmentListener?.onCompleted()

                            }
                            // Returning true stops the WebView from loading the dashboard page.
                            return true
                        }
                    } catch (e: Exception) {
                        // After an exception the superclass decides about the URL.
                        AppLog.e(TAG, "shouldOverrideUrlLoading: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
                    AppLog.d(TAG, "shouldOverrideUrlLoading below equal LOLLIPOP: url = " + urlString)

                    try {
                        // The dashboard check in this overload runs only below Lollipop, where
                        // WebView calls this overload; on newer versions it defers to the
                        // superclass.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                            // A null or unparsable string throws here, and the catch falls back to
                            // the superclass.
                            val url = URL(urlString)
                            if (url.path == "/user/dashboard/") {
                                CoroutineScope(Dispatchers.Main).launch {
                                    fragmentListener?.onCompleted()
                                }
                                return true
                            } else {
                                return super.shouldOverrideUrlLoading(view, urlString)
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.e(TAG, "shouldOverrideUrlLoading: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
                    }
                    return super.shouldOverrideUrlLoading(view, urlString)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    AppLog.d(TAG, "onPageFinished: ")
                    super.onPageFinished(view, url)


                    AppLog.d(TAG, "onPageFinished: Title = " + view?.title + ", url:" + url)
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the host, so only the shop menu's items appear.
        menu.clear()
        inflater.inflate(R.menu.shop_web_menu, menu)
    }
}
