package com.melvonix.android.timeselfcare.addon

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Add-ons: the list loads the account's purchases from get_account_addons; a tap opens that add-on by its timestamp. */
@RunWith(RobolectricTestRunner::class)
class AddOnActivityTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun listThenDetailByTimestamp() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(AddOnActivity::class.java,
            AddOnActivity.newLaunchIntent(context, null, account.accountNo)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.addOnsRecyclerView)!!
        SignedInAccounts.waitUntil { list.childCount > 0 }
        assertEquals("WiFi 6 router", list.getChildAt(0).findViewById<TextView>(R.id.modelTextView)!!.text.toString())

        list.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        // With a default of 0, a missing extra fails the check.
        assertEquals(1683268105L, detail.getLongExtra("AddOn.timestamp", 0))
        Robolectric.buildActivity(AddOnActivity::class.java, detail).setup()
    }
}
