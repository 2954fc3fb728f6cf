/*
 * Shows one voice promo in a full-width dialog with its title, HTML description, main image, an
 * optional top-right icon and a close link. The static show() removes any earlier dialog under the
 * same tag in the same transaction and adds the transaction to the back stack. It shows the dialog
 * only while the fragment manager is neither destroyed nor state-saved, and otherwise it just
 * logs. The promo is passed in a plain field set by show(), so a dialog instance created any other
 * way has a null promo and leaves the views unfilled.
 */
package com.melvonix.android.timeselfcare.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.VoicePromo
import com.melvonix.android.timeselfcare.databinding.DialogVoicePromoDetailBinding
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.bumptech.glide.Glide

class VoicePromoDetailDlg: DialogFragment() {
    companion object {
        private val TAG = VoicePromoDetailDlg::class.java.simpleName

        fun show(fragmentManager: FragmentManager, promo: VoicePromo) {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            // Showing commits the transaction, and committing after the state is saved would
            // throw, so that case is skipped.
            if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                val dlg = VoicePromoDetailDlg()
                dlg.promo = promo
                dlg.show(ft, TAG)
            } else {
                AppLog.i(TAG, "show : isDestroyed=${fragmentManager.isDestroyed} isStateSaved=${fragmentManager.isStateSaved}")
            }
        }
    }

    private lateinit var binding: DialogVoicePromoDetailBinding
    private var promo: VoicePromo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The window is adjusted before inflation: the fullscreen flag is cleared and the enter
        // and exit animation style is set.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.attributes.windowAnimations = R.style.DialogAnimation2
        }

        binding = DialogVoicePromoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            promo?.let { promo ->
                binding.tvTitle.text = promo.title
                // A missing description yields empty text, and the HTML is rendered through
                // fromHtml.
                binding.tvDesc.text = promo.desc?.fromHtml() ?: ""

                if (!promo.img.isNullOrEmpty()) {
                    Glide.with(requireContext()).load(promo.img).into(binding.ivImage)
                }

                // The icon's visibility is set in both branches, so the layout's default
                // visibility never shows through.
                if (!promo.icon_top_right_corner.isNullOrEmpty()) {
                    binding.ivTopRightIcon.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(promo.icon_top_right_corner)
                        .into(binding.ivTopRightIcon)
                } else {
                    binding.ivTopRightIcon.visibility = View.GONE
                }
            }

            binding.tvClose.setOnClickListener {
                dismiss()
            }

        } catch (ex: Exception) {
            AppLog.e(TAG, "onViewCreated: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }

    }
}
