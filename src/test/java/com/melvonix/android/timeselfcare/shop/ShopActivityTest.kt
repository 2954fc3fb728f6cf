/*
 * Checks ShopActivity's web view. A Robolectric shadow records the URL and body passed to postUrl,
 * and the test sends that same request itself over HttpURLConnection to check the page returned
 * for this user. It then hands the web view client a main-frame request for the dashboard path and
 * expects the client to take it over and the activity to finish. The shadow is registered through
 * @Config, so Shadow.extract returns it for the fragment's web view.
 */
package com.melvonix.android.timeselfcare.shop

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/** Shop as the main screen opens it: the web view posts open_shop with the session, the stand-in serves this user's shop page, and the dashboard page closes the shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShopActivityTest.PostRecordingWebView::class])
class ShopActivityTest {

    /** Robolectric's web view keeps no record of postUrl: this one does. */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        /**
         * Holds only the most recent postUrl call; it stays null until the page posts.
         */
        var posted: Pair<String, ByteArray>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to postData
        }
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun postsTheShopPageAndClosesAtTheDashboard() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(ShopActivity::class.java, ShopActivity.newLaunchIntent(context)).setup().get()
        val webView = (activity.webFragment as ShopWebFragment).webView!!
        // The !! fails if the web view has not posted by the end of setup.
        val (url, body) = Shadow.extract<PostRecordingWebView>(webView).posted!!
        // The request the web view sends reaches the stand-in, which answers this user's shop page.
        val page = (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(body) }
            inputStream.bufferedReader().readText()
        }
        assertTrue(page, page.contains("<h1>Shop</h1><p>demo.user / 1000123456</p>"))

        val dashboard = object : WebResourceRequest {
            // Keeps everything before /selfcareapi in the posted URL and appends the dashboard
            // path. For example, host/selfcareapi/x becomes host/user/dashboard/.
            override fun getUrl() = Uri.parse(url.substringBefore("/selfcareapi") + "/user/dashboard/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handles the dashboard URL itself instead of loading it; that
        // handling is what finishes the activity.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, dashboard))
        SignedInAccounts.waitUntil { activity.isFinishing }
    }
}
