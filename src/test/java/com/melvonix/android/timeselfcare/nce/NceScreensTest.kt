/*
 * Runs the app's home-network screens end to end in Robolectric against two local servers:
 * BackendServer for the account login, and NceStubServer, loaded from stubs/server/data, for the
 * gateway cloud. signIn sets up the app singletons, starts NCEWrapper, logs in, passes the session
 * on as an NceAppProfile and loads the gateway list, so every test begins with a current gateway.
 * Tests act through visible texts and views, then poll with waitUntil, which turns the main looper
 * while IO threads do the work. Most results are checked on the server's JSON state through
 * nce.state().
 */
package com.melvonix.android.timeselfcare.nce

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.TimeSelfCareApplication
import com.melvonix.android.timeselfcare.field
import com.melvonix.android.timeselfcare.tap
import com.melvonix.android.timeselfcare.viewsWithText
import com.melvonix.android.timeselfcare.account.PerformanceSummaryFragment
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.nce.blacklist.BlacklistActivity
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.nce.devins.DeviceInstallationActivity
import com.melvonix.android.timeselfcare.nce.devins.InstallAp_WA8021V5_Fragment
import com.melvonix.android.timeselfcare.nce.gateway.NceGatewaySetupDialog
import com.melvonix.android.timeselfcare.nce.gateway.NceReplaceGatewayDialog
import com.melvonix.android.timeselfcare.nce.guestwifi.GuestWifiActivity
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlActivity
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlGuideDialog
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlInternetAccessPeriodDialog
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlProfileEditDialog
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlTemplateLisFragment
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlTemplateFragment
import com.melvonix.android.timeselfcare.nce.parentalcontrol.ParentalControlTemplateSelectDeviceDialog
import com.melvonix.android.timeselfcare.nce.wificonfig.ConnectedWifiFragment
import com.melvonix.android.timeselfcare.nce.wificonfig.WifiConfigActivity
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import my.com.pelnemex.huaweince.nce.NCEWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import stubs.backend.BackendServer
import stubs.nce.NceStubServer
import java.nio.file.Paths
import java.time.Duration

/**
 * The home-network screens, started with the intents the app builds, for a user signed in through
 * the back-end stand-in and the gateway stand-in (as SelfcareActivityVM sets up the session).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NceScreensTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Created and started in signIn before each test, and stopped in stop after it.
     */
    private lateinit var nce: NceStubServer

    /** Runs the main looper, its clock keeping pace with the wall clock, until the condition holds, for up to 30 s. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Fails with an IllegalStateException that names what was awaited, for example "no
            // rows in 30 s".
            check(System.currentTimeMillis() < deadline) { "no $what in 30 s" }
            // idleFor moves the looper's clock on 20 ms and runs what is due, and the sleep gives
            // the IO threads 20 ms of real time, so delayed UI callbacks keep step with background
            // answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Runs a suspending call on the IO dispatcher while waitUntil keeps the main looper turning,
     * so a call that posts work to the main thread can still finish. runBlocking is reached only
     * after completion, so it returns at once and rethrows any failure of the call.
     */
    private fun <T> await(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        waitUntil("answer") { result.isCompleted }
        return runBlocking { result.await() }
    }

    @Before
    fun signIn() {
        // These process-wide singletons are read by ApiHelper and NCEWrapper, so they are set
        // before any call below.
        AppLog.isUnitTest = true
        ApiHelper.appContext = ctx
        AppContext.instance = ctx
        AppPref.init(ctx)
        // A fresh app process: no 403 of an earlier test's screens is still being handled.
        NCEWrapper.isHandling403 = false
        // Answers the ApiHelper.login call below.
        BackendServer.start()
        nce = NceStubServer(Paths.get("stubs/server/data")).apply { start() }
        // NCEWrapper.init has to succeed before the sign-in with the authorization code; a failed
        // result stops the test here.
        assertTrue(await { NCEWrapper.init(ctx, "nce.isp.example", 30110) }.data!!.isSuccess)
        // The error callback rethrows, so a failed login fails the test with its own exception.
        val login = await { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        // Pairs the user with account 1000123456, service S1000123456 and the session id from the
        // login just made.
        val profile = NceAppProfile("demo.user", "1000123456", "S1000123456", login.data.session_id, "test-device")
        assertTrue(await { NCEWrapper.initWithAuthCode(ctx, profile) }.success)
        // Kept in AppPref, where later sign-in handling reads it back, as the expired-session test
        // relies on.
        AppPref.setNceProfile(profile)
        // Loading the list is what sets NCEWrapper.curGatewayDevId, which the launch intents below
        // pass along.
        assertTrue(await { NCEWrapper.reloadGatewayList() })
    }

    @After
    fun stop() {
        nce.stop()
        // Ends the sign-ins, including those a test adds with SignedInAccounts, so the next test
        // starts fresh.
        SignedInAccounts.close()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when get()
     * returns it.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The !! turns a missing id in the current layout into a NullPointerException at once.
     */
    private fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!

    /** Whether [text] stands within the window, where a user reads it. */
    private fun View.reads(text: String) = viewsWithText(text).any { it.getGlobalVisibleRect(Rect()) }

    /** Lays the list out so that its rows exist, once the adapter holds at least one. */
    private fun rows(list: () -> RecyclerView?): RecyclerView {
        waitUntil("rows") { (list()?.adapter?.itemCount ?: 0) > 0 }
        return list()!!.apply {
            // A RecyclerView creates its row views only when measured and laid out, and a fixed
            // 1080 by 1920 size gives rows, so getChildAt(0) is not null.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    /**
     * Because F is reified, the cast is checked, so a fragment of the wrong type fails with
     * ClassCastException.
     */
    private inline fun <reified F> FragmentActivity.shown(tag: String): F {
        waitUntil(tag) { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return supportFragmentManager.findFragmentByTag(tag) as F
    }

    /** The phone is on the gateway's Wi-Fi, whose DHCP gateway address is this machine. */
    private fun joinGatewayWifi() {
        val wifi = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID the phone reports, which the gateway dialogs show and the replace and bind
        // tests take as the new family name.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home-2.4G") })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        // Connectivity reports a connected Wi-Fi network, so the app sees the phone as on Wi-Fi.
        shadowOf(ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setNetworkInfo(
            ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Android gives an app the Wi-Fi SSID only while it holds fine location access, so the
        // permission is granted too.
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** demo.user's broadband service (S1000123456) is the cloud account whose family holds the gateway. */
    private fun families() = nce.state().getJSONArray("users").getJSONObject(0).getJSONArray("families")

    /**
     * Index 0 is the laptop and index 1 is the phone, as the parental-control test uses them.
     */
    private fun device(index: Int) = nce.state().getJSONArray("devices").getJSONObject(index)

    private fun wifi(index: Int) = nce.state().getJSONArray("wifi").getJSONObject(index)

    @Test
    fun wifiSettingsShowTheGatewayAndHideItsSsids() {
        val screen = open(WifiConfigActivity::class.java, WifiConfigActivity.newLaunchIntent(ctx))
        // The nickname shows only once the gateway's data has been loaded from the server.
        waitUntil("gateway name") { screen.view<TextView>(R.id.tvGatewayNickname).text == "Home" }

        screen.window.decorView.tap("Wi-Fi settings")
        // A non-empty start time means the Wi-Fi settings page has been filled in.
        waitUntil("Wi-Fi settings") { screen.findViewById<TextView>(R.id.tvStartAtValue)?.text?.isNotEmpty() == true }
        val hide = screen.view<CompoundButton>(R.id.btnHideWifiToggle)
        // The gateway's SSIDs start out advertised.
        assertEquals(false, hide.isChecked)

        hide.performClick()
        // The switch writes to the gateway, where SSIDAdvertisementEnabled changes to FALSE.
        waitUntil("hidden SSIDs") { wifi(0).getString("SSIDAdvertisementEnabled") == "FALSE" }
        // isEnabled is awaited as well, so the wait ends only once the switch can be used again.
        waitUntil("switch shown on") { hide.isChecked && hide.isEnabled }
    }

    /** The start-time dialog, open while the screen is recreated, comes back as the start-time dialog and sets the start. */
    @Test
    fun wifiScheduleStartTimeSetAfterTheScreenIsRecreated() {
        // The controller is kept so that recreate() can be called while the dialog is open.
        val controller = Robolectric.buildActivity(WifiConfigActivity::class.java, WifiConfigActivity.newLaunchIntent(ctx)).setup()
        var screen = controller.get()
        waitUntil("gateway name") { screen.view<TextView>(R.id.tvGatewayNickname).text == "Home" }
        screen.window.decorView.tap("Wi-Fi settings")
        waitUntil("Wi-Fi settings") { screen.findViewById<TextView>(R.id.tvStartAtValue)?.text?.isNotEmpty() == true }
        // Scheduling has to be on before the start-time row is shown and can be clicked.
        screen.view<CompoundButton>(R.id.btnWifiSchedulingToggle).performClick()
        waitUntil("schedule shown") { screen.view<View>(R.id.clStartAt).isShown }
        screen.view<View>(R.id.clStartAt).performClick()
        screen.shown<DialogFragment>("ScheduleTimeEditDialog")

        // Recreation destroys the activity, so the old screen reference has to be replaced.
        controller.recreate()
        screen = controller.get()
        val dialog = screen.shown<DialogFragment>("ScheduleTimeEditDialog").requireView()
        // The title tells the start-time dialog apart from the end-time one, which uses the same
        // tag.
        assertEquals("Start at", dialog.findViewById<TextView>(R.id.tvTitle)!!.text)
        dialog.findViewById<NumberPicker>(R.id.npHour)!!.value = 6
        dialog.findViewById<NumberPicker>(R.id.npMinute)!!.value = 30
        dialog.tap("Confirm")
        // 6 and 30 on the wheels are shown as 06:30, with a two-digit hour.
        waitUntil("start time") { screen.findViewById<TextView>(R.id.tvStartAtValue)?.text == "06:30" }
    }

    /** A Wi-Fi name cleared after a good password turns Save off again, so no empty name goes to the gateway. */
    @Test
    fun clearedWifiNameTurnsSaveOff() {
        val screen = open(WifiConfigActivity::class.java, WifiConfigActivity.newLaunchIntent(ctx))
        waitUntil("gateway name") { screen.view<TextView>(R.id.tvGatewayNickname).text == "Home" }
        val page = screen.window.decorView
        page.tap("Wi-Fi settings")
        waitUntil("Wi-Fi settings") { screen.findViewById<TextView>(R.id.tvStartAtValue)?.text?.isNotEmpty() == true }
        page.tap("Change Wi-Fi name")
        // The name form is a fragment shown under this tag; only its resumed state matters, so it
        // is typed as Any.
        screen.shown<Any>("ChangeSsidFragment")
        val name = page.field("Wi-Fi name").editText!!
        name.setText("Home-2.4G")
        page.field("Wi-Fi password").editText!!.setText("NewSecret#1")
        // Save turns on once both the name and the password are filled in.
        assertTrue(screen.view<View>(R.id.btnSave).isEnabled)

        name.setText("")
        // setText fires the text watchers at once, so Save is already off without any wait.
        assertEquals(false, screen.view<View>(R.id.btnSave).isEnabled)
    }

    /** On for the last chosen hour, with its expiry reminder scheduled through WorkManager; off cancels it. */
    @Test
    @Config(application = TimeSelfCareApplication::class)
    fun guestWifiTurnsOnWithItsReminderThenOff() {
        // As Android does at the app's start (Robolectric leaves it to the test): the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${ctx.packageName}.androidx-startup")
        // 60 is stored as the last guest Wi-Fi duration, the hour the test's doc comment speaks
        // of, which TURN ON then uses.
        AppPref.setLastGuestWifiDuration(60)
        // curGatewayDevId was set when signIn loaded the gateway list.
        val screen = open(GuestWifiActivity::class.java, GuestWifiActivity.newLaunchIntent(ctx, NCEWrapper.curGatewayDevId!!))
        val page = screen.window.decorView
        waitUntil("guest SSID") { page.reads("Home-Guest") }
        // The password line and a device count of 0 must be within the window, not merely in the
        // layout.
        assertTrue(page.reads("Password required") && page.reads("Connected devices (0)"))
        // Reads the states of all work tagged GuestWifiNotification; get() blocks until
        // WorkManager answers.
        fun reminder() = WorkManager.getInstance(ctx).getWorkInfosByTag("GuestWifiNotification").get().map { it.state }

        page.tap("TURN ON")
        // On the gateway, Enable goes to "1" when the guest network is switched on.
        waitUntil("guest Wi-Fi on") { nce.state().getJSONObject("guestWifi").getString("Enable") == "1" }
        // The button's text changes to TURN OFF and the wait requires it to be clickable, so the
        // next tap is not lost.
        waitUntil("switch turned") { page.viewsWithText("TURN OFF").any { it.isClickable } }
        // Exactly one reminder is waiting.
        waitUntil("reminder scheduled") { reminder() == listOf(WorkInfo.State.ENQUEUED) }

        page.tap("TURN OFF")
        waitUntil("guest Wi-Fi off") { nce.state().getJSONObject("guestWifi").getString("Enable") == "0" }
        // Turning off cancels that same reminder; it stays listed in the CANCELLED state rather
        // than being removed.
        waitUntil("reminder cancelled") { reminder() == listOf(WorkInfo.State.CANCELLED) }
    }

    /** The day, hour and minute wheels set a custom duration, shown in words; the choices are one group: No limit after a custom day saves no limit. */
    @Test
    fun guestWifiDurationSetToNoLimitAfterACustomDay() {
        val screen = open(GuestWifiActivity::class.java, GuestWifiActivity.newLaunchIntent(ctx, NCEWrapper.curGatewayDevId!!))
        waitUntil("guest SSID") { screen.findViewById<TextView>(R.id.tvSsid)?.text == "Home-Guest" }
        screen.window.decorView.tap("Edit")
        screen.shown<Any>("GuestWifiSettingFragment")
        screen.window.decorView.field("Duration").editText!!.performClick()
        // A var, because the dialog is opened a second time below and the new view replaces this
        // one.
        var dialog = screen.shown<DialogFragment>("GuestWifiDurationSetupDialog").requireView()
        dialog.tap("Custom duration")
        // Lays the wheels out, as the next frame does.
        shadowOf(Looper.getMainLooper()).idle()
        /** Turns the wheel under [label], as a user does once both stand in the window. */
        fun turn(label: String, wheel: Int, value: Int) = dialog.findViewById<NumberPicker>(wheel)!!.let {
            assertTrue("$label wheel out of reach", dialog.reads(label) && it.height > 0 && it.getGlobalVisibleRect(Rect()))
            it.value = value
        }
        // 1 day, 2 hours and 30 minutes become the text "1 Day 2 Hours 30 Minutes".
        turn("Days", R.id.np_day, 1)
        turn("Hours", R.id.np_hour, 2)
        turn("Minutes", R.id.np_minute, 30)
        dialog.tap("Confirm")
        // The dialog is removed once Confirm has handed the duration to the form.
        waitUntil("duration chosen") { screen.supportFragmentManager.findFragmentByTag("GuestWifiDurationSetupDialog") == null }
        assertEquals("1 Day 2 Hours 30 Minutes", screen.view<TextView>(R.id.edWifiDuration).text.toString())

        screen.window.decorView.field("Duration").editText!!.performClick()
        dialog = screen.shown<DialogFragment>("GuestWifiDurationSetupDialog").requireView()
        // Choosing No limit after the custom choice must replace it, since the choices form one
        // group.
        dialog.tap("No limit")
        dialog.tap("Confirm")
        waitUntil("duration chosen") { screen.supportFragmentManager.findFragmentByTag("GuestWifiDurationSetupDialog") == null }
        assertEquals("No Limit", screen.view<TextView>(R.id.edWifiDuration).text.toString())
    }

    /** Back from the settings without a change: the guest network's name and password line stand again. */
    @Test
    fun guestWifiShownAgainAfterLeavingItsSettings() {
        val screen = open(GuestWifiActivity::class.java, GuestWifiActivity.newLaunchIntent(ctx, NCEWrapper.curGatewayDevId!!))
        val page = screen.window.decorView
        waitUntil("guest SSID") { page.reads("Home-Guest") }
        page.tap("Edit")
        screen.shown<Any>("GuestWifiSettingFragment")
        // The back button returns to GuestWifiFragment, which must show the name and password line
        // again.
        screen.view<View>(R.id.flBackButton).performClick()
        screen.shown<Any>("GuestWifiFragment")
        waitUntil("guest SSID again") { page.reads("Home-Guest") && page.reads("Password required") }
    }

    @Test
    fun blockDevicePickedOnTheAddScreen() {
        val screen = open(BlacklistActivity::class.java, BlacklistActivity.newLauncIntent(ctx, NCEWrapper.curGatewayDevId!!))
        // The add button shows once the empty block list has loaded.
        waitUntil("empty black list") { screen.findViewById<View>(R.id.ivbtnAddAp)?.isShown == true }

        screen.view<View>(R.id.ivbtnAddAp).performClick()
        val rows = rows { screen.findViewById(R.id.recycler_view) }
        // Picks the first device in the add list.
        rows.getChildAt(0).performClick()
        screen.view<View>(R.id.btnBlacklist).performClick()

        val devices = nce.state().getJSONArray("devices")
        // Exactly one device on the server is marked as blocked.
        waitUntil("blocked device") { (0 until devices.size).count { devices.getJSONObject(it).getBooleanValue("blocked") } == 1 }
    }

    @Test
    fun parentalControlProfileForAPcThenMovedToThePhone() {
        val screen = open(ParentalControlActivity::class.java, ParentalControlActivity.newLaunchIntent(ctx))
        val home = screen.window.decorView
        // The guide dialog comes first; Setup Now leads on to the template page.
        screen.shown<ParentalControlGuideDialog>("ParentalControlGuideDialog").requireView().tap("Setup Now")
        // The page fragment is kept so that its binding shows when each step has become enabled.
        val page = screen.shown<ParentalControlTemplateFragment>("ParentalControlTemplateFragment")

        home.tap("Enter profile name")
        screen.shown<ParentalControlProfileEditDialog>("ParentalControlProfileEditDialog").requireView()
            .field("Profile name").editText!!.apply {
                setText("Homework")
                // The Done action confirms the name without any tap on a button.
                onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        // The devices step is enabled only after a name has been given.
        waitUntil("devices step") { page.binding.layoutDevice.root.isEnabled }
        home.tap("Select devices")
        var pick = screen.shown<ParentalControlTemplateSelectDeviceDialog>("ParentalControlTemplateSelectDeviceDialog")
        waitUntil("devices") { pick.requireView().reads("Laptop") }
        // The maker lookup by MAC names the laptop a PC.
        assertEquals(R.drawable.ic_nce_dev_pc, shadowOf(rows { pick.binding.recyclerView }.getChildAt(0)
            .findViewById<ImageView>(R.id.ivDevTypeIcon)!!.drawable).createdFromResId)
        // Picks the laptop and confirms the choice.
        pick.requireView().apply { tap("Laptop"); tap("Confirm") }

        waitUntil("access period step") { page.binding.layoutInternetAccess.tvButton.isEnabled }
        home.tap("Add internet access time")
        val period = screen.shown<ParentalControlInternetAccessPeriodDialog>("ParentalControlInternetAccessPeriodDialog")
        // The weekday rows scroll under the start and end time; Confirm stays in the window.
        period.requireView().apply { assertTrue(reads("Mon") && reads("Confirm")); tap("Mon"); tap("Confirm") }
        waitUntil("add button") { page.binding.btnAddTemplate.isEnabled }
        home.tap("Add Template")

        val templates = nce.state().getJSONArray("templates")
        // The new template appears in the server's template list.
        waitUntil("template on the gateway") { templates.size == 1 }
        assertEquals("Homework", templates.getJSONObject(0).getString("AliasName"))
        // The laptop, device 0, now has the template attached.
        waitUntil("PC attached") { device(0).getString("template") != null }

        screen.shown<ParentalControlTemplateLisFragment>("ParentalControlTemplateListFragment")
        waitUntil("profile list") { home.reads("Homework") }
        home.tap("Homework")
        // Opened from the list, the fragment is tagged with its class name rather than the short
        // name used at first.
        screen.shown<ParentalControlTemplateFragment>(ParentalControlTemplateFragment::class.java.name)
        home.tap("Edit")
        home.tap("Devices")
        pick = screen.shown("ParentalControlTemplateSelectDeviceDialog")
        waitUntil("devices") { pick.requireView().reads("Phone") }
        // Tapping Laptop again deselects it, and Phone is selected in its place.
        pick.requireView().apply { tap("Laptop"); tap("Phone"); tap("Confirm") }
        home.tap("Save")
        waitUntil("phone attached") { device(1).getString("template") != null }
        // The laptop has lost the template, so it moved rather than being copied.
        assertEquals(null, device(0).getString("template"))
    }

    /** The Wi-Fi screen of the gateway joined over Wi-Fi, with its replace dialog open once that gateway is found. */
    private fun openReplaceDialog(): Pair<WifiConfigActivity, View> {
        // The replace dialog looks for the gateway on the joined Wi-Fi, so the phone joins it
        // first.
        joinGatewayWifi()
        val screen = open(WifiConfigActivity::class.java, WifiConfigActivity.newLaunchIntent(ctx))
        waitUntil("gateway name") { screen.view<TextView>(R.id.tvGatewayNickname).text == "Home" }
        screen.window.decorView.tap("Connected Wi-Fi")
        screen.shown<ConnectedWifiFragment>("ConnectedWifiFragment")
        screen.window.decorView.tap("Replace Gateway")
        val replace = screen.shown<NceReplaceGatewayDialog>("NceReplaceGatewayDialog").requireView()
        // Confirm is enabled only once the dialog has found the gateway of that Wi-Fi.
        waitUntil("own gateway found") { replace.viewsWithText("Confirm").any { it.isEnabled } }
        return screen to replace
    }

    @Test
    fun gatewayReplacedByItselfTakesTheWifiNameThenIsRemoved() {
        val (screen, replace) = openReplaceDialog()
        // The dialog shows the Wi-Fi name that the gateway will take.
        assertTrue(replace.reads("Home-2.4G"))
        replace.tap("Confirm")
        // The gateway's family is renamed after the SSID of the joined Wi-Fi.
        waitUntil("renamed after the Wi-Fi") { families().getJSONObject(0).getString("familyName") == "Home-2.4G" }
        // The dialog closes once the gateway list is loaded again.
        waitUntil("replace dialog closed") { screen.supportFragmentManager.findFragmentByTag("NceReplaceGatewayDialog") == null }

        screen.window.decorView.tap("Remove Wi-Fi network")
        // The positive button of the shared confirmation dialog confirms the removal.
        screen.shown<DialogFragment>("commonDialog").dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        // Unbinding leaves demo.user's account with no family.
        waitUntil("gateway unbound") { families().isEmpty() }
        // With its gateway gone, the Wi-Fi screen closes itself.
        waitUntil("screen closed") { screen.isFinishing }
    }

    /** Cancel while the replacement runs closes the dialog, and the Wi-Fi screen under it takes touches again. */
    @Test
    fun gatewayReplaceCancelledWhileReplacingLeavesTheScreenTouchable() {
        val (screen, replace) = openReplaceDialog()
        replace.tap("Confirm")
        // Cancel comes straight after Confirm, while the replacement is still running.
        replace.tap("Cancel")

        waitUntil("replace dialog closed") { screen.supportFragmentManager.findFragmentByTag("NceReplaceGatewayDialog") == null }
        // The flag that blocked touches during the work must be cleared again.
        assertEquals(0, screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** Back while the setup dialog searches again closes it, and the screen under it takes touches again. */
    @Test
    fun gatewaySetupLeftWhileSearchingLeavesTheScreenTouchable() {
        joinGatewayWifi()
        // A bare FragmentActivity is enough to host the dialog, which is shown on its own fragment
        // manager.
        val hosting = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hosting.get()
        NceGatewaySetupDialog.show(host.supportFragmentManager.beginTransaction())
        val setup = host.shown<NceGatewaySetupDialog>("NceGatewaySetupDialog")
        // The gateway is still in a family, so the first search ends in this refusal.
        waitUntil("refusal") { setup.requireView().reads("This gateway is already linked to another account.") }
        setup.requireView().tap("Try Again")
        // Back is pressed while the new search started by Try Again is running.
        setup.requireDialog().onBackPressed()

        waitUntil("setup dialog closed") { host.supportFragmentManager.findFragmentByTag("NceGatewaySetupDialog") == null }
        assertEquals(0, host.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Destroying the host ends its dialog before the next test starts.
        hosting.pause().stop().destroy()
    }

    @Test
    fun gatewayOnTheWifiIsBoundFromTheSetupDialogThenItsDevicesAreCounted() {
        joinGatewayWifi()
        // As the network page shows it once location access is granted.
        val hosting = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hosting.get()
        NceGatewaySetupDialog.show(host.supportFragmentManager.beginTransaction())
        val setup = host.shown<NceGatewaySetupDialog>("NceGatewaySetupDialog").requireView()
        // Still in a family, the gateway is refused, with the reason under the Wi-Fi name.
        waitUntil("refusal") { setup.reads("This gateway is already linked to another account.") }
        assertTrue(setup.reads("Home-2.4G"))
        // Emptying the server's families makes the gateway free, so the next search can find it.
        families().clear()
        setup.tap("Try Again")
        waitUntil("gateway found") { setup.viewsWithText("Confirm").any { it.isEnabled } }
        setup.tap("Confirm")

        // Binding adds one family for the user.
        waitUntil("gateway bound") { families().size == 1 }
        waitUntil("setup dialog closed") { host.supportFragmentManager.findFragmentByTag("NceGatewaySetupDialog") == null }
        assertEquals("Home-2.4G", families().getJSONObject(0).getString("familyName"))
        // The count that the account screen shows: the laptop and the phone are online, the tablet is not.
        var count: Int? = null
        SelfcareActivityVM().getNumberConnectDevices { count = it }
        waitUntil("device count") { count != null }
        // Counts 2: the laptop and the phone.
        assertEquals(2, count)
        hosting.pause().stop().destroy()
    }

    /** Shown again after a bind, the setup dialog searches afresh instead of closing on the earlier success. */
    @Test
    fun gatewaySetupShownAgainAfterABindSearchesAgain() {
        joinGatewayWifi()
        // The gateway is free from the start, so the first search finds it at once.
        families().clear()
        val hosting = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hosting.get()
        NceGatewaySetupDialog.show(host.supportFragmentManager.beginTransaction())
        val first = host.shown<NceGatewaySetupDialog>("NceGatewaySetupDialog").requireView()
        waitUntil("gateway found") { first.viewsWithText("Confirm").any { it.isEnabled } }
        first.tap("Confirm")
        waitUntil("setup dialog closed") { host.supportFragmentManager.findFragmentByTag("NceGatewaySetupDialog") == null }

        NceGatewaySetupDialog.show(host.supportFragmentManager.beginTransaction())
        // Runs the show at once, so the dialog's view exists when it is read just below.
        host.supportFragmentManager.executePendingTransactions()
        val again = host.supportFragmentManager.findFragmentByTag("NceGatewaySetupDialog") as NceGatewaySetupDialog
        // It opens searching, not on the earlier success, which would close it; the gateway is
        // now in a family, so the search refuses it.
        assertTrue(again.requireView().findViewById<View>(R.id.layout_lottie_loading)!!.isShown)
        // isAdded keeps requireView from throwing if the dialog has already closed.
        waitUntil("refusal") { again.isAdded && again.requireView().reads("This gateway is already linked to another account.") }
        hosting.pause().stop().destroy()
    }

    @Test
    fun meshApInstalledThroughTheOkcWhiteList() {
        val launch = DeviceInstallationActivity.newLauncIntent(ctx, NCEWrapper.curGatewayDevId!!)
        val controller = Robolectric.buildActivity(DeviceInstallationActivity::class.java, launch).setup()
        val screen = controller.get()
        waitUntil("no AP yet") { screen.findViewById<View>(R.id.ivbtnAddAp)?.isShown == true }
        // The Wi-Fi check finds the gateway's SSIDs on, so the installation opens.
        screen.view<View>(R.id.ivbtnAddAp).performClick()
        // The installation runs in this fragment, whose steps are child fragments.
        val install = screen.shown<InstallAp_WA8021V5_Fragment>("InstallAp_WA8021V5_Fragment")
        fun step(n: Int, button: Int) {
            // Each step is a child fragment tagged ChildInstallStep followed by its number.
            waitUntil("step $n") { install.childFragmentManager.findFragmentByTag("ChildInstallStep$n")?.isResumed == true }
            install.childFragmentManager.findFragmentByTag("ChildInstallStep$n")!!.requireView()
                .findViewById<View>(button)!!.performClick()
        }
        step(0, R.id.btnStartInstallation)
        step(1, R.id.btnNext)
        step(2, R.id.btnNext)
        // The gateway installs the white-listed AP within reach; the app waits until it is online by its LAN MAC.
        step(4, R.id.btnDone)

        val ap = rows { screen.findViewById(R.id.recycler_view) }.getChildAt(0)
        for (text in listOf("WA8021V5", "D0E1F2A3B4C5", "Online")) {
            // Each text appears exactly once in the AP's row; the text also names the assertion.
            assertEquals(text, 1, ArrayList<View>().also { ap.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.size)
        }
        // After the installation, the server's OKC white list is empty.
        assertEquals(0, nce.state().getJSONArray("okcWhiteList").size)
        // The account screen's count leaves the AP out: still the laptop and the phone.
        var count: Int? = null
        SelfcareActivityVM().getNumberConnectDevices { count = it }
        waitUntil("device count") { count != null }
        assertEquals(2, count)
        // Destroying the screen ends its work before the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun secondUserSeesOnlyTheirOwnGatewaysSoThePerformanceTabOffersTheSetup() {
        // The first user has one gateway.
        assertEquals(1, NCEWrapper.gatewayInfoList.size)
        SignedInAccounts.signIn(ctx, "solo.user", "Solo#Pass99")
        val account = SignedInAccounts.use(ctx, "1000777777")
        // A bare BaseActivity hosts the performance tab for the second user's account.
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PerformanceSummaryFragment.newInstance(account)).commitNow()

        // init makes the view model load the data for the account now in use.
        ViewModelProvider(home)[SelfcareActivityVM::class.java].init()
        val startNow = ArrayList<View>()
        waitUntil("Start Now") {
            // The list is cleared on every poll, because findViewsWithText adds to it.
            home.window.decorView.findViewsWithText(startNow.apply { clear() }, "Start Now", View.FIND_VIEWS_WITH_TEXT)
            startNow.any { it.isShown }
        }
        // The second user's gateway list is empty.
        assertEquals(0, NCEWrapper.gatewayInfoList.size)
        // A Wi-Fi query for the id 00E0FC123456 does not succeed for the second user.
        assertEquals(false, await { NCEWrapper.getWifiInfo("00E0FC123456", 1) }.success)
        // The first user's family on the server is untouched.
        assertEquals(1, families().size)
    }

    @Test
    fun expiredSessionSignsInAgainWithTheStoredProfile() {
        // The timeout handler is set up before the sessions expire, so it is in place when the 403
        // comes.
        await { SelfcareActivityVM().setupNceSessionTimeoutHandler() }
        // The server ends the sessions, so the next gateway call is answered with a 403.
        nce.expireSessions()
        // The gateway's 403 starts the app's timeout handler, which signs in again.
        GlobalScope.async(Dispatchers.IO) { NCEWrapper.getWifiInfo(NCEWrapper.curGatewayDevId!!, 1) }

        // Each poll asks NCEWrapper on an IO thread whether it is signed in again.
        waitUntil("signed in again") { await { NCEWrapper.isLogined() }.success }
        // The Wi-Fi name can be read again in the new session.
        assertEquals("Home-2.4G", await { NCEWrapper.getWifiInfo(NCEWrapper.curGatewayDevId!!, 1) }.data!!.ssid)
    }
}
