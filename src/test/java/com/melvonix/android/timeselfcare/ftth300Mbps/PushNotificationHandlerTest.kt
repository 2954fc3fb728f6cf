/*
 * Checks how PushNotificationHandler and TimeSelfCareMessagingService deal with push payloads
 * under Robolectric. isMyIntent both answers with the screen named in an intent and records the
 * whole payload in the shared pendingAction. handleIntent reports whether it acted on a tapped
 * notification. The messaging service turns a delivered RemoteMessage into a posted notification,
 * whose content intent is then read back through Robolectric shadows. Since pendingAction lives on
 * the handler object and outlives a single test, every test starts by setting it to null.
 */
package com.melvonix.android.timeselfcare.ftth300Mbps

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.TimeSelfCareMessagingService
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Which push payloads the handler takes, and where a tapped notification leads. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {
    /**
     * Expected as the action of the intent that a payload notification opens, so it has to equal
     * the action the messaging service puts there.
     */
    private val push = "com.melvonix.android.timeselfcare.action.PUSH_NOTIFICATION"

    @Before
    fun clear() {
        // pendingAction is static state that stays in the process between tests, so a payload
        // stored by one test would otherwise be read by the next.
        PushNotificationHandler.pendingAction = null
    }

    @Test
    fun intentsAreRoutedByTheirActivityPayload() {
        // A push intent carries the screen name and the id as separate plain extras; the expected
        // PayloadActivity holds those two and leaves the url and the last field null.
        val mine = Intent(push).putExtra("activity", "SelfDiagnostics").putExtra("id", "7")
        assertEquals("SelfDiagnostics", PushNotificationHandler.isMyIntent(mine))
        assertEquals(PushNotificationHandler.PayloadActivity("SelfDiagnostics", "7", null, null),
            PushNotificationHandler.pendingAction)

        // Reset so that the Billing case starts from the same empty slot as the first case did.
        PushNotificationHandler.pendingAction = null
        assertNull(PushNotificationHandler.isMyIntent(Intent(push).putExtra("activity", "Billing")))

        // A notification tapped while the app was closed hands the payload over as JSON.
        val tapped = Intent(Intent.ACTION_MAIN)
            .putExtra("activity", """{"activity":"LaunchExternalApp","id":"3","url":"https://www.provider.example/"}""")
        // Here the activity extra holds a whole JSON object, which is parsed field by field, so
        // the url inside it reaches pendingAction.
        assertEquals("LaunchExternalApp", PushNotificationHandler.isMyIntent(tapped))
        assertEquals("https://www.provider.example/", PushNotificationHandler.pendingAction!!.url)
    }

    @Test
    fun aWebPushWithoutAUrlIsNotKeptForLaterIntents() {
        // A LaunchExternalApp payload that has no url field at all.
        val tapped = Intent(Intent.ACTION_MAIN).putExtra("activity", """{"activity":"LaunchExternalApp","id":"4"}""")
        // handleIntent returns false for it, and the bare launch intent that follows finds no
        // pending action, which shows the payload was not stored.
        assertEquals(false, PushNotificationHandler.handleIntent(RuntimeEnvironment.getApplication(), tapped))
        assertNull(PushNotificationHandler.isMyIntent(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun deliveredMessageShowsANotificationThatOpensTheLaunchScreen() {
        // Built through Robolectric so the service is created with a context and can post
        // notifications through the shadowed NotificationManager.
        val service = Robolectric.buildService(TimeSelfCareMessagingService::class.java).create().get()
        // The gcm.notification keys are how a RemoteMessage bundle carries its title and body, and
        // the activity key carries the payload JSON as data.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Your line")
            putString("gcm.notification.body", "Run a check")
            putString("activity", """{"activity":"SelfDiagnostics","id":"12"}""")
        })
        service.onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves that exactly one notification was posted for this message.
        val shown = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent the notification's PendingIntent would start when the user
        // taps it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, opens.component!!.className)
        assertEquals(push, opens.action)
        assertEquals("SelfDiagnostics", opens.getStringExtra("activity"))

        // Any other message is shown by the service itself and opens the activity log on a tap.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.notification.body", "News") }))
        // last() picks the newest notification, because the payload notification posted above is
        // still listed.
        val general = shadowOf(manager).allNotifications.last()
        assertEquals(TimeSelfCareMessagingService.ACTION_OPEN_NOTIFICATION, shadowOf(general.contentIntent).savedIntent.action)
    }
}
