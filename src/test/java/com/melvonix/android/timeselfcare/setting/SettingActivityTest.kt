/*
 * Opens SettingActivity for account 1000123456 and taps its rows by their labels. Notifications
 * must start NotificationSettingActivity, which is read straight after the tap. Change password
 * must put ChangePasswordFragment in contentContainer, which is awaited with waitUntil. close
 * shuts the signed-in accounts after the test.
 */
package com.melvonix.android.timeselfcare.setting

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.notificationsetting.NotificationSettingActivity
import com.melvonix.android.timeselfcare.profile.ChangePasswordFragment
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings, as the drawer opens it: Notifications opens the account's notification settings, Change password its form. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @After
    fun close() = SignedInAccounts.close()

    @Test
    fun rowsOpenNotificationsAndChangePassword() {
        val app = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(app)
        SignedInAccounts.use(app, "1000123456")
        val activity = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.newLaunchIntent(app)).setup().get()
        val screen = activity.window.decorView

        screen.tap("Notifications")
        // nextStartedActivity is read without waiting, so the tap must start the activity before
        // it returns.
        assertEquals(NotificationSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        screen.tap("Change password")
        // Change password stays in this activity: it swaps the fragment in contentContainer
        // instead of starting an activity.
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.contentContainer) is ChangePasswordFragment }
    }
}
