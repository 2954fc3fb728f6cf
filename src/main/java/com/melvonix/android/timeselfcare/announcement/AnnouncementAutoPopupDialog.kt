/*
 * Pops up an announcement automatically as a full-width dialog, laid out like AnnounceDetailDialog
 * but inflated from its own auto-popup layout. show stores the notice's desc under "message" in
 * the arguments bundle and adds the fragment without a container. When the view is ready, that
 * string is converted with fromHtml into tvDesc, and links are made clickable. Cancelling and the
 * close button both call dismiss.
 */
package com.melvonix.android.timeselfcare.announcement

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.NoticePopupContent
import com.melvonix.android.timeselfcare.databinding.DialogAnnouncementAutoPopupBinding
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml

class AnnouncementAutoPopupDialog : DialogFragment() {
    companion object {
        private const val TAG = "AnnouncementAutoPopupDialog"
        fun show(
            fragmentActivity: FragmentActivity,
            noticePopupContent: NoticePopupContent
        ) {
            // Failures while creating or committing are only logged, so a popup that cannot be
            // shown fails without notice to the caller.
            try {
                val dialog = AnnouncementAutoPopupDialog()
                dialog.arguments = bundleOf(
                    "message" to noticePopupContent.desc
                )
                // Allows the add after onSaveInstanceState, where a plain commit would throw. The
                // add may then be lost on restore, and repeated calls add a further dialog each
                // time.
                fragmentActivity.supportFragmentManager.beginTransaction()
                    .add(dialog, TAG).commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLog.e(TAG,"show: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }

    private lateinit var binding: DialogAnnouncementAutoPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate and not in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            // A back press or outside tap cancels the dialog; this turns the cancel into a full
            // dismiss.
            it.setOnCancelListener {
                dismiss()
            }
        }
        val binding = DialogAnnouncementAutoPopupBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnClose.setOnClickListener {
                dismiss()
            }

            // Null arguments leave tvDesc unchanged; a bundle without "message" clears it to null
            // text.
            arguments?.let {
                binding.tvDesc.text = it.getString("message")?.fromHtml()
                // LinkMovementMethod makes spans in the converted text clickable and scrollable.
                binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
