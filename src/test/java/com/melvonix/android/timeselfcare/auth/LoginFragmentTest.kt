/*
 * Exercises the login form of AuthenticationActivity, launched with the LOGIN action, against the
 * local BackendServer, which is started before every test. openLogin builds the activity and type
 * fills both inputs. waitFor pumps the main looper until a condition holds, because the login
 * reply is handled asynchronously. The tests cover a successful login, a rejected password whose
 * dialog text is read by walking the dialog's view tree with texts, and the enabled state of the
 * login button.
 */
package com.melvonix.android.timeselfcare.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.melvonix.android.timeselfcare.LaunchActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.database.MyDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Sign-in: AuthenticationActivity(LOGIN) → LoginFragment → ApiHelper.login against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    private fun openLogin(): AuthenticationActivity {
        val intent = AuthenticationActivity.newLaunchIntent(
            RuntimeEnvironment.getApplication(),
            AuthenticationActivity.AuthenticationAction.LOGIN
        )
        return Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
    }

    private fun AuthenticationActivity.type(user: String, password: String) {
        findViewById<EditText>(R.id.usernameTextInput)!!.setText(user)
        findViewById<EditText>(R.id.passwordTextInput)!!.setText(password)
    }

    /**
     * Idles the main looper, checks, then sleeps 50 ms, for up to 15 seconds. It returns false on
     * timeout, so the caller's assertTrue fails instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Collects the text of every TextView under a view, depth first. A null view, or one with no
     * text views, gives an empty list, so the caller's contains check stays false while the dialog
     * is absent.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loginKeepsTheSessionAndRestartsIntoLaunch() {
        val activity = openLogin()
        activity.type("demo.user", "Secret#2024")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()

        var next: Intent? = null
        // The lambda stores the started intent in next as a side effect, so the assertion below
        // can inspect its component.
        assertTrue(waitFor { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(LaunchActivity::class.java.name, next!!.component!!.className)
        // The session is written to MyDb on its own path, so it is awaited separately from the
        // relaunch.
        assertTrue(waitFor { MyDb.singleton().SessionDao().getLastSession()?.username == "demo.user" })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = openLogin()
        activity.type("demo.user", "not-the-password")
        activity.findViewById<View>(R.id.loginButton)!!.performClick()

        assertTrue(waitFor {
            val dialog = activity.supportFragmentManager.findFragmentByTag("showSimpleDialog") as? DialogFragment
            texts(dialog?.dialog?.window?.decorView).contains("Invalid username or password.")
        })
        // A rejected login must start no activity at all.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldKeepsLoginDisabled() {
        val activity = openLogin()
        activity.type("demo.user", "")
        // An empty password keeps the button disabled, while a single character is enough to
        // enable it.
        assertFalse(activity.findViewById<View>(R.id.loginButton)!!.isEnabled)
        activity.type("demo.user", "x")
        assertTrue(activity.findViewById<View>(R.id.loginButton)!!.isEnabled)
    }
}
