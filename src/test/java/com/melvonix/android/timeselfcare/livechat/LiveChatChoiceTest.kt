/*
 * Opens TicketActivity for a signed-in account and steers the live-chat settings that
 * BackendServer serves. The private data map of the server object returned by start() is reached
 * through reflection, and its live_chat entry is written to directly. Widening the opening hours
 * to the whole day lets the tests decide whether live chat is online or offline without depending
 * on the clock. After each test, release restores the enabled flag and the 08:00 to 22:00 hours
 * and closes the sign-in, so the edits do not carry into later tests.
 */
package com.melvonix.android.timeselfcare.livechat

import android.app.Application
import android.view.View
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.shows
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Raising a ticket from the support screen: the chat choices while live chat is online, the offline notice when it is not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatChoiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun liveChat(): MutableMap<String, Any?> {
        // data is a private field, so isAccessible is set before reading it from the server object
        // that start() returns.
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
            .get(BackendServer.start()) as Map<String, Any?>
        // The cast to a mutable map is what lets the tests write to the entry, and the server then
        // answers from those written values.
        return data["live_chat"] as MutableMap<String, Any?>
    }

    @After
    fun release() {
        // Puts back all three keys that the tests change, including enabled, which the first test
        // sets to false.
        liveChat().putAll(mapOf("enabled" to true, "opens" to "08:00", "closes" to "22:00"))
        SignedInAccounts.close()
    }

    @Test
    fun onlineOffersTheChoicesOfflineTellsSo() {
        SignedInAccounts.signIn(context)
        // Selects the account number that the ticket screen is then launched for.
        SignedInAccounts.use(context, "1000123456")
        val activity = Robolectric.buildActivity(TicketActivity::class.java,
            TicketActivity.newLaunchIntent(context, accountNo = "1000123456")).setup().get()
        // isResumed is true only while the dialog is on screen, not merely added, so the wait ends
        // once a user could see it.
        val shown = { tag: String -> activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }

        // 00:00 to 23:59:59.999 spans the whole day, so live chat counts as open whatever the wall
        // clock reads when the test runs.
        liveChat().putAll(mapOf("opens" to "00:00", "closes" to "23:59:59.999"))
        activity.findViewById<View>(R.id.btnRaiseATicket)!!.performClick()
        SignedInAccounts.waitUntil { shown("LiveChatSelectionDlg") }
        val choices = activity.supportFragmentManager.findFragmentByTag("LiveChatSelectionDlg")!!.requireView()
        assertTrue(choices.shows("Live Chat") && choices.shows("FAQ"))
        // Choosing an option closes the choices, so the next Raise a ticket click can show a
        // dialog again.
        choices.tap("Chat with us")

        // Only the flag changes, and the hours still cover the whole day, so the offline notice
        // can come only from enabled being false.
        liveChat()["enabled"] = false
        activity.findViewById<View>(R.id.btnRaiseATicket)!!.performClick()
        SignedInAccounts.waitUntil { shown("LiveChatOfflineDlg") }
    }

    /** The screen turns while the chat choices are open: a tap on one then closes them, so Raise a ticket offers them again. */
    @Test
    fun aChoiceAfterTheScreenTurnsClosesTheChoices() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")
        liveChat().putAll(mapOf("opens" to "00:00", "closes" to "23:59:59.999"))
        // The controller is kept instead of the activity, because recreate() replaces the activity
        // and get() then returns the new one.
        val screen = Robolectric.buildActivity(TicketActivity::class.java,
            TicketActivity.newLaunchIntent(context, accountNo = "1000123456")).setup()
        // The dialog is looked up afresh on every call, since after the recreation it belongs to
        // the new activity's fragment manager.
        val choices = { screen.get().supportFragmentManager.findFragmentByTag("LiveChatSelectionDlg")?.takeIf { it.isResumed } }
        screen.get().findViewById<View>(R.id.btnRaiseATicket)!!.performClick()
        SignedInAccounts.waitUntil { choices() != null }
        // Destroys the activity and builds a new one; the fragment manager restores the open
        // dialog under the same tag.
        screen.recreate()
        // The tap goes to the restored dialog, and the wait after it passes only once that dialog
        // has closed.
        choices()!!.requireView().tap("Chat with us")
        SignedInAccounts.waitUntil { choices() == null }
        // A second click shows that the screen can still offer the choices after the restored
        // dialog closed.
        screen.get().findViewById<View>(R.id.btnRaiseATicket)!!.performClick()
        SignedInAccounts.waitUntil { choices() != null }
    }
}
