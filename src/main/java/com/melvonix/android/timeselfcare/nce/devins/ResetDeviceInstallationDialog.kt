/*
 * A full-width dialog that asks the user whether to reset the device installation and reports the
 * choice once, as a fragment result under a key the caller supplies. The reset button reports
 * isCancel false, while the back key and the back-to-home link report true, and the result bundle
 * also carries this dialog's TAG under "from". It shares the activity-scoped InstallApVM, saving
 * its state whenever instance state is saved and reloading it when the dialog is recreated. Create
 * it through newInstance so that the result key argument is present.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogNceResetDeviceInstallationBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender

class ResetDeviceInstallationDialog : DialogFragment(), IFragmentResultSender {

  private lateinit var resultCode : String
  /**
   * Set before the result is sent, so a double tap or a cancel that follows a click cannot send a
   * second result; it is not saved across recreation.
   */
  private var dismissed = false

  private lateinit var binding: DialogNceResetDeviceInstallationBinding

  private val installApVM: InstallApVM by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be applied here, before the dialog window is built, or it has no effect.
    setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      // Set OPEN/CLOSE animation for dialog
      attributes.windowAnimations = R.style.DialogAnimation
    }
    // Setup data
    arguments?.apply {
      // A missing argument gives an empty key; with no arguments at all, resultCode stays
      // uninitialized and the result send throws into the catch below.
      resultCode = getString(ARG_KEY_RESULT_CODE, "")
    }
    // Setup back key
    dialog?.apply {
      setOnCancelListener {
        dismissWithResult(true)
      }
    }
    // Reload state
    savedInstanceState?.also {
      // Runs only on recreation, paired with saveState in onSaveInstanceState.
      installApVM.loadState()
    }
    // Setup UI
    binding =
      DialogNceResetDeviceInstallationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppLog.d(TAG, "onViewCreated: ")
    binding.btnRetry.setOnClickListener {
      // Reset is the one path that reports isCancel false.
      onResetClicked()
    }
    binding.tvBackToHome.setOnClickListener {
      dismissWithResult(true)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    installApVM.saveState()
  }

  private fun onResetClicked() {
    AppLog.d(TAG, "onRetryClicked: ")
    dismissWithResult(false)
  }

  override fun dismissWithResult(isCancel: Boolean) {
    // Sends the fragment result only once, then dismisses; failures are logged, not thrown.
    try {
      if (!dismissed) {
        dismissed = true
        setFragmentResult(resultCode, bundleOf("from" to TAG,
                                               "isCancel" to isCancel))
      }
    } catch (e: Exception) {
      AppLog.e(TAG, "dismissWithResult: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
      AppLog.ex(TAG, e)
    }
    try {
      // Runs even when the result was already sent, so every call still closes the dialog.
      dismiss()
    } catch (e: Exception) {
      AppLog.e(TAG, "dismissWithResult: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
      AppLog.ex(TAG, e)
    }
  }

  companion object {

    private const val TAG = "ResetDeviceInstallationDialog"

    private const val ARG_KEY_RESULT_CODE = "result_code"

    /**
     * The key passed here is the one the caller must listen on for the result.
     */
    fun newInstance(resultCode: String): ResetDeviceInstallationDialog {
      return ResetDeviceInstallationDialog().apply {
        arguments = Bundle().apply {
          putString(ARG_KEY_RESULT_CODE, resultCode)
        }
      }
    }
  }
}
