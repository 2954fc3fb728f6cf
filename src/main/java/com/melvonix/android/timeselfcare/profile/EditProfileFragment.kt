/*
 * Edits the contact details of the current account's profile and sends the changes to the server.
 * onCreateView looks up a Profile by the username passed in the arguments. initializeView binds
 * that profile and the current account to the layout and shows either the business (ftto) or
 * non-business (ftth) field group, recording the choice in isFtto. The update button runs
 * isFormValid, then a confirmation dialog, then getParamsFromUIChanges and
 * ProfileDataController.updateProfile. Its callback copies the sent values onto the local Profile
 * and replaces the content with a success or failure screen. Lifecycle callbacks keep
 * mIsStateInstanceSaved current so parameters are not built while the state is saved.
 */
package com.melvonix.android.timeselfcare.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.FragmentEditProfileBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog

/**
 * Fragment to update customer's profile.
 * Use the [EditProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditProfileFragment : FragmentDialog(), TextWatcher {

    /**
     * Assigned only when the username lookup in onCreateView returns a profile, so every reader
     * checks isInitialized first.
     */
    lateinit var profile: Profile

    private lateinit var binding: FragmentEditProfileBinding
    /**
     * A second binding on the same root view, used only to set the layout's data variables; it
     * stays null if binding fails.
     */
    private var dataBinding: FragmentEditProfileBinding? = null

    /**
     * Set by initializeView from the account segment; getParamsFromUIChanges and syncProfile read
     * it to pick the ftto or ftth fields.
     */
    private var isFtto: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so that onCreateOptionsMenu is invoked for this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        val activity = activity
        // The title is changed only when the host is a ProfileActivity; other hosts keep their own
        // title.
        if (activity is ProfileActivity) {
            activity.changeTitle(R.string.button_edit_profile)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        dataBinding = DataBindingUtil.bind(binding.root)

        try {
            // Uses plain let rather than ?.let, so a missing argument arrives as null and fails
            // the String check. A null lookup result leaves profile unassigned. Any exception is
            // logged and the view is still returned.
            arguments?.getSerializable(ARG_PROFILE_USERNAME).let {
                if (it is String) {
                    profile = ProfileDataController.getProfileByUsername(it) ?: return@let
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView : exception : {${e.message}")
            e.printStackTrace()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            updateButton.setOnClickListener { updateProfile() }
        }
        initializeView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already in the menu, so only the profile edit items are
        // shown.
        menu.clear()
        inflater.inflate(R.menu.profile_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before onStart, so for a ProfileActivity host the changeTitle call in onStart comes
        // after this.
        activity?.run { setTitle(R.string.title_edit_profile) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stays true from saving or pausing until the next onResume, and getParamsFromUIChanges
        // returns null while it is true.
        mIsStateInstanceSaved = true
    }

    override fun onPause() {
        super.onPause()
        mIsStateInstanceSaved = true
    }

    override fun onResume() {
        super.onResume()
        mIsStateInstanceSaved = false
    }

    /**
     * Clears all previous errors, then checks every field of the visible group and marks each bad
     * one rather than stopping at the first. If there is no current account, nothing is checked
     * and the form counts as valid.
     */
    private fun isFormValid(): Boolean {
        var valid = true

        listOf(
                binding.ftthEmailTextInput,
                binding.fttoEmailTextInput,
                binding.ftthContactMobileTextInput,
                binding.fttoContactMobileTextInput,
                binding.fttoContactOfficeTextInput,
                binding.contactPersonTextInput
        ).forEach { it.error = null }

        TimeSelfCareAccountController.currentAccount?.run {
            if (custSegment == Account.CustSegment.business) {
                if (TextUtils.isEmpty(binding.contactPersonTextInput.text)) {
                    binding.contactPersonTextInput.error = getString(R.string.error_message_field_required)
                    valid = false
                }

                // Business rules: contact person, mobile and email are required; mobile must match
                // the phone pattern and email the email pattern.
                val contactMobile = binding.fttoContactMobileTextInput.text.toString()

                if (TextUtils.isEmpty(contactMobile)) {
                    binding.fttoContactMobileTextInput.error = getString(R.string.error_message_field_required)
                    valid = false
                } else if (!isPhoneValid(contactMobile)) {
                    binding.fttoContactMobileTextInput.error = getString(R.string.error_invalid_phone_number)
                    valid = false
                }

                // A single hyphen stands for an empty office number
                val contactOffice = binding.fttoContactOfficeTextInput.text.toString().let {
                    if (it == "-") "" else it
                }

                // The office number is optional, but any value other than empty or "-" must match
                // the phone pattern.
                if (!TextUtils.isEmpty(contactOffice) && !isPhoneValid(contactOffice)) {
                    binding.fttoContactOfficeTextInput.error = getString(R.string.error_invalid_phone_number)
                    valid = false
                }

                val contactEmail = binding.fttoEmailTextInput.text.toString()

                if (TextUtils.isEmpty(contactEmail)) {
                    binding.fttoEmailTextInput.error = getString(R.string.error_message_field_required)
                    valid = false
                } else if (!isEmailValid(contactEmail)) {
                    binding.fttoEmailTextInput.error = getString(R.string.error_message_invalid_email)
                    valid = false
                }

            }
            else {
                val contactEmail = binding.ftthEmailTextInput.text.toString()
                if (TextUtils.isEmpty(contactEmail)) {
                    binding.ftthEmailTextInput.error = getString(R.string.error_message_field_required)
                    valid = false
                } else if (!isEmailValid(contactEmail)) {
                    binding.ftthEmailTextInput.error = getString(R.string.error_message_invalid_email)
                    valid = false
                }
                // Non-business rules: email and mobile are required and must match their patterns.
                if (TextUtils.isEmpty(binding.ftthContactMobileTextInput.text)) {
                    binding.ftthContactMobileTextInput.error = getString(R.string.error_message_field_required)
                    valid = false
                }
                else {
                    val contactMobile = binding.ftthContactMobileTextInput.text.toString()
                    if (!isPhoneValid(contactMobile)) {
                        binding.ftthContactMobileTextInput.error = getString(R.string.error_invalid_phone_number)
                        valid = false
                    }

                    // Adds a length limit on top of the pattern: "123456" (6 characters) is
                    // rejected, while 7 to 13 characters pass if the pattern matches. This check
                    // can overwrite the same error message set just above.
                    if (contactMobile.length <= 6 || contactMobile.length > 13) {
                        binding.ftthContactMobileTextInput.error = getString(R.string.error_invalid_phone_number)
                        valid = false
                    }
                }
            }
        }

        return valid
    }

    /**
     * Does nothing when the fragment has no context. If getParamsFromUIChanges returns null after
     * the user confirms, no request is sent and no completion screen appears.
     */
    private fun updateProfile() {
        context?.run {
            hideSoftInputKeyboard()
            Log.d(TAG, "updateProfile : ")
            if (isFormValid()) {
                try {
                    NewCommonDialog.show(
                            activity = activity,
                            title = "Change Confirmation",
                            message = "Are you sure you want to proceed?",
                            showCloseButton = true,
                            positiveText = "Yes",
                            positiveListener = {
                                val params = getParamsFromUIChanges(TimeSelfCareAccountController.currentAccount)
                                AppLog.d(TAG, "updateProfile: params = $params")
                                if (params != null) {
                                    // The callback syncs the local profile only on success, and
                                    // shows the completion screen in both outcomes.
                                    ProfileDataController.updateProfile(requireContext(), params) { message, error ->
                                        if (error != null) AppLog.e(TAG, "updateProfile: message:$message, error:${error.message}")
                                        else if (this@EditProfileFragment::profile.isInitialized) syncProfile(profile, params)
                                        showCompletionConfirmationDialog(error)
                                    }
                                }
                            }
                    )
                } catch (e: Exception) {
                    AppLog.e(TAG, "updateProfile: Exception:${e.message}")
                    AppLog.ex(TAG, e)
                }
            }
        }

    }

    /**
     * Copies the values just sent onto the in-memory Profile so that it matches the server. The
     * office number is replaced only when it was sent, which means the field was not "-".
     */
    private fun syncProfile(profile: Profile, params: Map<String, String>) {
        AppLog.d(TAG, "syncProfile: ")
        if (isFtto) {
            profile.email = params["email"]
            profile.mobileNo = params["mobile_no"]
            profile.contactPerson = params["contact_person"]
            if(params.containsKey("office_no"))
                profile.officeNo = params["office_no"]
        }
        else {
            profile.email = params["email"]
            profile.mobileNo = params["mobile_no"]
        }
    }

    /**
     * Returns null when there is no account, no profileUsername, the activity is finishing or
     * destroyed, or state has been saved. It also returns null on any exception, for example
     * requireActivity on a detached fragment. Example: an ftto form with office "-" yields
     * account_no, email, mobile_no and contact_person, but no office_no.
     */
    private fun getParamsFromUIChanges(account: Account?): Map<String, String>? {
        return try {
            if (account == null) {
                AppLog.e(TAG, "getUIChanges: account is null -> cannot proceed")
                return null
            }
            if (account.profileUsername == null) {
                AppLog.e(TAG, "getUIChanges: account profile is null!!! -> cannot proceed")
                return null
            }
            if (requireActivity().isDestroyed || requireActivity().isFinishing || mIsStateInstanceSaved) {
                return null
            }

            val params: MutableMap<String, String> = mutableMapOf()
            params["account_no"] = account.accountNo
            if (isFtto) {
                params["email"] = binding.fttoEmailTextInput.text.toString()
                params["mobile_no"] = binding.fttoContactMobileTextInput.text.toString()
                params["contact_person"] = binding.contactPersonTextInput.text.toString()
                binding.fttoContactOfficeTextInput.text.toString().takeIf {
                    it != "-"
                }?.run { params["office_no"] = this }
            } else {
                params["email"] = binding.ftthEmailTextInput.text.toString()
                params["mobile_no"] = binding.ftthContactMobileTextInput.text.toString()
            }

            // Returns a read-only copy of the map that was built up.
            params.toMap()
        } catch (e: Exception) {
            AppLog.e(TAG, "getParamsFromUIChanges: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            null
        }
    }

    private fun showCompletionConfirmationDialog(error: Error?) {
        // Returns if the fragment is not attached; otherwise the cast requires the host to be a
        // ProfileActivity.
        val activity = (activity ?: return) as ProfileActivity

        if (activity.isFinishing) {
            AppLog.i(TAG, "showCompletionConfirmationDialog: activity is finishing -> abort")
            return
        }

        val actionBar = activity.supportActionBar
        // The action bar is hidden before the completion screen replaces the content.
        actionBar?.hide()

        // A non-null error selects the failure text, back button and failure icon; otherwise the
        // saved text, close button and success icon are used.
        val completionConfirmationFragment
                = if (error != null) {
            AppLog.e(TAG, "showCompletionConfirmationDialog: failed, error=${error.message}")
            CompletionConfirmationFragment.newInstance(
                    R.string.message_unable_to_update,
                    R.string.button_text_back,
                    R.string.message_changes_unsuccessful,
                    R.drawable.ic_status_failed)
        } else {
            CompletionConfirmationFragment.newInstance(
                    R.string.message_information_updated,
                    R.string.button_text_close,
                    R.string.message_changes_saved,
                    R.drawable.ic_status_success)
        }

        try {
            // Uses commitAllowingStateLoss, so the transaction does not throw if it runs after the
            // activity's state has been saved.
            activity.supportFragmentManager.beginTransaction().replace(
                    R.id.contentContainer,
                    completionConfirmationFragment,
                    completionConfirmationFragment::class.java.simpleName).commitAllowingStateLoss()
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            AppLog.ex(TAG, ex)
        }
    }

    /**
     * Must run after onCreateView has assigned binding. If there is no current account, isFtto
     * stays false and both layouts keep their visibility from the layout file.
     */
    fun initializeView() {
        // Binds the lateinit profile only when onCreateView has assigned it.
        dataBinding?.run {
            if (this@EditProfileFragment::profile.isInitialized) profile = this@EditProfileFragment.profile
        }
        dataBinding?.run { account = TimeSelfCareAccountController.currentAccount }

        TimeSelfCareAccountController.currentAccount?.run {
            if (custSegment == Account.CustSegment.business) {
                isFtto = true
                binding.fttoLayout.visibility = View.VISIBLE
                binding.ftthLayout.visibility = View.GONE
            }
            else {
                isFtto = false
                binding.fttoLayout.visibility = View.GONE
                binding.ftthLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun isEmailValid(input: String): Boolean {
        // matches() requires the whole input to fit the pattern, so text with extra characters
        // around an address fails.
        return Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    fun isPhoneValid(input: String): Boolean {
        // Also used for the office number; the whole string must fit Android's general phone
        // pattern.
        return Patterns.PHONE.matcher(input).matches()
    }

    /**
     * These TextWatcher callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    companion object {

        private val TAG = "EditProfileFragment"
        const val ARG_PROFILE_USERNAME = "profile.username"

        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment.
         */
        private var mIsStateInstanceSaved = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param profileUsername Profile's username.
         * @return A new instance of fragment EditProfileFragment.
         */
        fun newInstance(profileUsername: String): EditProfileFragment {
            val fragment = EditProfileFragment()
            val args = Bundle()
            // Stored as Serializable; onCreateView reads it back with getSerializable and uses it
            // only when it is a String.
            args.putSerializable(ARG_PROFILE_USERNAME, profileUsername)
            fragment.arguments = args
            return fragment
        }
    }
}
