/*
 * Shows a form for editing one account's billing address and billing email, checks the input as it
 * is typed, and sends the changes to the server after the user confirms. onCreate reads an account
 * number from the arguments and loads that account and its billing info. onViewCreated wires the
 * listeners, then sets which fields are enabled and which are required. Every text edit runs
 * afterTextChanged, which updates field errors and enables the save button only when hasChanges
 * and isFormValid both hold. Saving copies the field values into the billing info object, asks for
 * confirmation, calls the data controller, and on success sets RESULT_OK and finishes the host
 * activity.
 */
package com.melvonix.android.timeselfcare.billinginfo

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.markRequired
import com.melvonix.android.timeselfcare.common.isMarkedRequired
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.BillingInfoDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.BillingInfo
import com.melvonix.android.timeselfcare.databinding.FragmentBillingInfoFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * The fragment is itself the TextWatcher for all ten edit texts, so the callbacks cannot tell
 * which field fired; afterTextChanged works that out from focus instead.
 */
class BillingInfoFormFragment : FragmentDialog(), TextWatcher {
    /**
     * Set in onCreate only when the controller returns a record; every later method reads it, and
     * reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var billingInfo: BillingInfo
    private lateinit var account: Account
    /**
     * Becomes true in onSaveInstanceState and onPause, and false again in onResume.
     */
    private var isSavedInstance: Boolean = false
    var fragmentListener: BillingInfoFormFragmentListener? = null
    /**
     * Bound to the same root view as binding; it is only used to pass billingInfo to the layout's
     * binding expressions, while binding gives direct access to the views.
     */
    private var dataBinding: FragmentBillingInfoFormBinding? = null

    private lateinit var binding: FragmentBillingInfoFormBinding
    /**
     * Filled once by initializeFields with eleven layouts, including country, which has no text
     * watcher; afterTextChanged and isFormValid both walk this list.
     */
    private val allFields = ArrayList<TextInputLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreateOptionsMenu only calls super, so this flag adds no menu items.
        setHasOptionsMenu(true)

        // Get account if provided...
        (arguments?.getSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG) as? String)
                ?.let {
                    // The as? cast skips a missing or non-String argument and leaves account
                    // unset, while !! throws if no account has that number.
                    account = AccountDataController.getAccountByAccountNo(it)!!
                }

        // Get the billing info of the account
        BillingInfoDataController.getBillingInfoByAccount(account)?.let {
            billingInfo = it
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBillingInfoFormBinding.inflate(inflater, container, false)

        // Additional items for view data binding
        dataBinding = DataBindingUtil.bind(binding.root)

        // Use the returned view from the binding instance instead
        // Do NOT use the "super" returned view
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isSavedInstance = true
    }

    override fun onPause() {
        super.onPause()
        isSavedInstance = true
    }

    override fun onResume() {
        super.onResume()
        isSavedInstance = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    /**
     * The binding variable is set before the watchers are attached, and initializeFields runs
     * before the enabled and required updates, because both of those work on views that the list
     * and the color states already cover.
     */
    private fun initializeView() {
        dataBinding?.apply {
            billingInfo = this@BillingInfoFormFragment.billingInfo
        }

        binding.apply {
            billingEmailAddressEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billBlockEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billLevelEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billUnitEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billBuildingEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billAddress2EditText.addTextChangedListener(this@BillingInfoFormFragment)
            billAddress3EditText.addTextChangedListener(this@BillingInfoFormFragment)
            billZipEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billCityEditText.addTextChangedListener(this@BillingInfoFormFragment)
            billStateEditText.addTextChangedListener(this@BillingInfoFormFragment)

            // Customize tooltip for the multiple email message
            layoutTooltipBillingEmail?.tooltipTextView?.text = "To include multiple email addresses, separate them with a comma e.g. alex@mail.example, sam@mail.example"

            // Toggles the tooltip: it opens when the tooltip root is GONE and closes in any other
            // case, including when the tooltip layout is absent.
            billingEmailAddressTextInputLayout.setEndIconOnClickListener {
                showBillingEmailToolTip(layoutTooltipBillingEmail?.root?.visibility == View.GONE)
            }

            // The tooltip is shown while the email input field has focus and hidden when it loses focus.
            billingEmailAddressEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                showBillingEmailToolTip(show = hasFocus)
            }


            // Both a focus gain and a click open the popup, so the list appears whether the tap
            // only moves focus to the field or lands on a field that already has focus.
            billStateEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showStatesPopup()
                }
            }

            billStateEditText.setOnClickListener {
                AppLog.setCustomKey("User Action", "BillingInfoFormFragment: click state edit text")
                showStatesPopup()
            }

            saveButton.setOnClickListener {
                AppLog.setCustomKey("User Action", "BillingInfoFormFragment: click save button")
                saveChanges()
            }

            // This call order matters: allFields must be filled before any later text change
            // reaches afterTextChanged.
            initializeFields()
            updatePermittedFields()
            updateRequiredFields()

        }

    }

    /**
     * Both branches use null-safe calls, so nothing happens when the layout has no tooltip view.
     */
    private fun showBillingEmailToolTip(show: Boolean) {
        if (show) {
            binding.layoutTooltipBillingEmail?.root?.visibility = View.VISIBLE
        } else {
            binding.layoutTooltipBillingEmail?.root?.visibility = View.GONE
        }
    }

    // Set up the list of all input fields
    private fun initializeFields() {

        // Set up lists of text fields for ease of use
        allFields.apply {

            addAll(
                    arrayOf(
                            binding.billBlockTextInputLayout,
                            binding.billLevelTextInputLayout,
                            binding.billUnitTextInputLayout,
                            binding.billBuildingTextInputLayout,
                            binding.billAddress2TextInputLayout,
                            binding.billAddress3TextInputLayout,
                            binding.billZipTextInputLayout,
                            binding.billCityTextInputLayout,
                            binding.billStateTextInputLayout,
                            binding.billCountryTextInputLayout,
                            binding.billingEmailAddressTextInputLayout)
            )

        }

        // Implement a ColorStateList to change the text color when disabled...
        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.timeSelfCareBlack),
                ContextCompat.getColor(requireContext(), R.color.timeSelfCareGrey)
        )

        // The first matching state wins: an enabled field matches state_enabled and is drawn
        // black, and a disabled one fails it, matches the negated entry and is drawn grey.
        val colorStateList = ColorStateList(states, colors)

        allFields
                .map {
                    it.editText
                }.forEach { theEditText ->
                    theEditText?.apply {
                        setTextColor(colorStateList)
                    }

                }
    }


    /**
     * Works from billingMethodString: text containing "Online" makes the email required; text
     * containing "Paper" hides the online fields and makes unit, zip, city and state required. If
     * the string contains both words, both sets apply; if it is null, nothing is required.
     */
    private fun updateRequiredFields() {
        val requiredFieldsUnitedBulkBilling = arrayListOf(
                binding.billUnitTextInputLayout,
                binding.billZipTextInputLayout,
                binding.billCityTextInputLayout,
                binding.billStateTextInputLayout
        )

        val requiredFieldsOnlineBilling = arrayListOf(
                binding.billingEmailAddressTextInputLayout
        )

        // clean up any previous values for required and error first
        (requiredFieldsOnlineBilling + requiredFieldsUnitedBulkBilling).forEach {
            it.markRequired(false)
            it.error = null
        }

        // Now do appropriate setting of required flag and display of sample text
        if (billingInfo.billingMethodString?.contains("Online") == true) {

            requiredFieldsOnlineBilling.forEach{ theOnlineField ->

                theOnlineField.markRequired()
            }

        }

        if (billingInfo.billingMethodString?.contains("Paper") == true) {
            binding.onlineFieldsLayout.visibility = View.GONE
            requiredFieldsUnitedBulkBilling.forEach{ theBulkBillingField ->

                theBulkBillingField.markRequired()
            }

        }

    }

    /**
     * The nine address edit texts follow canUpdateBillingAddress; the email field is not in this
     * list, so its enabled state stays as the layout sets it.
     */
    private fun updatePermittedFields() {
        // Set up list of permissible fields for ease of use

        // update for address fields
        val permissibleAddressFields = arrayListOf<EditText>(
                binding.billBlockEditText,
                binding.billLevelEditText,
                binding.billUnitEditText,
                binding.billBuildingEditText,
                binding.billAddress2EditText,
                binding.billAddress3EditText,
                binding.billZipEditText,
                binding.billCityEditText,
                binding.billStateEditText
        )

        permissibleAddressFields.forEach {
            it.isEnabled = billingInfo.canUpdateBillingAddress
        }

        // update for billing fields (none are listed)
        val permissibleBillingFields = arrayListOf<EditText>()

        permissibleBillingFields.forEach {
            it.isEnabled = billingInfo.canUpdateBillingMethod

            // When the method may be changed, an info icon is shown at the end of the field;
            // otherwise all compound drawables are cleared.
            if (billingInfo.canUpdateBillingMethod) {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_info), null)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Picking an entry sets the state text, which also runs afterTextChanged through the watcher,
     * and then the required flags are rebuilt.
     */
    private fun showStatesPopup() {

        val ctx = context ?: return

        val states = ArrayList<String>()
                .apply {
                    addAll(resources.getStringArray(R.array.billing_info_states))
                }

        // Show the states in a list popup
        val listPopupWindow = UIUtils.getPlainListPopUpWindow(
                states,
                ctx,
                binding.billStateEditText)

        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            val selectedState = states[position]
            binding.billStateEditText.setText(selectedState)

            updateRequiredFields()

            // The popup is dismissed only while the host activity is still alive.
            if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                listPopupWindow.dismiss()
            }
        }

        try {
            // Only show while the hosting activity is not finishing
            if (!(ctx as Activity).isFinishing)
                listPopupWindow.show()
        } catch (error: Exception) {
            AppLog.e(TAG, "showStatesPopup show exception : Exception-cause[${error.cause}] msg[${error.message}]")
            AppLog.ex(TAG, error)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * First clears the error on the focused field when it is required and now non-blank. Then it
     * checks the unit against unitTextPatternRegex: "12-3/A" passes, while "12#3" gets the pattern
     * error. That unit error is removed only by the focused-required branch here or by
     * updateRequiredFields.
     */
    override fun afterTextChanged(s: Editable?) {

        // Work out which field currently has focus and the error to display, if any
        val textInputLayout = allFields.firstOrNull {
            it.editText?.isFocused ?: false
        }

        // we work out if that field should be handled as required or not
        textInputLayout?.apply {
            if (isMarkedRequired) {
                if (editText?.text?.isNotBlank() ?: false) {
                    error = null
                }
            }
        }

        val unit = binding.billUnitTextInputLayout.editText?.text
        if (unit?.isNotBlank() ?: false) {
            val validUnit = unitTextPatternRegex.containsMatchIn(unit!!)
            if (!validUnit) {
                binding.billUnitTextInputLayout.error = getString(R.string.fragment_billing_info_form_error_unit_wrong_pattern)
            }
        }


        // Errors are shown only on the focused field, so typing in one field does not fill the
        // other fields with errors.
        binding.saveButton.isEnabled = hasChanges && isFormValid(showErrors = true, displayErrorForFocusedOnly = true)
    }


    /**
     * Collects errors in errorsToDisplay and decides validity separately. A blank required field
     * gets the required message. A unit error already set on the field makes the form invalid. A
     * required zip whose length is not 5 is invalid too: "1234" gets the postcode message, and ""
     * keeps only its required message.
     */
    private fun isFormValid(showErrors: Boolean = true, displayErrorForFocusedOnly: Boolean = false): Boolean {

        var isFormValid = true
        val errorsToDisplay = ArrayList<Pair<TextInputLayout, String?>>()

        // Check for presence of values in all fields where displayed first
        var hasEmptyRequiredFields = false
        allFields.forEach {
            if (it.isMarkedRequired) {
                // to verify it...
                val fieldValue = it.editText?.text
                // A field with null text counts as not empty.
                val isEmpty = fieldValue?.isBlank() ?: false
                if (isEmpty) {

                    hasEmptyRequiredFields = true

                    val errorString = getString(R.string.error_message_field_required)
                    errorsToDisplay.add(Pair(it, errorString))
                }
            }
        }

        if (hasEmptyRequiredFields) {
            AppLog.d(TAG, "isFormValid: hasEmptyRequiredFields -> isValue = false")
            isFormValid = false
        }

        // Check if the Unit error is set
        val hasUnitError = binding.billUnitTextInputLayout.error != null

        if (hasUnitError) {
            AppLog.d(TAG, "isFormValid: Unit is not valid -> isValid = false")
            isFormValid = false
        }

        // check field where postcode must be exactly five characters
        binding.billZipTextInputLayout.apply {
            if (isMarkedRequired) {

                // Only the length is checked, so "1234 " passes and "123456" fails.
                if (!(binding.billZipEditText.text?.length == 5)) {

                    isFormValid = false

                    if (errorsToDisplay.firstOrNull {
                                it.first == binding.billZipTextInputLayout
                            } == null) {
                        errorsToDisplay += Pair(binding.billZipTextInputLayout, getString(R.string.fragment_billing_info_form_error_postcode_input))
                    }
                    AppLog.d(TAG, "isFormValid: billzip is not valid -> isValid = false")

                }
            }
        }

        if (!isFormValid) {
            AppLog.d(TAG, "isFormValid: false")
        }

        // now add or update errors to display
        if (showErrors) {
            errorsToDisplay.forEach { pair ->
                // If errors are displayed for the focused field only, the error is shown on the
                // focused field and removed from the others; otherwise every error is shown
                pair.first.error = if (displayErrorForFocusedOnly) {
                    pair.first.editText?.isFocused?.let {
                        if (it) pair.second else null
                    }
                } else {
                    pair.second
                }
            }
        }

        return isFormValid
    }

    /**
     * Uses the default arguments, so all errors are shown at once. Email and zip are stored as
     * typed, and every other field is uppercased.
     */
    private fun saveChanges() {
        if (!this.isFormValid()) return

        // Apply UI changes to object

        billingInfo.apply {
            billingEmailAddress = binding.billingEmailAddressEditText.text.toString()
            billBlock = binding.billBlockEditText.text.toString().uppercase()
            billLevel = binding.billLevelEditText.text.toString().uppercase()
            billUnit = binding.billUnitEditText.text.toString().uppercase()
            billBuilding = binding.billBuildingEditText.text.toString().uppercase()
            billAddress2 = binding.billAddress2EditText.text.toString().uppercase()
            billAddress3 = binding.billAddress3EditText.text.toString().uppercase()
            billZip = binding.billZipEditText.text.toString()
            billCity = binding.billCityEditText.text.toString().uppercase()
            billState = binding.billStateEditText.text.toString().uppercase()
        }

        // Captures the object for the confirmation lambda, which sends it only if the user picks
        // yes.
        val theBillingInfo = billingInfo

        // Show a Dialog asking the user if they really want to change the information...
        NewCommonDialog.showDialogWithActionsWithCloseButton(
                activity,
                R.string.change_confirmation,
                R.string.sure_to_proceed,
                R.string.title_action_yes,
                { updateBillingInfo(theBillingInfo) },
                null
        )

    }

    /**
     * Returns before showing progress if the fragment is detached, so the progress bar never stays
     * on without a request.
     */
    private fun updateBillingInfo(billingInfo: BillingInfo) {
        val context = context ?: return

        // Show progress while updating on the server
        showProgressBar(true)

        // The listener hides the progress bar before showing the result, whether the update
        // succeeded or failed.
        BillingInfoDataController.updateBillingInfo(context, billingInfo, object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                showProgressBar(false)
                showCompletionDialog(billingInfo, message, error)
            }
        })
    }

    /**
     * A non-null error opens an error dialog built from the error's message; otherwise the host
     * activity receives RESULT_OK and is finished.
     */
    fun showCompletionDialog(billingInfo: BillingInfo, message: String?, error: Error?) {
        if (error != null) {
            // Something is wrong...

            showErrorDialog(Exception(error.message))
        } else {
            // report success to the calling activity
            activity?.apply {
                setResult(Activity.RESULT_OK)
            }

            activity?.apply {
                finish()
            }

        }
    }


    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface BillingInfoFormFragmentListener {
        fun onBillingInfoCreated(billingInfo: BillingInfo) {}
        fun onBillingInfoUpdated(billingInfo: BillingInfo) {}
        fun onBillingInfoFormCancelled() {}
    }

    companion object Key {
        /**
         * Holds the account number string that onCreate uses to look up the account.
         */
        const val BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG = "accountAccountno"

        const val REQUEST_UPDATE_BILLING_INFO_COMPLETION_CONFIRMATION = 1

        private val TAG = BillingInfoFormFragment::class.java.simpleName

        /**
         * Use this factory method to get an instance of this fragment and preset
         * the arguments.
         *
         * @param billingInfo Provides the account number of the account to edit
         *
         * @return A new instance of fragment BillingInfoFormFragment.
         */
        fun newInstance(billingInfo: BillingInfo, fragmentListener: BillingInfoFormFragmentListener? = null): BillingInfoFormFragment {

            // Only the account number goes into the arguments, and the billing info is loaded
            // again in onCreate. The listener is set as a plain field, so it is not part of the
            // saved arguments.
            val fragment = BillingInfoFormFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BELONGS_TO_ACCOUNT_ACCOUNT_NO_ARG, billingInfo.accountNo)
            }

            fragment.fragmentListener = fragmentListener

            return fragment
        }
    }

    /**
     * Anchored at both ends, so containsMatchIn only succeeds when the whole text is ASCII
     * letters, digits, "/" or "-": "12-05" matches and "12 05" does not.
     */
    private val unitTextPatternRegex = Regex("^[a-zA-Z0-9/-]+$")


    /**
     * Blank text maps to null, so an empty field matches a null stored value: stored billCity null
     * with an empty field is no change. The comparison is case-sensitive, so stored "ABC" against
     * typed "abc" counts as a change. The country field is not compared.
     */
    private val hasChanges: Boolean
        get() {

            return arrayListOf(
                    billingInfo.billingEmailAddress != binding.billingEmailAddressEditText.text.toString().takeIf{ !it.isBlank() },
                    billingInfo.billBlock != binding.billBlockEditText.text.toString().takeIf{ !it.isBlank() },
                    billingInfo.billLevel != binding.billLevelEditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billUnit != binding.billUnitEditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billBuilding != binding.billBuildingEditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billAddress2 != binding.billAddress2EditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billAddress3 != binding.billAddress3EditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billZip != binding.billZipEditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billCity != binding.billCityEditText.text.toString().takeIf{!it.isBlank()},
                    billingInfo.billState != binding.billStateEditText.text.toString().takeIf{!it.isBlank()}).filter { it }.size > 0

        }
}
