package com.melvonix.android.timeselfcare.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.BillDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.payment.web.PaymentWebActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Test helper for the billing screens: signs in and loads the account's latest bill as the main
 * screen does, then opens the screen with the intent that a click on the account summary's icon starts.
 */
object BillingScreens {
    fun <A : Activity> open(type: Class<A>, accountNo: String = "1000123456", icon: Int): A {
        val account = signIn(accountNo)
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AccountSummaryFragment.newInstance(account), "summary").commitNow()
        home.requireViewById<View>(icon).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs in, makes [accountNo] the current account and loads its latest bill. */
    fun signIn(accountNo: String): Account {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.close()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, accountNo)
        var loaded = false
        BillDataController.loadLatestBillNew("demo.user", account) { _, _ -> loaded = true }
        SignedInAccounts.waitUntil { loaded }
        return account
    }

    /** The fragment shown under [tag], in the activity or nested in its fragments, once it is there. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> find(activity: FragmentActivity, tag: String): F {
        fun search(fm: FragmentManager): Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { search(it.childFragmentManager) }
        var found: Fragment? = null
        SignedInAccounts.waitUntil { found = search(activity.supportFragmentManager); found?.view != null }
        return found as F
    }

    /** Clicks the positive button of the confirmation dialog that the screen shows. */
    fun confirm(activity: FragmentActivity) {
        var dialog: DialogFragment? = null
        SignedInAccounts.waitUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag("showDialogWithActionsWithCloseButton") as DialogFragment?
            dialog?.dialog != null
        }
        dialog!!.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        SignedInAccounts.waitUntil { true }
    }

    /** Posts what the payment window posts; gives the page that the back end sends it on to. */
    fun postToPaymentPage(started: Intent): String =
        post(started.getStringExtra(PaymentWebActivity.EXTRA_URL)!!, started.getByteArrayExtra(PaymentWebActivity.EXTRA_POST_BODY)!!)
            .getHeaderField("Location")

    /**
     * Fills the form of the page that the payment window shows with [typed] (each a field that the
     * page asks for) and posts it as a browser does, to the page's own address (its action is
     * empty); gives the page that the back end sends it on to.
     */
    fun fillPaymentPage(started: Intent, typed: Map<String, String>): String {
        val url = started.getStringExtra(PaymentWebActivity.EXTRA_URL)!!
        val page = post(url, started.getByteArrayExtra(PaymentWebActivity.EXTRA_POST_BODY)!!).inputStream.bufferedReader().readText()
        val form = linkedMapOf<String, String>()
        Regex("""<input[^>]*? name="([^"]*)"(?: value="([^"]*)")?""").findAll(page).forEach { form[it.groupValues[1]] = it.groupValues[2] }
        Regex("""<select name="([^"]*)">.*?<option value="([^"]*)" selected""").findAll(page).forEach { form[it.groupValues[1]] = it.groupValues[2] }
        typed.keys.forEach { check(it in form) { "the page asks for no $it" } }
        form.putAll(typed)
        val body = form.entries.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v.replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&"), "UTF-8")
        }
        return post(url, body.toByteArray()).getHeaderField("Location")
    }

    private fun post(url: String, body: ByteArray): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.outputStream.use { it.write(body) }
        return connection
    }
}
