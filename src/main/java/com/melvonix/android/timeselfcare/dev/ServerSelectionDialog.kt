/*
 * Shows a full-width dialog for switching which API server the app talks to, and hands the result
 * back to the caller. The static show method creates the dialog and stores the caller's callback
 * in it. When the view is built, the radio button matching the stored environment string is
 * pre-checked. Pressing change maps the checked button to an ApiServer value and an environment
 * setter, starts a background clear of the repo cache, runs the callback and dismisses. The
 * environment strings read in loadServerSetting must match the labels produced in changeServer.
 */
package com.melvonix.android.timeselfcare.dev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.extension.setDevEnvironment
import com.melvonix.android.timeselfcare.data.extension.setProductionEnvironment
import com.melvonix.android.timeselfcare.data.extension.setRelay2Environment
import com.melvonix.android.timeselfcare.data.extension.setStagingEnvironment
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ApiServer
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.databinding.FragmentServerSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServerSelectionDialog : DialogFragment() {
  /**
   * Set only by show and not stored in any Bundle, so a dialog recreated by the system has null
   * here and changeServer skips the callback.
   */
  private var changedCallback: (() -> Unit)? = null
  private lateinit var binding: FragmentServerSelectionBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.setOnCancelListener {
      dismiss()
    }
    // With cancel disabled, back presses and outside touches do not close the dialog, leaving the
    // two buttons as the ways out.
    dialog?.setCancelable(false)
    binding = FragmentServerSelectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.btnCancel.setOnClickListener { dismiss() }
    binding.btnChange.setOnClickListener { changeServer() }

    loadServerSetting()
  }

  private fun changeServer() {
    // Each branch sets both the in-memory ApiHelper.server and the stored environment, and yields
    // a label used only for the log line below.
    when (binding.rgServers.checkedRadioButtonId) {
      R.id.rbStaging -> {
        ApiHelper.server = (ApiServer.STAG)
        requireContext().setStagingEnvironment()
        "staging"
      }
      R.id.rbDev -> {
        ApiHelper.server = (ApiServer.DEV)
        requireContext().setDevEnvironment()
        "development"
      }
      R.id.rbProd -> {
        ApiHelper.server = (ApiServer.PROD)
        requireContext().setProductionEnvironment()
        "production"
      }
      R.id.rbRelay2 -> {
        ApiHelper.server = (ApiServer.RELAY2)
        requireContext().setRelay2Environment()
        "relay2"
      }
      else -> {
        null
      }
    }.also { server ->
      AppLog.i(TAG, "changeServer: server changed to $server")
      // The cache clear is started and not awaited, so the callback and dismiss below run before
      // it finishes; it also runs when no button is checked and the label is null.
      CoroutineScope(Dispatchers.IO).launch {
        MyDb.singleton().RepoCacheDao().clearCache()
      }
    }
    changedCallback?.invoke()
    dismiss()
  }

  private fun loadServerSetting() {
    // An environment string matching none of the four cases leaves every radio button unchecked.
    when (requireContext().environment) {
      "staging" -> {
        binding.rbStaging
      }
      "development" -> {
        binding.rbDev
      }
      "production" -> {
        binding.rbProd
      }
      "relay2" -> {
        binding.rbRelay2
      }
      else -> {
        null
      }
    }?.also { it.isChecked = true }
  }

  companion object {
    private const val TAG = "ServerSelectionDialog"

    @JvmStatic
    fun show(fragmentActivity: FragmentActivity, onChanged: () -> Unit) {
      try {
        val newdialog = ServerSelectionDialog().also {
          it.changedCallback = onChanged
        }
        // Commit allowing state loss lets this run even after the activity has saved its state;
        // any exception is logged and not rethrown.
        fragmentActivity.supportFragmentManager
          .beginTransaction()
          .add(newdialog, TAG)
          .commitAllowingStateLoss()
      } catch (e: Exception) {
        AppLog.e(
          TAG,
          "show: Exception-cause[${e.cause}] msg[${e.message}]"
        )
        AppLog.ex(TAG, e)
      }
    }
  }
}
