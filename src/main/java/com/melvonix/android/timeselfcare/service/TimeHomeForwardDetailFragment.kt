/*
 * Shows one service in a dialog fragment: its QR code image, a regenerate button, and a button
 * that opens a store page. The service is found by the id passed in the fragment's arguments.
 * onCreate resolves the current account and the service, and onViewCreated wires both buttons and
 * draws the view through updateView. A successful regeneration calls updateView again. The binding
 * exists only after onCreateView.
 */
package com.melvonix.android.timeselfcare.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.FragmentTimeHomeForwardDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.bumptech.glide.Glide

class TimeHomeForwardDetailFragment : FragmentDialog() {
    private lateinit var account: Account
    private lateinit var service: Service
    private var dataBinding: FragmentTimeHomeForwardDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current account is required here because the regeneration request sends it later.
        account = TimeSelfCareAccountController.currentAccount!!
        // Initialize service object
        val serviceId = arguments?.getSerializable(ARG_SERVICE_SERVICE_ID) as? String ?: return
        // service is assigned only when the id argument is present and the lookup returns a
        // service; updateView and regenerateQRCode read it afterwards.
        ServiceDataController.getServiceByServiceId(serviceId)?.apply { service = this }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_time_home_forward_detail, container, false)
        // The binding stays nullable and every later use goes through ?., so those calls do
        // nothing if bind returned null.
        dataBinding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding?.regenerateQRCodeButton?.setOnClickListener {
            AppLog.setCustomKey("User Action", "TimeHomeForwardDetailFragment: click generate QR Code")
            // The request needs a Context, so a click after the fragment is detached does nothing.
            context?.apply { regenerateQRCode(this) }
        }
        dataBinding?.downloadAppButton?.setOnClickListener {
            AppLog.setCustomKey("User Action", "TimeHomeForwardDetailFragment: click download app button")
            downloadApp()
        }

        updateView()
    }

    private fun updateView() {
        // Colors are resolved against this context, so without an attached context nothing is
        // redrawn.
        val context = context ?: return
        activity?.setTitle(service.serviceId)
        dataBinding?.service = service
        // The image is loaded only when the service has a QR code URL; otherwise the image view is
        // left as it was.
        service.thfQrcodeUrl?.let { qrCodeLink ->
            dataBinding?.apply {
                Glide.with(thfQRCodeImageView.context).load(qrCodeLink).into(thfQRCodeImageView)
            }
        }

        // Update the button and instruction text
        val genCount = service.thfQrcodeGenCount ?: 0
        // A missing count counts as 0, so a count of 7 takes the disabled branch, while 6 or no
        // count still allows regeneration.
        if (genCount > 6) { // disable regeneration once the generation count exceeds 6
            dataBinding?.regenerateQRCodeButton?.isEnabled = false
            dataBinding?.regenerateQRCodeButton?.setTextColor(ContextCompat.getColor(context, R.color.timeSelfCareGrey))
            dataBinding?.instructionsTextView?.setText(R.string.error_home_forward_gencount_exceeded)
        } else {
            // Both branches set the enabled state, the text color and the instruction text, so a
            // redraw after regeneration fully replaces the earlier state.
            dataBinding?.regenerateQRCodeButton?.isEnabled = true
            dataBinding?.regenerateQRCodeButton?.setTextColor(ContextCompat.getColor(context, R.color.primary_pink))
            dataBinding?.instructionsTextView?.setText(R.string.message_home_forward_instructions)
        }
    }

    private fun downloadApp() {
        // Opens a fixed store page in whichever app handles ACTION_VIEW for that link.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.time.cloudcommshf.android")
        )
        startActivity(intent)
    }

    private fun regenerateQRCode(context: Context) {
        // The callback hides the progress bar before it handles either outcome.
        showProgressBar(true)
        ServiceDataController.regenerateQRCode(context, account, service, object : TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) {
                showProgressBar(false)
                // apply returns the non-null error, so updateView runs only when error is null; an
                // error's message is wrapped in an Exception for the dialog.
                error?.apply {
                    showErrorDialog(Exception(message))
                } ?: updateView()
            }
        })
    }

    companion object Key {
        const val ARG_SERVICE_SERVICE_ID = "service.serviceId"

        /**
         * Stores the id as a Serializable under ARG_SERVICE_SERVICE_ID, which onCreate reads back
         * with getSerializable and casts to String.
         */
        fun newInstance(serviceServiceId: String): TimeHomeForwardDetailFragment {
            val fragment = TimeHomeForwardDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SERVICE_SERVICE_ID, serviceServiceId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
