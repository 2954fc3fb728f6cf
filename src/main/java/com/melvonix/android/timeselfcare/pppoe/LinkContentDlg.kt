/*
 * Shows a modal error dialog saying PPPoE info is unavailable, with the words "Live Chat" in its
 * description made tappable. onCreateDialog fills the dialog_error layout, and once the dialog is
 * shown, clickify attaches a ClickSpan wrapping clickSpanListener to that phrase. A tap dismisses
 * the dialog and, when the host is a SelfCareActivity, passes it to FreshChatHelper. Callers open
 * it through the companion show, which first removes any earlier instance under the same tag.
 */
package com.melvonix.android.timeselfcare.pppoe

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class LinkContentDlg : DialogFragment() {

    /**
     * Runs when the span is tapped. The dialog is dismissed first, then the activity is read. The
     * chat step is skipped for any host that is not a SelfCareActivity.
     */
    private val clickSpanListener = object : ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListner")
            dismiss()
            activity?.let { activity ->
                if (activity is SelfCareActivity) {
                    FreshChatHelper.showSelectionIfOnline(activity)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails fast when the fragment is not attached, because the Dialog below is built on
        // requireActivity().
        activity ?: throw IllegalStateException("Activity cannot be null")

        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_error)
        dialog.findViewById<TextView>(R.id.tvHeader)!!.text = "Uh-oh. We have a situation here."
        dialog.findViewById<TextView>(R.id.tvDescription)!!.text =
            "Your PPPoE info is not available. Reach out to us via Live Chat for more information."
        dialog.findViewById<MaterialButton>(R.id.btnOk)!!.text =
            getString(R.string.button_text_close)
        // The button only closes the dialog, so chat is reached only through the span.
        dialog.findViewById<MaterialButton>(R.id.btnOk)!!.setOnClickListener {
            dialog.dismiss()
        }
        // Clears the window's default background and stretches the window to full width, while its
        // height follows the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The span is added only after the dialog is shown, once the description set above is in
        // place; clickify then finds "Live Chat" inside that sentence.
        dialog.setOnShowListener {
            val textView = dialog.findViewById<MaterialTextView>(R.id.tvDescription)
            textView?.let { view ->
                clickify(view, "Live Chat", clickSpanListener)
            }
        }

        return dialog
    }

    companion object {

        private const val TAG = "LinkContentDlg"

        /**
         * Builds one transaction that removes any fragment already tagged TAG and adds a
         * back-stack entry; the dialog's show then commits it under TAG. If the manager is
         * destroyed or has saved its state, nothing is committed and the case is only logged.
         */
        fun show(fragmentManager: FragmentManager) {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                val dialogFragment = LinkContentDlg()
                dialogFragment.show(ft, TAG)
            } else {
                AppLog.i(
                    TAG,
                    "show : isDestroyed=${fragmentManager.isDestroyed} isStateSaved=${fragmentManager.isStateSaved}"
                )
            }
        }

        fun clickify(
            view: TextView,
            clickableText: String,
            listener: ClickSpan.OnClickListener?
        ) {
            // Finds the first occurrence of the phrase. For "Live Chat", end is start + 9,
            // exclusive. If the phrase is absent, start is -1 and the method returns without
            // touching the view.
            val textViewString = view.text.toString()
            val span = ClickSpan(listener!!)
            val start = textViewString.indexOf(clickableText)
            val end = start + clickableText.length
            if (start == -1) return
            // Text that is already Spannable gets the span in place; otherwise a SpannableString
            // built from the text gets the span and is set back on the view.
            if (view.text is Spannable) {
                (view.text as Spannable).setSpan(
                    span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val s = SpannableString.valueOf(view.text)
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = s
            }
            // A ClickableSpan receives no taps without LinkMovementMethod, so it is installed
            // unless the view already uses one.
            val m = view.movementMethod
            if (m == null || m !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * A span that forwards taps to the given listener. It keeps the superclass link drawing but
     * switches the underline off.
     */
    class ClickSpan(val listener: OnClickListener) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // delete the original default underline
        }

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        interface OnClickListener {
            fun onClick(widget: View)
        }
    }
}
