/*
 * Runs SelfDiagnosticActivity and the performance tab under Robolectric for two accounts. Account
 * 1000123456's line is diagnosed on opening, and account 1000654321's line is down. Each test
 * signs in, selects the account and loads its services before any screen is built, and release
 * closes the accounts after each test. The troubleshoot test moves through the step pager by
 * setting currentItem, answers the confirmation with RESULT_OK to reach the ticket screen, and
 * then builds the appointment screen from the intent it started. The last test books a visit
 * around the diagnosis result and withdraws it in finally.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.account.PerformanceSummaryFragment
import com.melvonix.android.timeselfcare.bookAppointment
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.withdrawAppointment
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.appointment.AppointmentActivity
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.shows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Self-diagnosis screen: the account's line is diagnosed on opening; a line that is down is troubleshot from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfDiagnosticScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun openingDiagnosesTheLine() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000123456")
        SignedInAccounts.loadServices(context, account)

        val activity = Robolectric.buildActivity(SelfDiagnosticActivity::class.java,
            SelfDiagnosticActivity.newLaunchIntent(context, "1000123456")).setup().get()
        // The only check is that the description text becomes non-empty, meaning the diagnosis
        // reply has reached the screen.
        SignedInAccounts.waitUntil { activity.findViewById<TextView>(R.id.tvDiagnosticsDescription)!!.text.isNotEmpty() }
    }

    /** Account 1000654321's line is down: Troubleshoot shows the steps, whose "No" raises a ticket that then opens, and the last step's Set Appointment opens the calendar with its default slot. */
    @Test
    fun aDownLineIsTroubleshotThenATicketIsRaisedAndAnAppointmentAsked() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.loadServices(context, SignedInAccounts.use(context, "1000654321"))
        val activity = Robolectric.buildActivity(SelfDiagnosticActivity::class.java,
            SelfDiagnosticActivity.newLaunchIntent(context, "1000654321")).setup().get()
        val screen = activity.window.decorView
        SignedInAccounts.waitUntil { screen.shows("Troubleshoot") }
        screen.tap("Troubleshoot")
        SignedInAccounts.waitUntil { screen.shows("Step 1") }
        // Swiped to the third step, which offers the ticket.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 2
        // Setting currentItem replaces the swipe; the wait makes sure step 3's page is showing
        // before No is tapped.
        SignedInAccounts.waitUntil { screen.shows("Step 3") }

        screen.tap("No")
        // No starts the confirmation for a result; peek waits without consuming that intent.
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val done = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CompletionConfirmationActivity::class.java.name, done.component!!.className)
        // Cleared so that the next started activity can only be the one the result triggers, which
        // is read as TicketActivity below.
        shadowOf(activity).clearNextStartedActivities()
        // Returning RESULT_OK from the confirmation is what leads on to the ticket screen.
        shadowOf(activity).receiveResult(done, Activity.RESULT_OK, null)
        SignedInAccounts.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TicketActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The last step offers the appointment.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 3
        SignedInAccounts.waitUntil { screen.shows("Step 4") }
        screen.tap("Set Appointment")
        // Read without waiting, so the tap must start the appointment screen before it returns.
        val appointment = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AppointmentActivity::class.java.name, appointment.component!!.className)
        val set = Robolectric.buildActivity(AppointmentActivity::class.java, appointment).setup().get().window.decorView
        // The Timeslot field must exist and already hold a value, the default slot, before any
        // user choice.
        SignedInAccounts.waitUntil { set.shows("Timeslot") && set.field("Timeslot").editText!!.text.isNotEmpty() }
    }

    /** A visit booked from the diagnosis that the performance tab ran shows there on return. */
    @Test
    fun anAppointmentBookedFromTheDiagnosisShowsOnReturn() {
        SignedInAccounts.signIn(context)
        val account = SignedInAccounts.use(context, "1000654321")
        SignedInAccounts.loadServices(context, account)
        // A bare BaseActivity hosts the fragment in android.R.id.content; commitNow attaches it
        // before the waits below run.
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PerformanceSummaryFragment.newInstance(account)).commitNow()
        val tab = home.window.decorView
        // The tab has asked for the line's visit: none yet.
        SignedInAccounts.waitUntil { ViewModelProvider(home)[SelfcareActivityVM::class.java].respGetAppointment != null }
        // Run Diagnostics starts the diagnosis for a result; its intent is kept so that it can be
        // answered below.
        tab.tap("Run Diagnostics")
        val diagnosis = shadowOf(home).nextStartedActivityForResult.intent

        // Booked directly on the back end for service S1000654321; the returned session is needed
        // to withdraw the booking.
        val session = bookAppointment("1000654321", "S1000654321")
        try {
            // The result carries an Intent whose action is SET_APPOINTMENT; the tab must react by
            // showing the booked visit with Withdraw.
            shadowOf(home).receiveResult(diagnosis, Activity.RESULT_OK, Intent(SelfDiagnosticFragment.SET_APPOINTMENT))
            SignedInAccounts.waitUntil { tab.shows("Withdraw") }
        } finally {
            // Withdrawn in finally, so the booking is removed even when the wait fails.
            withdrawAppointment("S1000654321", session)
        }
    }
}
