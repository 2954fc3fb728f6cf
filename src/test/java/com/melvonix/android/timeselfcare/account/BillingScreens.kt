package com.melvonix.android.timeselfcare.account

import android.app.Activity
import android.view.View
import com.melvonix.android.timeselfcare.framework.BaseActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Test helper for the billing screens: signs in, then opens the screen with the intent that a click on the account summary's icon starts. */
object BillingScreens {
    fun <A : Activity> open(type: Class<A>, accountNo: String = "1000123456", icon: Int): A {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.close()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, accountNo)
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AccountSummaryFragment.newInstance(account), "summary").commitNow()
        home.requireViewById<View>(icon).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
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
}
