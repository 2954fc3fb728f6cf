package com.melvonix.android.timeselfcare.payment.web

import android.app.Activity
import android.app.Application
import android.webkit.WebView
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
    private val page = "https://selfcareapp.provider.example/selfcareapi/"

    private fun open(): Pair<PaymentWebActivity, WebView> {
        val intent = PaymentWebActivity.newLaunchIntent(RuntimeEnvironment.getApplication(),
            page + "relay.php", "action=make_payment&amount=10.00".toByteArray())
        val activity = Robolectric.buildActivity(PaymentWebActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentWebFragment>().single()
        val webView = fragment.webView!!
        return activity to webView
    }

    @Test
    fun successPageReportsOkAndItsCloseLinkEndsThePayment() {
        val (activity, webView) = open()
        val client = shadowOf(webView).webViewClient

        client.onPageFinished(webView, page + "payment_gateway.php")
        client.onPageFinished(webView, page + "payment_success.php?message=Paid")
        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        client.onPageFinished(webView, page + "payment_success.php?message=Paid&close=true")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun failedPageClosesWithoutOk() {
        val (activity, webView) = open()
        val client = shadowOf(webView).webViewClient

        client.onPageFinished(webView, page + "payment_failed.php?message=Declined")
        assertFalse(activity.isFinishing)
        client.onPageFinished(webView, page + "payment_failed.php?message=Declined&close=true")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
