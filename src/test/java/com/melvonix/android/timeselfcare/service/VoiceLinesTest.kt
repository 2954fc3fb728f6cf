/*
 * Checks that the call forwarding QR code can be regenerated from two screens, each hosted in a
 * bare BaseActivity for account 1000123456. voice looks up service V1000123456 from
 * ServiceDataController on every access, so the waits see the count and code that change after the
 * regenerate request. home signs in, selects the account and builds the activity, and release
 * closes the accounts after each test. The first test also opens the voice promo dialog; the
 * second goes from the services list into the line's forwarding detail.
 */
package com.melvonix.android.timeselfcare.service

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.AccountDetailFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.account.VoiceLineSummaryFragment
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.framework.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Voice lines and call forwarding: the QR code is regenerated through gen_thf_qrcode from the account's voice tab and from a line's detail page. */
@RunWith(RobolectricTestRunner::class)
class VoiceLinesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read looks the service up again instead of holding the copy from before
     * the click.
     */
    private val voice get() = ServiceDataController.getServiceByServiceId("V1000123456")!!

    private fun home(): BaseActivity {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")
        return Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun voiceTabRegeneratesAndOpensThePromo() {
        val home = home()
        val detail = AccountDetailFragment.newInstance()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        var tab: View? = null
        // The voice tab is a child fragment that appears later, so its view is looked up inside
        // the wait and kept in tab.
        SignedInAccounts.waitUntil {
            tab = detail.childFragmentManager.fragments.filterIsInstance<VoiceLineSummaryFragment>().firstOrNull()?.view
            tab?.findViewById<View>(R.id.regenerateQRCodeButton) != null
        }
        // The only voice line has its call forwarding panel open.
        val list = tab!!.findViewById<RecyclerView>(R.id.voiceServicesRecyclerView)!!
        // A missing count is taken as 0, so the first regeneration must make it 1 and the code
        // THF-V1000123456-1.
        val before = voice.thfQrcodeGenCount ?: 0
        list.findViewById<View>(R.id.regenerateQRCodeButton)!!.performClick()
        SignedInAccounts.waitUntil { voice.thfQrcodeGenCount == before + 1 }
        assertEquals("THF-V1000123456-${before + 1}", voice.thfQrcodeCode)

        list.findViewById<View>(R.id.flPromoBox)!!.performClick()
        // The dialog is shown through the main looper, so the looper is drained before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val promo = home.supportFragmentManager.findFragmentByTag("VoicePromoDetailDlg") as DialogFragment
        assertEquals("Free call forwarding", promo.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun servicesListOpensTheLineDetailThatRegenerates() {
        val home = home()
        // The routing layout supplies routingContainer, which the list fragment is added to.
        home.setContentView(R.layout.fragment_base_routing)
        home.supportFragmentManager.beginTransaction()
            .add(R.id.routingContainer, ServicesListFragment.newInstance(Service.Category.voice, "1000123456")).commitNow()
        val list = home.findViewById<RecyclerView>(R.id.servicesRecyclerView)!!
        // Exactly one row is expected, for the account's only voice line.
        SignedInAccounts.waitUntil { list.childCount == 1 }

        list.getChildAt(0).performClick()
        // Advances the main looper by 300 ms, so delayed work from the click runs before the
        // detail fragment is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        SignedInAccounts.waitUntil { home.supportFragmentManager.findFragmentByTag("TimeHomeForwardDetailFragment")?.view != null }
        val before = voice.thfQrcodeGenCount ?: 0
        home.findViewById<View>(R.id.regenerateQRCodeButton)!!.performClick()
        SignedInAccounts.waitUntil { voice.thfQrcodeGenCount == before + 1 }
        // The detail page must also show the forwarding instructions string.
        assertEquals(context.getString(R.string.message_home_forward_instructions),
            home.findViewById<TextView>(R.id.instructionsTextView)!!.text.toString())
    }
}
