/*
 * Shows a share screen for an HUAE response and opens a share intent for each of four targets. The
 * response comes either as a JSON string in the fragment arguments, parsed with Gson, or, when
 * that string is absent or empty, from a network request keyed by the account number argument.
 * Both paths store the parsed object in responseHUAE and only then call init, which binds it to
 * the layout, wires the share buttons and loads the icon. shareIntent turns a missing intent, or a
 * target with no app to handle it, into a short toast.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.HUAEDataController
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeShareBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.loadImageWithGlide
import com.google.gson.Gson

import org.json.JSONObject

/**
 * A [FragmentDialog] subclass.
 * Use the [HUAEShareFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HUAEShareFragment : FragmentDialog() {

    private val TAG = HUAEShareFragment::class.java.simpleName

    private var currentPage = 0
    private val RESPONSEHUAE = "responseHUAE"
    private val TNC = "terms_and_conditions"
    private val FAQ = "frequently_ask_questions"
    private val NUM_PAGES = 3

    private var accountNo: String? = null
    private var responseHUAE: ResponseHUAE? = null

    private var dataBinding: FragmentHuaeShareBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_huae_share, container, false)
        // Binds the inflated view to the generated binding; the field stays nullable, so every
        // later view access goes through safe calls.
        dataBinding = DataBindingUtil.bind(view)
        return view
    }

    companion object {
        private const val ARG_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"
        private const val ARG_BELONGS_TO_RESPONSE_HUAE = "HUAE.responseHUAE"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param accountAccountNo account number (optional).
         * @param responseHUAE HUAE response as JSON (optional).
         * @return A new instance of fragment HUAEShareFragment.
         */
        fun newInstance(accountAccountNo: String? = null, responseHUAE: String? = null) =
            HUAEShareFragment().apply {
                // Only non-null values are stored, so an omitted parameter reads back as null in
                // onViewCreated rather than as an empty string.
                arguments = Bundle().apply {
                    if (accountAccountNo != null) {
                        putString(ARG_BELONGS_TO_ACCOUNT_NO, accountAccountNo)
                    }
                    if (responseHUAE != null) {
                        putString(ARG_BELONGS_TO_RESPONSE_HUAE, responseHUAE)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val huaeRes = arguments?.getString(ARG_BELONGS_TO_RESPONSE_HUAE)
        // accountNo is read before the branch below because getDiscountStatus needs it when no
        // response JSON was passed in.
        accountNo = arguments?.getString(ARG_BELONGS_TO_ACCOUNT_NO)
        val respHuaeStr = arguments?.getString(ARG_BELONGS_TO_RESPONSE_HUAE)

        // Load from the API unless the response was passed in
        if (respHuaeStr.isNullOrEmpty()) getDiscountStatus()
        else {
            // Reached only with a non-empty JSON string; the parsed object must be set before
            // init, whose click handlers dereference it with !!.
            responseHUAE = Gson().fromJson(huaeRes, ResponseHUAE::class.java)
            init()
        }

    }

    private fun init() {
        // Each button builds an intent from a target identifier plus a subject and body taken from
        // the response data; only the email button uses the email-specific subject.
        dataBinding?.tvFacebook?.setOnClickListener {
            shareIntent(
                IntentUtils.getShareIntent(
                    requireActivity(),
                    "facebook",
                    responseHUAE!!.data.subject,
                    responseHUAE!!.data.fb_text
                ),
                "Facebook"
            )
        }

        dataBinding?.tvTwitter?.setOnClickListener {
            shareIntent(
                IntentUtils.getShareIntent(
                    requireActivity(),
                    "twitter.composer",
                    responseHUAE!!.data.subject,
                    responseHUAE!!.data.twitter_text
                ),
                "Twitter"
            )
        }

        dataBinding?.tvWhatsapp?.setOnClickListener {
            shareIntent(
                IntentUtils.getShareIntent(
                    requireActivity(),
                    "com.whatsapp",
                    responseHUAE!!.data.subject,
                    responseHUAE!!.data.whatsapp_text
                ),
                "WhatsApp"
            )
        }

        dataBinding?.tvEmail?.setOnClickListener {
            shareIntent(
                IntentUtils.getShareIntent(
                    requireActivity(),
                    "mail",
                    responseHUAE!!.data.email_subject,
                    responseHUAE!!.data.email_text
                ),
                "Email"
            )
        }
        // Hands the response to the layout's data-binding variable so the bound views show its
        // fields.
        dataBinding?.huae = responseHUAE


        // If the response has no icon or the image view is missing, the elvis return leaves init
        // without loading an image; the listeners above are already set by then.
        loadImageWithGlide(
            responseHUAE?.data?.icon ?: return,
            dataBinding?.ivShare ?: return
        )
    }


    /**
     * A null intent and an ActivityNotFoundException both produce the same toast naming the
     * target, e.g. type "Email" gives "Email has not been installed"; any other exception is only
     * logged.
     */
    private fun shareIntent(intent: Intent?, type: String) {
        try {
            if (intent == null) {
                AppLog.d(TAG, "shareIntent: Can't proceed, intent is null")
                Toast.makeText(
                    requireContext(),
                    "${type} has not been installed",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "${type} has not been installed",
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (e: Exception) {
            AppLog.e(TAG, "shareIntent: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    private fun getDiscountStatus() {
        // Without an account number no request is made, so init never runs and the share buttons
        // get no listeners.
        if (accountNo == null) return
        // Progress is shown here and hidden in onComplete after each handled outcome.
        showProgressBar(true)

        HUAEDataController.getHUAEData("get_huae_info", accountNo!!, requireContext(),
            object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                override fun onComplete(responseObject: JSONObject?, error: Error?) {
                    try {
                        // On a null activity the safe call yields null, and null != false is true,
                        // so the callback returns early when the activity is gone, finishing or
                        // destroyed, before it touches the UI.
                        if (activity?.isFinishing != false || activity?.isDestroyed != false) return

                        AppLog.d(TAG, "$responseObject")
                        // A non-null JSON object wins even if an error is also passed; the error
                        // message is shown only when there is no response, and the string resource
                        // covers the case where both are null.
                        when {
                            responseObject != null -> {
                                responseHUAE = Gson().fromJson(
                                    responseObject.toString(),
                                    ResponseHUAE::class.java
                                )
                                init()
                            }
                            error != null -> {
                                showErrorDialog(Exception(error.message))
                            }
                            else -> {
                                showErrorDialog(Exception(getString(R.string.huae_not_available)))
                            }
                        }
                        showProgressBar(false)
                    } catch (e: Exception) {
                        AppLog.e(
                            TAG,
                            "onComplete: Exception-cause[${e.cause}] msg[${e.message}]"
                        )
                        AppLog.ex(TAG, e)
                        // Hides progress before the dialog, so a failure in parsing or init does
                        // not leave the progress bar showing.
                        showProgressBar(false)
                        showErrorDialog(e)
                    }
                }
            })
    }
}
