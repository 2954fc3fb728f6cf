/*
 * Opens ProfileActivity for demo.user, switches to edit mode through the menu and submits the form
 * twice. The first try uses an invalid e-mail and a six-digit mobile number, which must set field
 * errors and show no dialog. The second uses valid values and is confirmed through the dialog's
 * positive button. ProfileDataController's stored profile is then read back to check the save.
 */
package com.melvonix.android.timeselfcare.profile

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Edit profile: the form refuses a bad e-mail and a short mobile number, then saves through change_profile_info. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @After
    fun release() = SignedInAccounts.close()

    @Test
    fun formChecksThenSave() {
        val context = RuntimeEnvironment.getApplication()
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")

        val activity = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.newLaunchIntent(context, "demo.user")).setup().get()
        // The edit menu item opens the form, and the update button appears only once the form is
        // shown.
        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        SignedInAccounts.waitUntil { activity.findViewById<View>(R.id.updateButton) != null }

        val email = activity.findViewById<EditText>(R.id.ftthEmailTextInput)!!
        val mobile = activity.findViewById<EditText>(R.id.ftthContactMobileTextInput)!!
        val update = activity.findViewById<View>(R.id.updateButton)!!

        email.setText("not-an-email")
        // Six digits are refused as a mobile number, while the ten digits used later are accepted.
        mobile.setText("012345")
        update.performClick()
        assertEquals(activity.getString(R.string.error_message_invalid_email), email.error)
        assertEquals(activity.getString(R.string.error_invalid_phone_number), mobile.error)
        // The absence of commonDialog shows that the invalid form was not submitted.
        assertNull(activity.supportFragmentManager.findFragmentByTag("commonDialog"))

        email.setText("demo.new@isp.example")
        mobile.setText("0123456789")
        update.performClick()
        SignedInAccounts.waitUntil { activity.supportFragmentManager.findFragmentByTag("commonDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("commonDialog") as DialogFragment
        // The positive button confirms the update, which is what triggers the save.
        dialog.requireView().findViewById<View>(R.id.btnPositive)!!.performClick()

        // The e-mail is the signal that the saved profile has arrived, and the mobile number is
        // then checked on the same profile.
        SignedInAccounts.waitUntil { ProfileDataController.getProfileByUsername("demo.user")?.email == "demo.new@isp.example" }
        assertEquals("0123456789", ProfileDataController.getProfileByUsername("demo.user")!!.mobileNo)
    }
}
