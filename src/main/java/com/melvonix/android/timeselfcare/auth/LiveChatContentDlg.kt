/*
 * Shows a dialog with a title, a message and an OK button, where one phrase of the message becomes
 * a link. Tapping the link closes the dialog and, when the host is an AuthenticationActivity,
 * calls FreshChatHelper.showSelectionIfOnline. The companion's show() stores the OK callback, puts
 * the three texts into arguments and shows a new instance under a fixed tag. onCreateDialog reads
 * those arguments back to fill the layout. When the dialog appears, it turns the phrase into a
 * link through clickify and ClickSpan.
 */
package com.melvonix.android.timeselfcare.auth

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class LiveChatContentDlg : DialogFragment() {
    companion object {
        private const val TAG = "LiveChatContentDlg"
        /**
         * The dialog content goes in the fragment's arguments, which the system keeps when it
         * restores the dialog. The callback lives in the companion object, so each show()
         * overwrites the previous one, and a dialog restored in a new process has none.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CLICKABLE_TEXT = "clickableText"
        private var callback: (() -> Unit)? = null
        fun show(fragmentManager: FragmentManager, dlgTitle: String, dlgMessage: String, dlgClickable: String, cb: (() -> Unit)? = null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev: Fragment? = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            fragmentTransaction.addToBackStack(null)

            // Showing would commit a transaction, which the fragment manager rejects after state
            // is saved, so the method logs and returns here and leaves the earlier callback in
            // place.
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
                AppLog.i(TAG, "show : isDestroyed=${fragmentManager.isDestroyed} isStateSaved=${fragmentManager.isStateSaved}")
                return
            }
            // The callback is stored before the new instance exists, so its OK button uses
            // whichever callback the latest successful show() stored.
            this.callback = cb
            LiveChatContentDlg().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, dlgTitle)
                    putString(ARG_MESSAGE, dlgMessage)
                    putString(ARG_CLICKABLE_TEXT, dlgClickable)
                }
            }.show(fragmentManager, TAG)
        }

        // Makes the first occurrence of clickableText in the view's text clickable.
        fun clickify(view: TextView, clickableText: String, listener: ClickSpan.OnClickListener?) {
            val text = view.text
            val string = text.toString()
            // A null listener throws here, before the text is even searched.
            val span = ClickSpan(listener!!)
            val start = string.indexOf(clickableText)

            // For the text "Tap chat now" and the phrase "chat", start is 4 and end is 8; with no
            // match start is -1 and the view is left untouched.
            val end = start + clickableText.length
            if (start == -1) return
            // Text that is already Spannable gets the span in place; otherwise it is copied into a
            // SpannableString that replaces the view's text.
            if (text is Spannable) {
                text.setSpan(
                    span,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val s = SpannableString.valueOf(text)
                s.setSpan(
                    span,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = s
            }
            val m = view.movementMethod
            // Without LinkMovementMethod, taps never reach a ClickableSpan, so it is installed
            // unless already present.
            if (m == null || m !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    class ClickSpan(val listener: OnClickListener) : ClickableSpan() {
        interface OnClickListener {
            fun onClick(widget: View)
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The span keeps the default link drawing except for the underline.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

    }

    private val clickSpanListner = object : ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListner")
            // The dialog is dismissed before the chat selection is requested, so it does not stay
            // over the chat screen.
            dismiss()
            activity?.apply {
                if (this is AuthenticationActivity) FreshChatHelper.showSelectionIfOnline(this, true)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity no dialog can be built, and the exception at the end is
        // thrown.
        activity?.let { activity ->
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_error)
            dialog.findViewById<TextView>(R.id.tvHeader)?.text = requireArguments().getString(ARG_TITLE)
            dialog.findViewById<TextView>(R.id.tvDescription)?.text = requireArguments().getString(ARG_MESSAGE)
            dialog.findViewById<MaterialButton>(R.id.btnOk)?.text = getString(R.string.ok)
            dialog.findViewById<MaterialButton>(R.id.btnOk)?.setOnClickListener {
                dialog.dismiss()
                callback?.invoke()
            }
            dialog.window?.apply {
                // The transparent window background lets the layout draw its own background, and
                // the dialog spans the full width but only its content's height.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The link is applied once the dialog is shown, after the description text set above
            // is in place; a missing clickable-text argument throws at this point.
            dialog.setOnShowListener {
                dialog.findViewById<MaterialTextView>(R.id.tvDescription)?.also { tv ->
                    clickify(tv, requireArguments().getString(ARG_CLICKABLE_TEXT)!!, clickSpanListner)
                }
            }
            return dialog
        }
        throw IllegalStateException("Activity cannot be null")
    }

}
