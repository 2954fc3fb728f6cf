/*
 * A full-width dialog that offers to retry the device installation and reports the choice once, as
 * a fragment result under a key the caller supplies. The retry button reports isCancel false,
 * while the back key and the back-to-home link report true, and the bundle also names this
 * dialog's TAG under "from". Instance saves write the activity-scoped InstallApVM state, and a
 * recreated dialog reloads it in onCreateView. Create it through newInstance so that the result
 * key argument exists.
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
import com.melvonix.android.timeselfcare.databinding.DialogNceRetryDeviceInstallationBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender

class RetryDeviceInstallationDialog : DialogFragment(), IFragmentResultSender {

  private lateinit var resultCode : String
  /**
   * Guards against duplicate results; for example, retry tapped twice sends one false result and
   * then only dismisses again.
   */
  private var dismissed = false

  private lateinit var binding: DialogNceRetryDeviceInstallationBinding

  private val installApVM: InstallApVM by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applied before the dialog window exists, which the style needs to take effect.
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
      // Falls back to an empty key; with no arguments at all, resultCode is never set and the send
      // fails into the logged catch.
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
      // Reached only when savedInstanceState is non-null, restoring what onSaveInstanceState
      // stored.
      installApVM.loadState()
    }
    // Setup UI
    binding =
      DialogNceRetryDeviceInstallationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppLog.d(TAG, "onViewCreated: ")
    binding.btnRetry.setOnClickListener {
      // Retry reports isCancel false, unlike both cancel paths.
      onRetryClicked()
    }
    binding.tvBackToHome.setOnClickListener {
      dismissWithResult(true)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    installApVM.saveState()
  }

  private fun onRetryClicked() {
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
      // Kept apart from the send so that a failed send still closes the dialog.
      dismiss()
    } catch (e: Exception) {
      AppLog.e(TAG, "dismissWithResult: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
      AppLog.ex(TAG, e)
    }
  }

  companion object {

    private const val TAG = "RetryDeviceInstallationDialog"

    private const val ARG_KEY_RESULT_CODE = "result_code"

    /**
     * Callers listen for the result under this same resultCode.
     */
    fun newInstance(resultCode: String): RetryDeviceInstallationDialog {
      return RetryDeviceInstallationDialog().apply {
        arguments = Bundle().apply {
          putString(ARG_KEY_RESULT_CODE, resultCode)
        }
      }
    }
  }
}
