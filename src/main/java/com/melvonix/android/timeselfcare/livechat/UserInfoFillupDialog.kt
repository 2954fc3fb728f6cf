/*
 * Collects a live-chat user's name, email, phone number and optional service number, and passes
 * them to a callback. show() creates the dialog, stores the callback and adds the dialog to the
 * activity. onViewCreated wires the close and start-chat buttons. A start-chat click runs
 * validated() and, only when every required field passes, calls the callback and dismisses the
 * dialog.
 */
package com.melvonix.android.timeselfcare.livechat

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.DialogLiveChatUserInfoBinding

class UserInfoFillupDialog: DialogFragment() {
    companion object {
        private const val TAG = "UserInfoFillupDialog"
        fun show(fragmentActivity: FragmentActivity, okCallback: (name: String, email: String, phone: String, sericeNumber: String?)-> Unit) {
            try {
                val dialog = UserInfoFillupDialog().apply {
                    onOkClick = okCallback
                }
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit() would throw; the dialog may then be lost when
                // state is restored.
                fragmentActivity.supportFragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss()
            } catch (e: Exception) {
                // Any failure while creating or committing the dialog is only logged, so the
                // caller gets no signal that the dialog never appeared.
                AppLog.e(TAG, "show: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }
    /**
     * Set only by show() and not kept in saved state, so it is uninitialized after the fragment is
     * recreated.
     */
    lateinit var onOkClick: (name: String, email: String, phone: String, sericeNumber: String?)-> Unit
    private lateinit var binding: DialogLiveChatUserInfoBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Prebinding
        dialog?.setOnCancelListener{
            // Back press or an outside touch cancels the dialog, and this listener turns that
            // cancel into dismiss().
            dismiss()
        }
        binding = DialogLiveChatUserInfoBinding.inflate(inflater, container, false)
        // Return root view of the inflated binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postbinding
        binding.apply {
            // Mark Required Fields in Red
            tilName.markRequiredInRed()
            tilEmail.markRequiredInRed()
            tilHandphoneNumber.markRequiredInRed()

            // Close Event
            ivClose.setOnClickListener{
                dismiss()
            }

            //Start Chat Event
            btnStartChat.setOnClickListener {
                // Validation
                if (!validated()) return@setOnClickListener

                // The callback is absent after the fragment has been recreated. In that case the
                // click is logged and the dialog closes, so live chat can be opened again.
                if (this@UserInfoFillupDialog::onOkClick.isInitialized) {
                    onOkClick(
                        etName.text.toString(),
                        etEmail.text.toString(),
                        etHandphoneNumber.text.toString(),
                        etServiceNumber.text?.toString()
                    )
                    dismiss()
                } else {
                    AppLog.e(TAG, "btnStartChart.onClickListner : onOkClickListener is not setup yet")
                    dismiss()
                }
            }
        }
    }

    /**
     * Checks every field even after an earlier one fails, so all errors show at once. Returns true
     * only when name, email and phone all pass; the service number is never checked.
     */
    private fun validated(): Boolean {
        binding.apply {
            var isValid = true
            // Name Validation
            if (TextUtils.isEmpty(etName.text)) {
                tilName.error = "Please Enter a valid Name."
                isValid = false
            } else {
                tilName.error = null
                isValid = true
            }

            // Email Validation
            if (TextUtils.isEmpty(etEmail.text)) {
                tilEmail.error = "Please Enter a valid Email."
                isValid = false
            } else {
                val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+"
                // The text is trimmed first, so stray spaces at either end don't fail the check,
                // and matches() requires the whole string to fit the pattern.
                if(String.format("%s",etEmail.text).trim().matches(emailPattern.toRegex())) {
                    tilEmail.error = null
                } else {
                    isValid = false
                    tilEmail.error = "Please Enter a valid Email."
                }
            }

            // Phone Number Validation
            if (TextUtils.isEmpty(etHandphoneNumber.text)) {
                tilHandphoneNumber.error = "Please Enter a valid Phone Number."
                isValid = false
            } else {
                tilHandphoneNumber.error = null
            }

            return isValid
        }
    }

    /**
     * Uses the rounded-corner style in place of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.MyRoundedCornersDialog
    }
}
