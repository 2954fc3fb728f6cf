/*
 * Shows the contact-us options (local hotline, overseas hotline, email and back to homepage) and
 * turns each tap into a dial intent, an email intent or a back press. After the view is created,
 * it restyles the live chat layout found in its view into a single large bold button. This happens
 * before onStart asks FreshChatHelper to set up the live chat UI in that layout. Each tap records
 * a custom log key before acting.
 */
package com.melvonix.android.timeselfcare.contactus

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentContactUsBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.google.android.material.textview.MaterialTextView

class ContactUsFragment : FragmentDialog(), View.OnClickListener {
    companion object {
        private const val TAG = "ContactUsFragment"

        fun newInstance(accountAccountNo: String? = null) : ContactUsFragment {
            return ContactUsFragment()
        }
    }

    private lateinit var binding: FragmentContactUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init view
        initializeView()

        //region reposition Live Chat button
        try {
            // Every lookup uses !!, so a missing view throws into the catch below and leaves
            // whatever styling was already applied.
            val v: FrameLayout = view.findViewById(R.id.layoutLiveChat)!!
            val textView = v.findViewById<MaterialTextView>(R.id.btnLiveChatBig)!!

            //remove icon
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            //adjust padding
            val padTb = (10 * resources.displayMetrics.density).toInt() //10dp
            // Converts dp to pixels by display density, truncating; at density 2.75, 10dp gives
            // 27px and 40dp gives 110px.
            val padLr = (40 * resources.displayMetrics.density).toInt()
            textView.setPadding(padLr, padTb, padLr, padTb)

            //set bold
            textView.setTypeface(textView.typeface, Typeface.BOLD)

            //adjust text size
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._15ssp).toFloat())

            //adjust height
            val params = textView.layoutParams as? FrameLayout.LayoutParams
            // Height is only changed when the button's params are FrameLayout params; otherwise
            // params is null.
            params?.height = resources.getDimensionPixelSize(R.dimen._40ssp)
            textView.layoutParams = params

            //hide small chat button
            v.findViewById<View>(R.id.btnLiveChatSmall)!!.visibility = View.GONE

            //use new background drawable
            textView.setBackgroundResource(R.drawable.bg_livechat_corner)
            textView.invalidate() //to trigger update
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.ex(TAG, e)
        }
        //endregion
    }

    /**
     * Runs on every start, so the live chat UI is set up again when returning to this screen; it
     * is skipped while detached from an activity.
     */
    override fun onStart() {
        super.onStart()

        //show live chat button only on this fragment
        activity?.let { topActivity ->
            FreshChatHelper.initUI(topActivity, R.id.layoutLiveChat, false)
        }
    }

    /**
     * All four views share this fragment as listener and are told apart by id in onClick.
     */
    private fun initializeView() {
        binding.tvContactUsHotlineLocal.setOnClickListener(this)
        binding.tvContactUsHotlineAbroad.setOnClickListener(this)
        binding.tvContactUsEmail.setOnClickListener(this)
        binding.btnBackToHomepage.setOnClickListener(this)

    }

    private fun callCustomerSupport(context: Context, phoneNumber: String) {
        // The dial intent comes from IntentUtils and is started directly.
        val intent = IntentUtils.getDialIntent(context, phoneNumber)
        startActivity(intent)
    }

    private fun emailCustomerSupport() {
        try {
            // Returns quietly if the fragment is detached.
            val context = context ?: return
            val emailIntent = IntentUtils.getEmailIntent(requireActivity(), context.getString(R.string.time_customer_support_email), null, null)
            // A null intent is taken to mean no email app is available, and the user is told so in
            // a dialog.
            if (emailIntent != null) {
                startActivity(emailIntent)
            } else {
                NewCommonDialog.showSimpleDialog(activity, "Error", "No email application found in your phone. Please try again later.")
            }
        } catch (e: java.lang.Exception) {
            // Exceptions, for example from starting the activity, are logged rather than crashing
            // the screen.
            AppLog.e(TAG, "emailCustomerSupport show exception : Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }

    }

    override fun onClick(view: View?) {
        // Taps after detachment are ignored, because the strings below need a context.
        val context = context ?: return

        // A null view or an unknown id matches no branch and does nothing.
        when (view?.id) {
            binding.tvContactUsHotlineLocal.id -> {

                AppLog.setCustomKey("User Action", "ContactUsFragment: Call customer support: 1 800 00 0000 ")

                val phoneNumber = context.getString(R.string.time_customer_support_number)
                callCustomerSupport(context, phoneNumber)

            }
            binding.tvContactUsHotlineAbroad.id -> {
                AppLog.setCustomKey("User Action", "ContactUsFragment: Call customer support: +600 0000 0000")

                val phoneNumber = context.getString(R.string.time_customer_support_number_abroad)
                callCustomerSupport(context, phoneNumber)
            }
            binding.tvContactUsEmail.id -> {
                AppLog.setCustomKey("User Action", "ContactUsFragment: email customer support: support@helpdesk.example")
                emailCustomerSupport()
            }
            binding.btnBackToHomepage.id -> {
                AppLog.setCustomKey("User Action", "ContactUsFragment: back to homepage")
                // Leaves this screen through the host activity's normal back handling.
                activity?.onBackPressed()
            }
        }
    }

}
