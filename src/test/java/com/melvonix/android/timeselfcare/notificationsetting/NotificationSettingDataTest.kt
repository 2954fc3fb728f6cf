package com.melvonix.android.timeselfcare.notificationsetting

import android.app.Application
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.NotificationSettingDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.NotificationSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Notification settings: loaded with their options, changed with the push token, and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingDataTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun load(account: Account): NotificationSetting {
        var done = false
        NotificationSettingDataController.loadNotificationSettings(context, account,
            object : TimeSelfCareRestClient.LoadListListener<NotificationSetting> {
                override fun onComplete(resultList: List<NotificationSetting>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    done = true
                }
            })
        SignedInAccounts.waitUntil { done }
        return NotificationSettingDataController.getNotificationSettingByAccount(account)!!
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun changeMethodsWithThePushToken() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")

        val setting = load(account)
        assertEquals(listOf("push", "email"), setting.methods)
        assertEquals(setOf("push", "email", "sms"), setting.methodOptions.keys)

        setting.methods = listOf("push", "sms")
        setting.androidDeviceToken = "push-token-1"
        var result: Array<Error?>? = null
        NotificationSettingDataController.updateNotificationSetting(context, setting,
            object : TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(message: String?, error: Error?) { result = arrayOf(error) }
            })
        SignedInAccounts.waitUntil { result != null }
        assertNull(result!![0])

        NotificationSettingDataController.resetController()
        val reread = load(account)
        assertEquals(listOf("push", "sms"), reread.methods)
        assertEquals("push-token-1", reread.androidDeviceToken)
    }
}
