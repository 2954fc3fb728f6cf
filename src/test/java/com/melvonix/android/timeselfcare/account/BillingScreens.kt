package com.melvonix.android.timeselfcare.account

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Test helper for the billing screens: signs in, then opens the screen from the account as the account summary does. */
object BillingScreens {
    fun <A : Activity> open(type: Class<A>, accountNo: String = "1000123456", intent: (String) -> Intent): A {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.close()
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, accountNo)
        return Robolectric.buildActivity(type, intent(accountNo)).setup().get()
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
