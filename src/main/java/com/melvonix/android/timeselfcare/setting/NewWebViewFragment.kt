package com.melvonix.android.timeselfcare.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.common.openWebUrlNew
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentNewWebViewBinding
import com.melvonix.android.timeselfcare.framework.ui.web.SimpleWebViewClient

class NewWebViewFragment : Fragment() {

    companion object {
        const val ARG_URL = "NewWebViewFragment.url"
        const val ARG_METHOD = "NewWebViewFragment.method"
        const val ARG_NAVIGATION_ENABLED = "NewWebViewFragment.canNavigate"
        const val ARG_POST_BODY = "NewWebViewFragment.postBody"

        /**
         * Stores the method as a Serializable, which onViewCreated reads back by cast, and omits
         * the body key when postBody is null.
         */
        fun newInstance(method: Method, url: String, navigationEnabled: Boolean, postBody: ByteArray?): NewWebViewFragment {
            return NewWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putSerializable(ARG_METHOD, method)
                    putBoolean(ARG_NAVIGATION_ENABLED, navigationEnabled)
                    if (postBody != null) {
                        putByteArray(ARG_POST_BODY, postBody)
                    }
                }
            }
        }

        fun newInstance(url: String, navigationEnabled: Boolean): NewWebViewFragment {
            return newInstance(Method.GET, url, navigationEnabled, null)
        }
    }

    enum class Method {
        GET,
        POST
    }

    private val TAG = "NewWebViewFragment"
    /**
     * Extra request headers kept for the fragment's life; loadUrl sends them only on GET, never
     * with postUrl.
     */
    private val additionalHeaders = hashMapOf<String, String>()

    private lateinit var binding: FragmentNewWebViewBinding

    /**
     * Valid only after onCreateView has set binding; reading it earlier throws because binding is
     * lateinit.
     */
    val webView: WebView get() = binding.webView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : SimpleWebViewClient(activity) {
            // Returning true stops the WebView from loading the URL itself; only the two diverted
            // cases return true, and every other URL gets the parent client's decision.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: ""
                // Matches the substring anywhere in the URL, not only as its scheme.
                if (url.isNotEmpty() && url.contains("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // With BROWSABLE added and component and selector cleared, the intent
                            // resolves only through the intent filters of apps that accept
                            // browsable links, not through an explicit target named in the URL.
                            intent.component = null
                            intent.selector = null
                            // MATCH_DEFAULT_ONLY counts only activities that accept
                            // CATEGORY_DEFAULT, which are the ones an implicit startActivity can
                            // reach.
                            val canLaunch = requireActivity().packageManager.resolveActivity(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            ) != null

                            if (canLaunch) {
                                requireActivity().startActivity(intent)
                            } else {
                                requireActivity().openWebUrlNew(null, url,false, false)
                            }
                        }

                    } catch (e: Exception) {
                        // A malformed intent URI lands here and is only logged, and the method
                        // still returns true, so the page does not navigate.
                        AppLog.ex(TAG, e)
                    }
                }
                // Play Store links are opened outside this web view
                else if (url.isNotEmpty() && url.contains("play.google.com/store")){
                    requireActivity().openWebUrlNew(null, url,false, false)
                }
                else return super.shouldOverrideUrlLoading(view, request)
                return true
            }
        }

        // Both newInstance overloads always set ARG_URL; if the fragment has no arguments at all,
        // requireArguments throws.
        if (this.requireArguments().containsKey(ARG_URL)) {
            val method = if (requireArguments().containsKey(ARG_METHOD)) {
                requireArguments().getSerializable(ARG_METHOD) as Method
            } else {
                Method.GET
            }
            val url = requireArguments().getString(ARG_URL, "")
            val postBody = requireArguments().getByteArray(ARG_POST_BODY)

            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                this.loadUrl(method, url, postBody)
            } else {
                //guess for "url"
                this.loadUrl(method, URLUtil.guessUrl(url), postBody)
            }
        }
    }

    /**
     * A POST expects ARG_POST_BODY to have been supplied, since the body is asserted non-null.
     */
    private fun loadUrl(method: Method, url: String, postBody: ByteArray?) {
        if (method == Method.GET) {
            binding.webView.loadUrl(url, additionalHeaders)
        } else {
            binding.webView.postUrl(url, postBody!!)
        }
    }

    /**
     * An existing key is overwritten, and the value affects only GET loads made after the call.
     */
    fun putAdditionalHeader(key: String, value: String) {
        additionalHeaders[key] = value
    }

    fun putAdditionalHeaders(additionalHeaders: Map<String, String>) {
        this.additionalHeaders.putAll(additionalHeaders)
    }

    fun removeAdditionalHeader(key: String) {
        if (additionalHeaders.containsKey(key)) {
            additionalHeaders.remove(key)
        }
    }

}
