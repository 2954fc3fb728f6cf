/*
 * Hosts the profile screens. On first create it places a ProfileRoutingFragment for the optional
 * username from the launch intent. The edit menu item swaps in EditProfileFragment on the back
 * stack, so cancel or up pops back to the earlier fragment. onLogout from ProfileDetailFragment
 * finishes the activity, and each onStart sets up the live chat UI in layoutLiveChat.
 */
package com.melvonix.android.timeselfcare.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.databinding.ActivityProfileBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

class ProfileActivity : BaseActivity(), ProfileDetailFragment.ProfileDetailFragmentListener {

    lateinit var binding: ActivityProfileBinding
    /**
     * Null when the intent carried no username; showEditProfile then does nothing.
     */
    private var profileUsername: String? = null

    companion object {
        private const val EXTRA_PROFILE_USERNAME = "Profile.username"
        /**
         * The extra is added only when a username is given, so onCreate reads null otherwise.
         */
        fun newLaunchIntent(context: Context, profileUsername: String? = null) = Intent(context, ProfileActivity::class.java).apply {
            profileUsername?.let { putExtra(EXTRA_PROFILE_USERNAME, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A String is Serializable, so this read returns the stored value; the safe cast yields
        // null when the extra is absent.
        profileUsername = intent.getSerializableExtra(EXTRA_PROFILE_USERNAME) as? String
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val fragment = ProfileRoutingFragment.newInstance(profileUsername)
        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        FreshChatHelper.initUI(this, R.id.layoutLiveChat)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With an empty back stack the event falls through to super.onOptionsItemSelected.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    return true
                }
            }
            R.id.menu_edit -> {
                showEditProfile()
            }
            R.id.mnu_cancel_edit -> {
                cancelEditProfile()
            }
        }
        // The edit and cancel items also reach this line and return whatever super reports for
        // them.
        return super.onOptionsItemSelected(item)
    }

    private fun cancelEditProfile() {
        supportFragmentManager.popBackStack()
    }

    //ProfileDetailFragmentListener implementation
    override fun onLogout() {
        finish()
    }

    private fun showEditProfile() {
        // A fragment is pushed only when there is a username and a profile is found for it.
        profileUsername?.let { username ->
            ProfileDataController.getProfileByUsername(username)?.let { profile ->
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentContainer.id, EditProfileFragment.newInstance(profile.username))
                    .addToBackStack("ChangePasswordFragment")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit()
            }
        }

    }

    /**
     * Sets the custom toolbar title, since action bar title display is off in onCreate.
     */
    fun changeTitle(stringId: Int) {
        binding.toolbarTitle.text = getText(stringId)
    }
}
