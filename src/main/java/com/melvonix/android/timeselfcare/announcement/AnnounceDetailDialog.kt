/*
 * Shows an announcement's description in a full-width dialog whose text can carry tappable links.
 * The static show call puts only the notice's desc into the arguments bundle under the key
 * "message" and adds the dialog through a fragment transaction. onViewCreated later reads that key
 * back, passes it through fromHtml and attaches a link movement method. Both the close button and
 * a cancel end in dismiss.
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
import com.melvonix.android.timeselfcare.databinding.DialogAnnouncementDetailBinding
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml

class AnnounceDetailDialog : DialogFragment() {

    companion object {
        private const val TAG = "AnnounceDetailDialog"
        fun show(
            fragmentActivity: FragmentActivity,
            noticePopupContent: NoticePopupContent
        ) {
            // Any exception from building or committing the transaction is logged and not
            // rethrown, so the caller never sees the failure.
            try {
                val dialog = AnnounceDetailDialog()
                dialog.arguments = bundleOf(
                    "message" to noticePopupContent.desc
                )
                // commitAllowingStateLoss lets the add proceed after the activity has saved its
                // state, where commit would throw. No lookup by TAG is done first, so two calls
                // stack two dialogs.
                fragmentActivity.supportFragmentManager.beginTransaction()
                    .add(dialog, TAG).commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLog.e(TAG,"show: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }
    private lateinit var binding: DialogAnnouncementDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because setStyle only takes effect before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            // Routes a cancel into dismiss, the same path the close button takes.
            it.setOnCancelListener {
                dismiss()
            }
        }
        val binding = DialogAnnouncementDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnClose.setOnClickListener {
                dismiss()
            }

            // With null arguments tvDesc keeps its layout text; a missing "message" key sets the
            // text to null.
            arguments?.let {
                binding.tvDesc.text = it.getString("message")?.fromHtml()
                // Needed so links in the converted text respond to taps instead of showing as
                // plain styled text.
                binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }
}
