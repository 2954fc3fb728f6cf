/*
 * Shows a prompt that lets the user either start gateway binding or keep the current version, and
 * reports the choice to the caller as a fragment result. The caller picks the result key through
 * newInstance. Start Now asks for fine location permission through an AppPermissionController
 * subclass, and sends a non-cancel result once permission is granted. Use current version records
 * that binding was shown, both in AppPref and in the activity-scoped GatewaySetupVM, and then
 * sends a cancel result. Each result carries the sender name under "from" and a boolean under
 * "isCancel".
 */
package com.melvonix.android.timeselfcare.nce.gateway

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.account.AccountDetailFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.databinding.FragmentBindGatewayBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.launch

class NceBindGatewayFragment : FragmentDialog(),
    AccountDetailFragment.ContentProvider, IFragmentResultSender {
    private lateinit var binding : FragmentBindGatewayBinding
    private lateinit var myAppPermissionChecker: MyAppPermissionController
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Key for setFragmentResult, read from the arguments; it is empty when the fragment was not
     * built through newInstance.
     */
    private lateinit var resultCode : String
    private val selfcareActivityVM by activityViewModels<SelfcareActivityVM>()
    private val gatewaySetupVM by activityViewModels<GatewaySetupVM>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myAppPermissionChecker = MyAppPermissionController(this)
        resultCode = arguments?.getString(RESULT_CODE).orEmpty()
        binding = FragmentBindGatewayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated: ")
        binding.btnStartNow.setOnClickListener(View.OnClickListener { onStartNowClicked() })
        binding.tvUseCurrentVersion.setOnClickListener(View.OnClickListener { onUseCurrentVersion() })
        // Readiness is read once, when the view is created, so the button's enabled state does not
        // follow later changes here.
        binding.btnStartNow.isEnabled = TimeSelfCareAccountController.readinessLevel100()

        // Registered before the fragment reaches STARTED, as the Activity Result API requires. It
        // is launched only from the rationale dialog's OK button. A denied result sends nothing
        // back, so the caller gets no result for it.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            AppLog.d(TAG, "onViewCreated: request result granted=$isGranted")
            if (isGranted) {
                lifecycleScope.launch {
                    dismissWithResult(isCancel = false)
                }
            }
        }
    }

    /**
     * Inner so that its dialogs can use the fragment's activity, getString and
     * requestPermissionLauncher.
     */
    inner class MyAppPermissionController(f: Fragment) : AppPermissionController(f) {
        override fun showRequestPermissionRationale() {
            AppLog.d(TAG, "showRequestPermissionRationale: show popup dialog ")
            // Tapping OK launches the system request for the base controller's permission, and the
            // launcher callback above handles the answer.
            NewCommonDialog.show(
                activity,
                getString(R.string.location_access_required),
                getString(R.string.location_access_required_desc),
                positiveText = getString(R.string.ok),
                positiveListener = {
                    requestPermissionLauncher.launch(permission)
                }
            )
        }

        // No access
        override fun showPopupForOpenSystemSetting() {
            AppLog.d(TAG, "showPopupForOpenSystemSetting: todo: show popup dialog 2")
            // When the fragment has no activity, no popup is shown.
            activity?.apply{
                with(NcePopupDialog()) {
                    activityTitle = ""
                    // this@apply is the activity, because inside with() the receiver is the popup.
                    header = this@apply.getString(R.string.nce_no_access_added_feature_header)
                    description = this@apply.getString(R.string.nce_no_access_added_feature_desc)
                    // Opens the app settings and closes only the popup; no fragment result is sent
                    // to the caller.
                    onOkClick = {
                        openAppSetting(this@apply)
                        dismiss()
                    }
                    onCancelClick = {
                        AppLog.d(TAG, "showPopupForOpenSystemSetting: onCancel");
                        dismiss()
                    }
                    buttonText = this@apply.getString(R.string.nce_open_setting)
                    // show dialog here
                    show(supportFragmentManager.beginTransaction(), "NcePopupDialog")
                }
            }
        }

        override fun onNullContext() {
            AppLog.e(TAG, "onNoContext: error, fragment context is null")
        }
    }

    private fun onStartNowClicked() {
        // The lambda runs when the base controller reports the permission as available; rationale
        // and settings paths go through the overrides above.
        myAppPermissionChecker.getPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            dismissWithResult(isCancel = false)
        }
    }

    private fun onUseCurrentVersion() {
        AppLog.d(TAG, "onUseCurrentVersion:")
        // Both flags are set before the result is sent, so they stay recorded even if sending
        // throws below.
        AppPref.setShownNceBinding(true)

        gatewaySetupVM.isFirstTimeUseNce.value = false
        // Exceptions from sending the result are logged and swallowed, and the user stays on this
        // screen.
        try {
            dismissWithResult(isCancel = true)
        } catch (e : Exception) {
            AppLog.e(TAG, "onUseCurrentVersion: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Only logs a null account; a non-null account changes nothing here.
     */
    override fun refresh(context: Context, account: Account?) {
        if (account == null) {
            AppLog.d(TAG, "refresh: account is null")
        }
    }

    /**
     * Posts the result on this fragment's parent FragmentManager under resultCode, but does not
     * close this dialog. For example, isCancel = true gives {from = "NceBindGatewayFragment",
     * isCancel = true}.
     */
    override fun dismissWithResult(isCancel: Boolean) {
        setFragmentResult(
            resultCode, bundleOf(
                RESULT_XXX to "NceBindGatewayFragment",
                IS_CANCEL to isCancel
            )
        )
    }

    companion object {
        private const val TAG = "NceBindGatewayFragment"

        private const val RESULT_XXX = "from"
        private const val IS_CANCEL = "isCancel"
        private const val RESULT_CODE = "result_code"

        const val ARG_ACCOUNT_ACCOUNT_NO = "Account.accountNo"

        /**
         * Stores resultCode in the arguments, which onCreateView reads back, so the result key
         * survives re-creation of the fragment.
         */
        fun newInstance(resultCode: String): NceBindGatewayFragment {
            val f = NceBindGatewayFragment()

            val args = Bundle()
            args.putString(RESULT_CODE, resultCode)
            f.arguments = args
            return f
        }
    }
}
