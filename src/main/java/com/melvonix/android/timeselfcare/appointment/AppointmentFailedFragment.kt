/*
 * A dialog shown when scheduling an appointment fails. It displays an HTML message containing a
 * clickable "Chat with us" phrase, which opens the chat selection. Its button cancels the flow and
 * finishes the activity. Both actions take effect only when the host is an AppointmentActivity;
 * under any other host they do nothing.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentFailedBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

class AppointmentFailedFragment : FragmentDialog() {

    companion object {
        private const val TAG = "AppointmentFailedFragment"

        @JvmStatic
        fun newInstance() = AppointmentFailedFragment()
    }

    lateinit var binding: FragmentAppointmentFailedBinding

    private val clickSpanListener = object : Util.ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListener")
            val activity = activity
            // Under any other host activity, the click only logs.
            if (activity is AppointmentActivity) {
                FreshChatHelper.showSelectionIfOnline(activity, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppointmentFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only while the fragment is attached to a context.
        context?.let {
            binding.tvMessage.text = getString(R.string.schedule_appointment_failed).fromHtml()
            // The clickable text is found by this exact phrase, so the string resource must
            // contain it verbatim.
            Util.clickify(binding.tvMessage, "Chat with us", clickSpanListener)
        }

        binding.btnBackToHome.setOnClickListener {
            backToHome()
        }
    }

    private fun backToHome() {
        activity?.also {
            AppLog.d(TAG, "backToHome: go back home")
            if (it is AppointmentActivity) {
                // Returns RESULT_CANCELED with no data to the activity's caller, then closes the
                // whole activity rather than only this dialog.
                it.setResult(Activity.RESULT_CANCELED, null)
                it.finish()
            }
        }
    }

}
