/*
 * Loads a payment page in a web view with a POST request and reports the payment outcome to a
 * Listener by checking the URL of each finished page. The listener comes from newInstance when
 * code creates the fragment, or from the hosting context in onAttach when the system recreates it.
 * The arguments carry the URL and an optional body. onViewCreated starts the load, then installs a
 * client whose onPageFinished does the URL matching.
 */
package com.melvonix.android.timeselfcare.payment.web

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView
import com.melvonix.android.timeselfcare.framework.ui.web.SimpleWebViewClient
import com.melvonix.android.timeselfcare.framework.ui.web.WebViewFragment

class PaymentWebFragment : WebViewFragment() {
    private var fragmentListener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set by newInstance is kept, and the host cast applies only while the field is
        // null. A host that does not implement Listener leaves it null, and callbacks are then
        // skipped.
        if (fragmentListener == null) fragmentListener = context as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // A missing URL argument becomes an empty string rather than failing.
        val url = arguments?.getString(ARG_URL) ?: ""
        val postBody = arguments?.getByteArray(ARG_POST_BODY)
        loadUrl(Method.POST, url, postBody)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.webViewClient = object : SimpleWebViewClient(activity) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                when {
                    // A URL containing either page name ends the payment, and success means it
                    // contains payment_success.php. For example, a URL ending in
                    // payment_failed.php?close=true calls onPaymentWindowClose(false), while one
                    // ending in payment_success.php without close=true calls
                    // onPaymentCompleted(true).
                    url?.contains("payment_success.php") == true || url?.contains("payment_failed.php") == true -> {
                        if (url.contains("close=true")) {
                            fragmentListener?.onPaymentWindowClose(url.contains("payment_success.php"))
                        } else {
                            fragmentListener?.onPaymentCompleted(url.contains("payment_success.php"))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes any items already in this menu, so the payment screen shows no option
        // items.
        menu.clear()
    }

    companion object {
        private const val ARG_URL = "PaymentWebFragment.url"
        private const val ARG_POST_BODY = "PaymentWebFragment.postBody"

        fun newInstance(url: String, postBody: ByteArray? = null, fragmentListener: Listener? = null): PaymentWebFragment {
            val fragment = PaymentWebFragment()
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            if (postBody != null) {
                bundle.putByteArray(ARG_POST_BODY, postBody)
            }
            fragment.arguments = bundle
            // The listener is kept only in this field, not in the arguments. A fragment recreated
            // by the system takes it from its host in onAttach.
            fragment.fragmentListener = fragmentListener
            return fragment
        }
    }

    interface Listener {
        fun onPaymentCompleted(paymentSucceeded: Boolean)
        fun onPaymentWindowClose(paymentSucceeded: Boolean)
    }
}
