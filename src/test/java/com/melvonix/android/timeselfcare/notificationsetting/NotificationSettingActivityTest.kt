/*
 * Drives the notification settings screen in Robolectric for one signed-in account, taps two
 * method toggles and Save, then loads the settings again through NotificationSettingDataController
 * to check what was stored. The @After hook calls SignedInAccounts.close to pair with the signIn
 * the test makes.
 */
package com.melvonix.android.timeselfcare.notificationsetting

import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Notification settings as the settings screen opens them: the form loads the methods and saves the toggled ones. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun toggleSmsForEmailAndSave() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java,
            NotificationSettingActivity.newLaunchIntent(context, account.accountNo)).setup().get()
        val screen = activity.window.decorView
        // No tap may happen until the loaded settings are on screen, and the e-mail toggle reading
        // On is the sign used for that.
        SignedInAccounts.waitUntil { screen.shows("E-mail: On") }

        screen.tap("SMS: Off")
        screen.tap("E-mail: On")
        screen.tap("Save")
        // Saving is judged done once a fragment tagged CompletionConfirmationFragment is attached.
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("CompletionConfirmationFragment") != null }

        var reread: List<NotificationSetting>? = null
        // The controller is reset before the reread, so the check goes through a new load made
        // after the save.
        NotificationSettingDataController.resetController()
        NotificationSettingDataController.loadNotificationSettings(context, account, object : TimeSelfCareRestClient.LoadListListener<NotificationSetting> {
            override fun onComplete(resultList: List<NotificationSetting>?, nextOffset: Int, totalCount: Int, error: Error?) { reread = resultList }
        })
        SignedInAccounts.waitUntil { reread != null }
        // E-mail starts On. The two taps turn sms on and e-mail off, so the first setting's
        // methods must be exactly push then sms, in that order.
        assertEquals(listOf("push", "sms"), reread!!.first().methods)
    }
}
