/*
 * Hosts PerformanceSummaryFragment for a chosen account inside a bare BaseActivity and clicks its
 * PPPoE tile. Two signed-in users give two outcomes: a started PppoeActivity that shows the line's
 * username and password, or a dialog tagged LinkContentDlg.
 */
package com.melvonix.android.timeselfcare.pppoe

import android.view.View
import android.widget.TextView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.PerformanceSummaryFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.framework.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PPPoE from the performance tab: get_pppoe_info's credentials open the PPPoE screen; a line without them gets the live-chat hint. */
@RunWith(RobolectricTestRunner::class)
class PppoeScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun tapPppoe(user: String, password: String, accountNo: String): BaseActivity {
        SignedInAccounts.signIn(context, user, password)
        val account = SignedInAccounts.use(context, accountNo)
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist for the lookup below.
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PerformanceSummaryFragment.newInstance(account)).commitNow()
        // The lookup is scoped to layout_non_nce_feature, and clPppoe is searched only inside that
        // layout.
        home.findViewById<View>(R.id.layout_non_nce_feature)!!.findViewById<View>(R.id.clPppoe)!!.performClick()
        return home
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun credentialsOpenThePppoeScreen() {
        val home = tapPppoe("demo.user", "Secret#2024", "1000123456")
        // peekNextStartedActivity leaves the intent queued. nextStartedActivity then removes it
        // and uses it to launch PppoeActivity.
        SignedInAccounts.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(PppoeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("demo.user@broadband", screen.findViewById<TextView>(R.id.tvUsername)!!.text.toString())
        assertEquals("Ppp#1234", screen.findViewById<TextView>(R.id.tvPassword)!!.text.toString())
    }

    @Test
    fun lineWithoutCredentialsShowsTheLiveChatHint() {
        // Account 1000777777 has no PPPoE credentials, and the dialog's tag is the only thing this
        // test checks.
        val home = tapPppoe("solo.user", "Solo#Pass99", "1000777777")
        SignedInAccounts.waitUntil { home.supportFragmentManager.findFragmentByTag("LinkContentDlg") != null }
    }
}
