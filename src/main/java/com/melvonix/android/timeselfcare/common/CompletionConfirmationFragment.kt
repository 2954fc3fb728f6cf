/*
 * Shows a completion message with an optional title, icon and dismiss button, each given as a
 * resource id in its arguments. newInstance writes only the ids that are non-null. onViewCreated
 * then uses key presence to decide which views to change, leaving layout defaults for the absent
 * ones. The dismiss button reports success to the host activity and finishes it.
 */
package com.melvonix.android.timeselfcare.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentCompletionConfirmationBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml

/**
 * For displaying a generic completion message
 */
class CompletionConfirmationFragment : FragmentDialog() {
    companion object {
        private val TAG = CompletionConfirmationFragment::class.java.simpleName

        private const val ARG_MESSAGE_RESOURCE = "CompletionConfirmationFragment.messageResource"
        private const val ARG_BUTTON_TITLE_RESOURCE = "CompletionConfirmationFragment.buttonTitleResource"
        private const val ARG_TITLE_RESOURCE = "CompletionConfirmationFragment.titleResource"
        private const val ARG_ICON_RESOURCE = "CompletionConfirmationFragment.iconResource"

        /**
         * The message id is always stored; each optional id is stored only when non-null, so its
         * absence can be detected later with containsKey.
         */
        fun newInstance(messageResource: Int, buttonTitleResource: Int? = null, titleResource: Int? = null, iconResource: Int? = null): CompletionConfirmationFragment {
            return CompletionConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MESSAGE_RESOURCE, messageResource)
                    buttonTitleResource?.apply {
                        putInt(ARG_BUTTON_TITLE_RESOURCE, buttonTitleResource)
                    }

                    titleResource?.apply {
                        putInt(ARG_TITLE_RESOURCE, titleResource)
                    }

                    iconResource?.apply {
                        putInt(ARG_ICON_RESOURCE, iconResource)
                    }
                }
            }
        }
    }

    private lateinit var binding: FragmentCompletionConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLog.d(TAG, "onCreateView: saveInstanceState is null ? [${savedInstanceState == null}]")

        binding = FragmentCompletionConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val messageResource = it.getInt(ARG_MESSAGE_RESOURCE)
            // A missing key gives null instead of getInt's default of 0, though null and 0 both
            // end up hiding the button below.
            val buttonTitleResource = when { it.containsKey(ARG_BUTTON_TITLE_RESOURCE) -> it.getInt(ARG_BUTTON_TITLE_RESOURCE)
            else ->  null
            }
            if (it.containsKey(ARG_TITLE_RESOURCE))
                binding.titleTextView.setText(it.getInt(ARG_TITLE_RESOURCE))


            if (it.containsKey(ARG_ICON_RESOURCE)) {
                binding.iconImageView.setImageResource(it.getInt(ARG_ICON_RESOURCE))
            }

            // getString throws Resources.NotFoundException for an id that is not a string
            // resource; the catch logs it and leaves both the message and the button as the layout
            // defined them.
            try {
                // A message id of 0, which CompletionConfirmationActivity passes when no message
                // extra exists, leaves the message view with its layout text.
                if (messageResource != 0) {
                    val message = getString(messageResource)
                    binding.messageTextView.text = message.fromHtml()
                }

                // A null or 0 button title removes the dismiss button with GONE, so the screen
                // then offers no button of its own to close it.
                if (buttonTitleResource != null && buttonTitleResource != 0) {
                    binding.dismissButton.setText(buttonTitleResource)
                } else {
                    binding.dismissButton.visibility = View.GONE
                }

            } catch (e : Exception) {
                e.printStackTrace()
                AppLog.e(TAG, "onViewCreated: Exception-cause[${e.cause}] msg[${e.message}]")
            }
        }

        binding.dismissButton.setOnClickListener {
            AppLog.d(TAG, "onViewCreated: click dismiss button")
            // Sets RESULT_OK before finishing, so a caller that started the host activity for a
            // result sees success.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
