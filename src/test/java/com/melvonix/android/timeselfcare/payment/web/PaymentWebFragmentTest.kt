/*
 * Launches PaymentWebActivity on a relay URL with a posted make_payment body. It then plays
 * WebViewClient callbacks through the Robolectric shadow to check the screen's response to a
 * certificate error and to the pages that end a payment. Outcomes are read from the activity's
 * shadow: whether it is finishing, which result code it set, and which dialog fragment is
 * attached.
 */
package com.melvonix.android.timeselfcare.payment.web

import android.app.Activity
import android.app.Application
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pages that end a payment: the app's payment window watches for them by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentWebFragmentTest {
    /**
     * Every URL in these tests is built from this base, so the pages differ only by their file
     * name and query.
     */
    private val page = "https://selfcareapp.provider.example/selfcareapi/"

    /**
     * launch returns the controller rather than the activity, so tests can drive pause, stop and
     * recreate. setup takes the activity through to resumed.
     */
    private fun launch() = Robolectric.buildActivity(PaymentWebActivity::class.java, PaymentWebActivity.newLaunchIntent(
        RuntimeEnvironment.getApplication(), page + "relay.php", "action=make_payment&amount=10.00".toByteArray())).setup()

    private fun open(): Pair<PaymentWebActivity, WebView> {
        val activity = launch().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().single()
        val webView = fragment.webView!!
        return activity to webView
    }

    /**
     * The error is delivered straight to the fragment's WebView client, so it runs no matter which
     * lifecycle state the controller left the activity in.
     */
    private fun certificateError(handler: SslErrorHandler, activity: PaymentWebActivity) {
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().single().webView!!
        val certificate = SslCertificate("selfcareapp.provider.example", "Unknown CA", "", "")
        shadowOf(webView).webViewClient.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, certificate, page))
        // Idling the main looper runs any work the client posted, such as showing a dialog, before
        // the test inspects the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun certificateErrorAfterTheScreenStopsCancelsTheLoad() {
        val controller = launch()
        // The screen is stopped before the error arrives, and the handler's cancel override
        // records whether the load was cancelled.
        controller.pause().stop()
        var cancelled = false
        certificateError(object : SslErrorHandler() { override fun cancel() { cancelled = true } }, controller.get())
        assertTrue(cancelled)
    }

    @Test
    fun certificateErrorDialogStaysAfterTheScreenIsRecreated() {
        val controller = launch()
        // This handler overrides nothing, so only the dialog shows how the error was handled.
        certificateError(object : SslErrorHandler() {}, controller.get())
        // After recreation the dialog must come back from the fragment manager under its tag, with
        // the same message.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("JavaCommonDialog")!!
        assertEquals("The certificate authority is not trusted.",
            dialog.requireView().findViewById<TextView>(R.id.bodyMessage)!!.text.toString())
    }

    @Test
    fun successPageReportsOkAndItsCloseLinkEndsThePayment() {
        val (activity, webView) = open()
        val client = shadowOf(webView).webViewClient

        // The gateway page is an intermediate step, so it must neither finish the screen nor count
        // as an end page.
        client.onPageFinished(webView, page + "payment_gateway.php")
        // The success page without close=true sets RESULT_OK but leaves the screen open.
        client.onPageFinished(webView, page + "payment_success.php?message=Paid")
        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The same page with close=true finishes the screen and keeps RESULT_OK.
        client.onPageFinished(webView, page + "payment_success.php?message=Paid&close=true")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun failedPageClosesWithoutOk() {
        val (activity, webView) = open()
        val client = shadowOf(webView).webViewClient

        // A failed page finishes only once close=true appears, and then the result is
        // RESULT_CANCELED.
        client.onPageFinished(webView, page + "payment_failed.php?message=Declined")
        assertFalse(activity.isFinishing)
        client.onPageFinished(webView, page + "payment_failed.php?message=Declined&close=true")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
