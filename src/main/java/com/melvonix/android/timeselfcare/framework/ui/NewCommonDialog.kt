/*
 * Shows modal dialogs with a title, a message, and up to three actions (a positive button, a
 * neutral button and a close icon) for a FragmentActivity. Each companion helper waits until the
 * activity is resumed, removes any dialog already shown under its own fragment tag, builds a
 * NewCommonDialog and commits it at once. onViewCreated then hides each view whose text is empty
 * or whose flag is off. Each action dismisses the dialog first and then runs its listener.
 */
package com.melvonix.android.timeselfcare.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogCommonBinding
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
The dialog show Title, Message and have two or three options (buttons or icon) for action.
 */
open class NewCommonDialog(protected val title: String,
                       protected var message: String,//Use var for later change to other message
                       protected val cancelable: Boolean = false,
                       protected val positiveText: String? = null,
                       protected var positiveListener: (() -> Unit)? = null,
                       protected val neutralText: String? = null,
                       protected val neutralListener: (() -> Unit)? = null,
                       protected val showCloseButton: Boolean = false,
                       protected val closeListener: (() -> Unit)? = null
                       ) : DialogFragment() {

    // Created without data (e.g. restored by the system): dismiss right away
    constructor() : this("", "", false, null, null, null, null, false, null) {
        // The no-argument constructor leaves every field empty or null, so an instance made this
        // way has nothing to show and removes itself.
        AppLog.d(TAG, "No data, dismiss DialogFragment")
        // Dismissal is launched as a coroutine rather than called here, so it runs on the main
        // thread after construction has finished.
        lifecycleScope.launch(Dispatchers.Main) {
            dismiss()
        }
    }

    companion object {
        private val TAG = "NewCommonDialog"

        /**
         * Returns null at once when activity is null. Otherwise the result depends on whether the
         * resumed block below has already run.
         */
        fun show(activity: FragmentActivity?, title: String, message: String, cancelable: Boolean = false,
                 positiveText: String? = null, positiveListener: (() -> Unit)? = null,
                 neutralText: String? = null, neutralListener: (() -> Unit)? = null,
                 showCloseButton: Boolean = false,
                 closeListener: (() -> Unit)? = null): NewCommonDialog? {
            if (activity == null) {
                return null
            }
            // dialog is only assigned inside the coroutine block, so the returned value is null
            // unless that block ran before the return statement is reached.
            var dialog: NewCommonDialog? = null
            activity.lifecycleScope.launchWhenResumed {
                val fragmentManager = activity.supportFragmentManager
                try {
                    val ft = fragmentManager.beginTransaction()
                    // Looking up the tag and dismissing the match keeps at most one dialog under
                    // "commonDialog" at a time.
                    val previousFragment = fragmentManager.findFragmentByTag("commonDialog")
                    if (previousFragment != null && previousFragment is DialogFragment) {
                        previousFragment.dismissNow()
                    }
                    // The show transaction is placed on the back stack, so dismissing the dialog
                    // pops that entry.
                    ft.addToBackStack(null)
                    dialog = NewCommonDialog(title, message, cancelable, positiveText,
                        positiveListener, neutralText, neutralListener,
                        showCloseButton, closeListener)
                    dialog!!.show(ft, "commonDialog")
                    // Running the commit immediately registers the new fragment under its tag, so
                    // the next call's findFragmentByTag sees it.
                    fragmentManager.executePendingTransactions()
                } catch (error: Exception) {
                    AppLog.e(TAG, "NewCommonDialog: show error")
                    AppLog.ex(TAG, error)
                }
            }
            return dialog
        }

        fun showSimpleDialog(activity: FragmentActivity?, title: String, message: String,
                             dismissButtonTitleResource: Int = R.string.apt__button_dismiss,
                             listener: (() -> Unit)? = null, isCancel: Boolean = false) {
            if (activity == null) {
                return
            }
            activity.lifecycleScope.launchWhenResumed {
                val fragmentManager = activity.supportFragmentManager
                try {
                    val ft = fragmentManager.beginTransaction()
                    // showErrorDialog uses the same "showSimpleDialog" tag, so a simple dialog and
                    // an error dialog replace each other.
                    val previousFragment = fragmentManager.findFragmentByTag("showSimpleDialog")
                    if (previousFragment != null && previousFragment is DialogFragment) {
                        previousFragment.dismissNow()
                    }
                    ft.addToBackStack(null)
                    // The dismiss button is the positive button and gets the caller's listener. No
                    // neutral button or close icon is shown.
                    val dialog = NewCommonDialog(title, message, isCancel,
                        activity.getString(dismissButtonTitleResource), listener, showCloseButton = false)
                    dialog.show(ft, "showSimpleDialog")
                    fragmentManager.executePendingTransactions()
                } catch (error: Exception) {
                    AppLog.e(TAG, "NewCommonDialog: showSimpleDialog error")
                    AppLog.ex(TAG, error)
                }
            }
        }

        fun showErrorDialog(a: FragmentActivity?, error: Exception?) {
            if (a == null) {
                return
            }
            // Falls back to the generic text when error is null or has a null message.
            val message = error?.message ?: a.getString(R.string.apt__message_generic_message)
            a.lifecycleScope.launchWhenResumed {
                val fragmentManager = a.supportFragmentManager
                try {
                    val ft = fragmentManager.beginTransaction()
                    val previousFragment = fragmentManager.findFragmentByTag("showSimpleDialog")
                    if (previousFragment != null && previousFragment is DialogFragment) {
                        previousFragment.dismissNow()
                    }
                    ft.addToBackStack(null)
                    // Error dialogs are cancelable, so Back or a touch outside also closes them.
                    val dialog = NewCommonDialog("Error", message, true,
                                                a.getString(R.string.apt__button_ok), null, showCloseButton = false)
                    // The listener is assigned after construction because it needs the dialog
                    // itself. onViewCreated reads positiveListener only when the button is
                    // clicked, so this late assignment still takes effect.
                    dialog.positiveListener = {
                        dialog.dismiss()
                    }
                    dialog.show(ft, "showSimpleDialog")
                    fragmentManager.executePendingTransactions()
                } catch (error: Exception) {
                    AppLog.e(TAG, "NewCommonDialog: showErrorDialog error")
                    AppLog.ex(TAG, error)
                }
            }
        }


        fun showDialogWithActionsWithCloseButton(a: FragmentActivity?, titleResource: Int, messageResource: Int,
                                                 positiveButtonTitleResource: Int, positiveButtonListener: (() -> Unit)?,
                                                 closeListener: (() -> Unit)? = null) {
            if (a == null)
                return

            // A messageResource of -1 means "no message". The empty string then makes
            // onViewCreated hide the body, for example a title-only dialog with an OK button and
            // an X.
            val message = if (messageResource == -1) "" else a.getString(messageResource)
            showDialogWithActionsWithCloseButton(a,
                a.getString(titleResource), message, a.getString(positiveButtonTitleResource),
                positiveButtonListener, closeListener)
        }

        fun showDialogWithActionsWithCloseButton(a: FragmentActivity?, title: String, message: String,
                                                 positiveButtonMessage: String, positiveButtonListener: (() -> Unit)?,
                                                 closeListener: (() -> Unit)? = null) {
            if (a == null)
                return
            a.lifecycleScope.launchWhenResumed {
                val fragmentManager = a.supportFragmentManager
                try {
                    val ft = fragmentManager.beginTransaction()
                    val previousFragment = fragmentManager.findFragmentByTag("showDialogWithActionsWithCloseButton")
                    if (previousFragment != null && previousFragment is DialogFragment) {
                        previousFragment.dismissNow()
                    }
                    ft.addToBackStack(null)
                    // This overload is never cancelable, so the user must press the positive
                    // button or the X.
                    val dialog = NewCommonDialog(title, message, false, positiveButtonMessage,
                        positiveButtonListener, showCloseButton = true, closeListener = closeListener) // Show X
                    dialog.show(ft, "showDialogWithActionsWithCloseButton")
                    fragmentManager.executePendingTransactions()
                } catch (error: Exception) {
                    AppLog.e(TAG, "NewCommonDialog: showDialogWithActionsWithCloseButton error")
                    AppLog.ex(TAG, error)
                }
            }
        }

        fun showDialogForNeverAskAgain(a: FragmentActivity?, titleResource: Int, messageResource: Int) {
            if (a == null)
                return
            a.lifecycleScope.launchWhenResumed {
                val fragmentManager = a.supportFragmentManager
                try {
                    val ft = fragmentManager.beginTransaction()
                    // This helper shares its tag with showDialogWithActionsWithCloseButton, so
                    // either one replaces a dialog shown by the other.
                    val previousFragment = fragmentManager.findFragmentByTag("showDialogWithActionsWithCloseButton")
                    if (previousFragment != null && previousFragment is DialogFragment) {
                        previousFragment.dismissNow()
                    }
                    ft.addToBackStack(null)
                    // The neutral "later" button has no listener and only closes the dialog.
                    val dialog = NewCommonDialog(a.getString(titleResource), a.getString(messageResource),
                        false, a.getString(R.string.apt__button_ok),
                        null, a.getString(R.string.apt__button_later),
                        null, false, null)
                    // Pressing OK dismisses the dialog and then opens the intent from
                    // IntentUtils.getApplicationSettingsIntent for this activity.
                    dialog.positiveListener = { showSystemSetting(a) }
                    dialog.show(ft, "showDialogWithActionsWithCloseButton")
                    fragmentManager.executePendingTransactions()
                } catch (error: Exception) {
                    AppLog.e(TAG, "NewCommonDialog: showDialogForNeverAskAgain error")
                    AppLog.ex(TAG, error)
                }
            }
        }

        private fun showSystemSetting(a: FragmentActivity) {
            val intent = IntentUtils.getApplicationSettingsIntent(a)
            a.startActivity(intent)
        }

        // Intentionally does nothing
        fun show(activity: FragmentActivity, SSL_Certificate_Error: String, message: String, Continue: String, any: Any) {
        }
    }

    /**
     * Set only in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogCommonBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The single cancelable flag controls both touch-outside and Back/cancel behaviour.
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.setCancelable(cancelable)

        //Stretch the dialog to the full width of the screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // An empty title collapses the title view with GONE, so it takes no space. The same rule
        // applies to the message and button texts below.
        if (title.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text  = title
        }

        if (message.isNotEmpty()) {
            binding.bodyMessage.visibility = View.VISIBLE
            binding.bodyMessage.text = message
        } else {
            binding.bodyMessage.visibility = View.GONE
        }

        // The positive button counts as absent when its text is null or empty.
        if (positiveText.isNullOrEmpty()) {
            binding.btnPositive.visibility = View.GONE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnPositive.text = positiveText
        }
        // The click handler is set even when the button is hidden. Dismissal is requested before
        // the listener runs, so a listener that shows another dialog does so after this one starts
        // closing.
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }

        if (neutralText.isNullOrEmpty()) {
            binding.btnNeutral.visibility = View.GONE
        } else {
            binding.btnNeutral.visibility = View.VISIBLE
            binding.btnNeutral.text = neutralText
            // Unlike the positive button, the neutral button gets its handler only when it is
            // visible.
            binding.btnNeutral.setOnClickListener {
                dismiss()
                neutralListener?.invoke()
            }
        }

        // The close icon's handler is attached regardless of visibility, and closeListener may be
        // null.
        binding.ivClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            dismiss()
            closeListener?.invoke()
        }
    }

    /**
     * Every instance uses the RoundedCornersDialog style, whichever helper created it.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}

/** Dismisses this dialog at once (DialogFragment.dismissNow comes with fragment 1.5). */
private fun DialogFragment.dismissNow() {
    // dismiss() only queues the removal. Running the pending transactions finishes it before this
    // returns, so a new dialog under the same tag does not find the old fragment.
    dismiss()
    parentFragmentManager.executePendingTransactions()
}
