/*
 * Edits the name and password of the SSID that belongs to one account and sends the change to the
 * server. newInstance stores only the account number; onCreate uses it to look up the account and
 * then that account's SSID through the data controllers. initializeView attaches this fragment as
 * the text watcher for the three fields, marks them required and gathers them in allFields, which
 * both the live checks in afterTextChanged and isFormValid read. Saving validates the form, copies
 * the text into the SSID, calls SsidDataController.updateSsid, and then replaces routingContainer
 * with a success or failure confirmation.
 */
package com.melvonix.android.timeselfcare.ssid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationFragment
import com.melvonix.android.timeselfcare.common.isMarkedRequired
import com.melvonix.android.timeselfcare.common.markRequiredInRed
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.SsidDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Ssid
import com.melvonix.android.timeselfcare.databinding.FragmentSsidFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.google.android.material.textfield.TextInputLayout

class SsidFormFragment : FragmentDialog(), TextWatcher {

    companion object Key {
        private val TAG = SsidFormFragment::class.java.simpleName

        // arguments
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"

        // create an instance
        fun newInstance(ssid: Ssid, fragmentListener: SsidFormFragmentListener? = null): SsidFormFragment {
            val fragment = SsidFormFragment()
            val arguments = Bundle()
            // Only the owning account number goes into the arguments; the Ssid itself is looked up
            // again in onCreate instead of being passed in the bundle.
            arguments.putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, ssid.accountAccountNo)
            fragment.arguments = arguments
            // The listener is set directly on the instance, not through the arguments bundle.
            fragment.fragmentListener = fragmentListener
            return fragment
        }
    }

    // fragment listener
    var fragmentListener: SsidFormFragmentListener? = null

    // variables and objects
    private lateinit var binding: FragmentSsidFormBinding
    /**
     * Stays null when no account or SSID is found, and saveChanges then shows a toast instead of
     * updating.
     */
    private var ssid: Ssid? = null
    private lateinit var account: Account
    /**
     * Filled in initializeView and read by afterTextChanged and isFormValid to find the focused
     * field or any field still showing an error.
     */
    private val allFields = ArrayList<TextInputLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")
        setHasOptionsMenu(true)

        // account
        (arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String)?.let { accountNo ->
            AccountDataController.getAccountByAccountNo(accountNo)?.let { account ->
                this.account = account
            } ?: return

        }

        // get the ssid
        SsidDataController.getSsidByAccount(account)?.let { ssid ->
            this.ssid = ssid
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSsidFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeView reads the binding, so it has to run after onCreateView has inflated it.
        initializeView()
    }

    private fun initializeView() {

        // listen to the editText widgets
        binding.nameEditText.addTextChangedListener(this)
        binding.passwordEditText.addTextChangedListener(this)
        binding.confirmPasswordEditText.addTextChangedListener(this)

        // mark these fields as required
        binding.nameTextInputLayout.markRequiredInRed()
        binding.passwordTextInputLayout.markRequiredInRed()
        binding.confirmPasswordTextInputLayout.markRequiredInRed()

        // add to the allFields
        allFields.addAll(
            listOf(
                binding.nameTextInputLayout,
                binding.passwordTextInputLayout,
                binding.confirmPasswordTextInputLayout
            )
        )

        // listen to save changes button
        binding.saveButton.setOnClickListener {
            // Records the click in AppLog as a custom key before saving.
            AppLog.setCustomKey("User Action", "SsidFormFragment: click save button")
            saveChanges()
        }
    }

    override fun afterTextChanged(s: Editable?) {

        // Only the focused field gets its required error updated, so typing in one field does not
        // flag the other fields that are still empty.
        allFields.find { layout -> layout.editText?.isFocused == true }?.let { layout ->
            if (layout.isMarkedRequired) {
                if (layout.editText?.text?.isNotBlank() == true) {
                    layout.error = null
                } else {
                    layout.error = getString(R.string.error_message_field_required)
                }
            }
        }

        // check SSID Name length
        if (binding.nameTextInputLayout.editText?.isFocused == true) {
            // The name must be 8 to 20 characters, both ends included, and the comma test runs
            // only once the length is in range. A 7-character name shows the length error, and
            // "home,wifi" (9 characters) shows the comma error. An empty name also gets the length
            // error, which replaces the required message set above.
            binding.nameTextInputLayout.editText?.let { editText ->
                if(editText.text.length < 8 || editText.text.length > 20) {
                    binding.nameTextInputLayout.error = getString(R.string.message_ssid_name_length_error)
                } else {
                    if(editText.text.contains(",")) {
                        binding.nameTextInputLayout.error = getString(R.string.message_ssid_name_comma_error)
                    } else {
                        binding.nameTextInputLayout.error = null
                    }
                }
            }
        }

        // check SSID password length
        if (binding.passwordTextInputLayout.editText?.isFocused == true) {
            // Same checks as the name, but with a range of 8 to 32 characters, so a 33-character
            // password shows the length error.
            binding.passwordTextInputLayout.editText?.let { editText ->
                if(editText.text.length < 8 || editText.text.length > 32) {
                    binding.passwordTextInputLayout.error = getString(R.string.message_ssid_password_length_error)
                } else {
                    if(editText.text.contains(",")) {
                        binding.passwordTextInputLayout.error = getString(R.string.message_ssid_pasword_comma_error)
                    } else {
                        binding.passwordTextInputLayout.error = null
                    }
                }
            }
        }

        // compare the password
        if (!binding.passwordEditText.text.isNullOrEmpty() && !binding.confirmPasswordEditText.text.isNullOrEmpty()) {
            // Runs whichever field has focus, so editing either password field updates the
            // mismatch error. The error is left unchanged while either field is empty. For
            // example, "abcdefgh" against "abcdefg" sets it, and matching text clears it.
            if (binding.passwordEditText.text.toString() != binding.confirmPasswordEditText.text.toString()) {
                binding.confirmPasswordTextInputLayout.error = getString(R.string.error_password_pairs_mismatch)
            } else {
                binding.confirmPasswordTextInputLayout.error = null
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs on every keystroke, before afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // perform further actions
        formInputUpdated()
    }

    private fun formInputUpdated() {
    }

    private fun isFormValid(): Boolean {
        // Validation has two stages. First every blank required field gets the required error.
        // Then any error already on a field blocks saving, including length, comma or mismatch
        // errors that were set while typing.
        var hasError = false
        allFields.forEach { layout ->
            if (layout.isMarkedRequired) {
                if (layout.editText?.text?.isBlank() == true) {
                    layout.error = getString(R.string.error_message_field_required)
                    hasError = true
                }
            }
        }

        // check any internal errors
        if (hasError) return false

        // check for error messages
        return allFields.find { layout -> layout.error != null } == null
    }

    private fun saveChanges() {
        if (!isFormValid()) {
            return
        }

        // Writes the new values into the SSID object loaded in onCreate and sends that same object
        // to updateSsid.
        ssid?.let { ssid ->
            hideSoftInputKeyboard()

            ssid.name = binding.nameEditText.text.toString()
            ssid.password = binding.passwordEditText.text.toString()
            updateSsid(ssid)

        } ?: kotlin.run {
            // Any exception thrown while showing the toast is logged instead of being raised.
            try {
                Toast.makeText(context, "Ssid is not found", Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                AppLog.e(TAG, "saveChanges: ssid is not initialized -> abort")
            }
        }
    }

    private fun updateSsid(ssid: Ssid) {
        // The progress bar is turned off again in the request callback.
        showProgressBar(true)

        context?.let { context ->
            SsidDataController.updateSsid(context, ssid, object : TimeSelfCareRestClient.SimpleRequestListener {
                // A null error means the update succeeded, and showCompletionDialog uses this to
                // choose which confirmation to build.
                override fun onComplete(error: Error?) {
                    showProgressBar(false)
                    activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            showCompletionDialog(ssid, error)
                        }
                    }
                }
            })
        }
    }

    fun showCompletionDialog(ssid: Ssid, error: Error?) {
        // Builds the confirmation from four resources: the title, the button text, the message and
        // the status icon.
        val completionFragment = if (error != null) {
            // failed
            CompletionConfirmationFragment.newInstance(
                R.string.message_unable_to_update,
                R.string.button_text_back,
                R.string.message_changes_unsuccessful,
                R.drawable.ic_status_failed
            )
        } else {
            // successful
            CompletionConfirmationFragment.newInstance(
                R.string.message_network_id_updated,
                R.string.button_text_close,
                R.string.message_ssid_updated,
                R.drawable.ic_status_success
            )
        }

        try {
            // Replaces whatever is in routingContainer with the confirmation, using its class
            // simple name as the tag. If the activity or the fragment manager is null, the
            // safe-call chain yields null and only the log line runs. Exceptions thrown during the
            // transaction are logged.
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.routingContainer,
                completionFragment,
                completionFragment::class.java.simpleName
            )?.commit()
                ?: AppLog.e(TAG, "showCompletionDialog: null object detected -> abort show")

        } catch (e: java.lang.Exception) {
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface SsidFormFragmentListener {
        fun onSsidUpdated(ssid: Ssid) {}
        fun onSsidCreated(ssid: Ssid) {}
        fun onSsidFormCancelled() {}
    }
}
