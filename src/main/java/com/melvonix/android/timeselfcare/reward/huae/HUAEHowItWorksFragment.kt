/*
 * Shows the referral programme screen for one account. It reads the account number from its
 * arguments and asks HUAEDataController for the programme data. When that arrives it parses it
 * with Gson into responseHUAE, and only then does init() bind the counts, share link, texts and
 * listeners. The activity-scoped view model's hasConsent LiveData switches between two panels: the
 * consent checkbox with the refer button, and the share-link panel. Tapping refer sends consent on
 * an IO coroutine and shows the link at once. A Timer moves a three-image slider every three
 * seconds; it starts in onResume and is cancelled in onPause and onDestroyView.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.loadImageWithGlide
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.HUAEDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeHowItWorksBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

class HUAEHowItWorksFragment : FragmentDialog() {

    /**
     * Log tag passed to every AppLog call in this class.
     */
    private val TAG = HUAEHowItWorksFragment::class.java.simpleName

    /**
     * Assigned only in the getReferralData callback, just before init() runs. Any earlier read,
     * from initViewSizes, openPage or a share button, throws UninitializedPropertyAccessException.
     */
    private lateinit var responseHUAE: ResponseHUAE

    /**
     * Keys passed to onClickGoTo and only compared inside this class; their string values are
     * never sent anywhere.
     */
    private val TNC = "terms_and_conditions"
    private val FAQ = "frequently_ask_questions"
    private val REFER = "refer"
    private val DISCOUNT_BALANCE = "discount_balance"
    private val ACTIVATED = "activated"

    /**
     * When this stays null, getReferralData returns at once, so nothing loads and no progress bar
     * is shown.
     */
    private var accountNo: String? = null

    private val viewModel: HuaeVM by activityViewModels()

    private lateinit var binding: FragmentHuaeHowItWorksBinding
    /**
     * A second binding over the same root view, made by DataBindingUtil.bind; it is used only to
     * set the huae layout variable.
     */
    private var dataBinding: FragmentHuaeHowItWorksBinding? = null
    /**
     * Matches the three drawables handed to the slider adapter in init(); currentPage is the next
     * page index and wraps back to 0 at this count.
     */
    private val NUM_PAGES = 3
    private var currentPage = 0
    private var swipeTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores the value with putString, and a String is Serializable, so this read
        // works; as? gives null when the key is absent.
        accountNo = this.arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_NO) as? String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHuaeHowItWorksBinding.inflate(inflater, container, false)
        dataBinding = DataBindingUtil.bind<FragmentHuaeHowItWorksBinding>(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and an
        // already-set value is delivered right away.
        viewModel.hasConsent.observe(viewLifecycleOwner, ::onHasConsentChanged)
        // The request is sent each time the view is created, so a recreated view fetches the data
        // again.
        getReferralData()
    }

    /**
     * A null value counts as not agreed and shows the consent controls.
     */
    fun onHasConsentChanged(agreed: Boolean?) {
        when (agreed == true) {
            true -> showShareLink()
            false -> showConsent()

        }
    }

    private fun init() {
        try {
            // The network callback can arrive after the fragment is detached; binding views then
            // would fail.
            if (!isAdded) return
            binding.tvTnC.setOnClickListener { onClickGoTo(TNC) }
            binding.tvFAQ.setOnClickListener { onClickGoTo(FAQ) }
            binding.btnReferNow.setOnClickListener { onClickGoTo(REFER) }
            binding.llActivated.setOnClickListener { onClickGoTo(ACTIVATED) }
            binding.llDiscountBalance.setOnClickListener { onClickGoTo(DISCOUNT_BALANCE) }

            dataBinding?.huae = responseHUAE
            // The refer button stays disabled until the checkbox is ticked;
            // onConsentCheckedChanged mirrors the checked state onto it.
            binding.btnReferNow.isEnabled = false

            binding.chkConsent.setOnCheckedChangeListener { _, isChecked ->
                onConsentCheckedChanged(isChecked)
            }
            context?.let { ctx ->
                val text = binding.chkConsent.text.toString()
                // Finds the "Privacy Policy" phrase inside the checkbox label, so the click
                // handler and pink colour apply to that phrase only.
                val range = text.substringRange("Privacy Policy")
                val spanBuilder = StringUtils.StyledSpannableBuilder(
                    text, ctx
                ).setClickableSpan(
                    {
                        openWebUrl(
                            url = "http://www.provider.example/privacy-policy",
                            title = getString(R.string.title_privacy_policy)
                        )
                    },
                    range,
                    binding.chkConsent
                )
                spanBuilder.setColor(
                    R.color.primary_pink,
                    range
                )
                // Replacing the plain label with the built span text is what makes the phrase
                // clickable.
                binding.chkConsent.text = spanBuilder.build()
            }

            binding.btnCopyLink.setOnClickListener {
                onCopyLinkClicked()
            }
            binding.ivFacebook.setOnClickListener {
                onFacebookClicked()
            }
            binding.ivTwitter.setOnClickListener {
                setOnTwitterClicked()
            }
            binding.ivWhatsapp.setOnClickListener {
                setOnWhatsappClicked()
            }
            binding.ivEmail.setOnClickListener {
                setOnEmailClicked()
            }

            val imageList = arrayListOf<Int>(
                R.drawable.ic_huae_banner_01, R.drawable.ic_huae_banner_02,
                R.drawable.ic_huae_banner_03
            )
            // Referral count is the number of list entries, and activated counts only entries
            // whose status equals "Activated" exactly. For example, three entries with two
            // activated show 3 and 2.
            binding.tvHUAEReferral.text = responseHUAE.data.referral_status_list.size.toString()
            binding.tvHUAEActivated.text = responseHUAE.data.referral_status_list.filter {
                it.value.status == "Activated"
            }.size.toString()
            binding.tvHUAEDiscountBalance.text = responseHUAE.data.discount_balance
            // The as-of date is the device's current date when binding happens, not a date taken
            // from the response.
            binding.tvHUAEAsOfDate.text = getString(
                R.string.as_of_date,
                Calendar.getInstance().time.stringWithFormat("dd MMM yyyy")
            )
            binding.tvShareLink.text = responseHUAE.data.link

            binding.layoutHuaeHowItWorksSublayout.tvSubHeader.text = responseHUAE.data.subject
            binding.layoutHuaeHowItWorksSublayout.tvSubDetail.text = responseHUAE.data.text

            responseHUAE.data.icon?.let{
                loadImageWithGlide(it, binding.layoutHuaeHowItWorksSublayout.ivImage2)
            }
            // Hands the parsed data to the activity-scoped view model so other screens in the same
            // activity share it.
            viewModel.updateData(responseHUAE)

            val adapter = HUAESliderAdapter(requireContext(), imageList)
            // Must run after responseHUAE is set, because it reads the status lists to decide
            // whether the summary header is shown.
            initViewSizes()

            binding.vpImageSlider.adapter = adapter
        } catch (e: Exception) {
            // Any failure here is only logged, so the screen can stay partly bound.
            AppLog.e(TAG, "init: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    private fun getReferralData() {
        if (accountNo == null) return

        showProgressBar(true)
        HUAEDataController.getHUAEData(
            "get_huae_info",
            accountNo!!,
            requireContext(),
            object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                override fun onComplete(responseObject: JSONObject?, error: Error?) {
                    try {
                        // The response may arrive after the user has left; touching views of a
                        // finishing or destroyed activity is skipped.
                        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                            return
                        }

                        AppLog.d(TAG, responseObject.toString())

                        if (responseObject != null) {
                            // The JSONObject is turned back into a string so Gson can map it onto
                            // ResponseHUAE.
                            responseHUAE =
                                Gson().fromJson(responseObject.toString(), ResponseHUAE::class.java)

                            init()
                        } else if (error != null) {
                            showErrorDialog(Exception(error.message))
                        } else {
                            showErrorDialog(Exception(getString(R.string.huae_not_available)))
                        }

                        // Reached in all three branches, so the spinner is hidden whether data, an
                        // error, or nothing came back.
                        showProgressBar(false)

                        // The join section and the terms and FAQ links are revealed after any
                        // response, including an error.
                        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            binding.llJoinMeFastLane.visibility = View.VISIBLE
                            binding.tvTnC.visibility = View.VISIBLE
                            binding.tvFAQ.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // Catches failures from parsing or from the error dialog itself; init()
                        // already catches its own exceptions.
                        AppLog.e(TAG, "onComplete: Exception-cause[${e.cause}] msg[${e.message}]")
                        AppLog.ex(TAG, e)
                        showProgressBar(false)
                        showErrorDialog(e)
                    }
                }
            }
        )
    }

    private fun initViewSizes() {
        try {
            val fragmentActivity = activity
            // Delegates.notNull makes reading an unassigned value throw IllegalStateException
            // instead of using a default.
            var height33: Int by Delegates.notNull()
            var height15: Int by Delegates.notNull()
            var width20: Int by Delegates.notNull()
            var width50: Int by Delegates.notNull()
            if (fragmentActivity != null) {
                // Sizes are fractions of the screen. For example, a 2000 px tall screen gives
                // height33 = 660 and height15 = 300.
                height33 =
                    (UIUtils.getDeviceSizes(fragmentActivity, "screen_height") * 0.33).toInt()
                height15 =
                    (UIUtils.getDeviceSizes(fragmentActivity, "screen_height") * 0.15).toInt()
                width20 = (UIUtils.getDeviceSizes(fragmentActivity, "screen_width") * 0.2).toInt()
                width50 = (UIUtils.getDeviceSizes(fragmentActivity, "screen_width") * 0.5).toInt()
            } else {
                // Fixed pixel sizes used when the fragment has no activity.
                height33 = 250
                width20 = 100
                width50 = 150
            }

            // Height of swipe page view
            binding.vpImageSlider.minimumHeight = height33
            // Both the minimum and the layout height are set, so the pager is held at about a
            // third of the screen.
            binding.vpImageSlider.layoutParams.height = height33


            // Side and top margins for the header
            var par: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            par.marginStart = width20
            par.marginEnd = width20
            par.topMargin = 15
            binding.tvHeader.layoutParams = par

            // Sets the refer button's width to half the screen width, in pixels.
            binding.btnReferNow.setWidth(width50)

            // Referral/discount summary is shown only when there is any status data
            if (responseHUAE.data.referral_status_list.size > 0 || responseHUAE.data.discount_status_list.size > 0) {
                binding.llReferralActivatedBalanceHeader.visibility = View.VISIBLE
                binding.llReferralActivatedBalanceHeader.layoutParams.height = height15
                // Each row takes 55% of the header height, so height15 = 300 gives rows of 165 px.
                binding.llReferralActivated.layoutParams.height = (height15 * 0.55).toInt()
                binding.llDiscountBalance.layoutParams.height = (height15 * 0.55).toInt()
            } else {
                binding.llReferralActivatedBalanceHeader.visibility = View.GONE
            }

        } catch (e: Exception) {
            AppLog.e(TAG, "initViewSizes: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Dispatches on the key from the clicked view. Keys other than the five constants do nothing.
     */
    private fun onClickGoTo(btnType: String) {
        if (btnType == TNC) {
            openWebUrl(
                url = "https://www.provider.example/terms-and-conditions?link=personal&title=HookUpAndEarn",
                title = getString(R.string.title_terms_and_conditions)
            )
        } else if (btnType == FAQ) {
            openWebUrl(
                url = "https://www.provider.example/support/faq?section=self-care&question=who-is-eligible-for-this-programme",
                title = getString(R.string.faq)
            )
        } else if (btnType == REFER) {
            // Runs off the main thread in lifecycleScope, so it is cancelled if the fragment is
            // destroyed. If the account number, username or auth user is missing, it returns
            // without calling the API. The result is only logged.
            lifecycleScope.launch(Dispatchers.IO) {
                val account = TimeSelfCareAccountController.currentAccount
                val username = account?.profile?.username ?: AppPref.getUser()
                val authUser = AuthUser.current()
                val accNo = accountNo ?: return@launch
                username ?: return@launch
                authUser ?: return@launch
                val result =
                    ApiHelper.setHuaeConsent(username, accNo, authUser.session.token)
                AppLog.i(TAG, "onClickGoTo: setHuaeConsent: -> $result")
            }
            // Shows the link straight away without waiting for the consent call to finish, and it
            // does not update hasConsent.
            showShareLink()
        } else if (btnType == ACTIVATED)
            openPage("ReferralStatusPage")
        else if (btnType == DISCOUNT_BALANCE)
            openPage("DiscountStatusPage")
    }

    /**
     * Hides the consent controls and shows the link panel, the opposite of showConsent. Exceptions
     * are only logged.
     */
    private fun showShareLink() {
        try {
            binding.clLink.visibility = View.VISIBLE
            binding.chkConsent.visibility = View.GONE
            binding.btnReferNow.visibility = View.GONE
        } catch (e: Exception) {
            AppLog.e(TAG, "showShareLink: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    private fun showConsent() {
        binding.btnReferNow.visibility = View.VISIBLE
        binding.chkConsent.visibility = View.VISIBLE
        binding.clLink.visibility = View.GONE
    }

    private fun onConsentCheckedChanged(isChecked: Boolean) {
        AppLog.d(TAG, "onConsentCheckedChanged: isChecked:$isChecked")
        binding.btnReferNow.isEnabled = isChecked
    }

    private fun openPage(btnClicked: String) {
        try {
            // Opens HUAEActivity with the account number, the data serialized back to JSON, and
            // the page name that tells it which list to show.
            if (requireActivity().isFinishing) return
            startActivity(
                HUAEActivity.newLaunchIntent(
                    requireContext(),
                    accountNo,
                    Gson().toJson(responseHUAE),
                    btnClicked
                )
            )
        } catch (e: Exception) {
            AppLog.e(TAG, "openPage: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    private fun startTimerSlider() {
        try {
            // A Handler built without a Looper uses the calling thread's; since onResume calls
            // this on the main thread, the slider updates run there.
            val handler = Handler()
            val update = Runnable {
                // Post-increment shows the page first and then advances, giving 0, 1, 2, then a
                // reset to 0 when the counter reaches 3.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0
                }
                binding.vpImageSlider.setCurrentItem(currentPage++, true)
            }

            // Each resume creates a new Timer; currentPage is kept, so after a pause the slider
            // continues where it stopped. The first move comes 3 s after start.
            swipeTimer = Timer()
            swipeTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, which must not touch views, so the
                    // update is posted to the handler.
                    handler.post(update)
                }
            }, 3000L, 3000L)

        } catch (e: Exception) {
            AppLog.e(TAG, "startTimerSlider: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer thread while the fragment is not visible; onResume starts a fresh one.
        swipeTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startTimerSlider()
    }

    private fun onCopyLinkClicked() {
        try {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val clipboard = fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", binding.tvShareLink.text)
                clipboard?.setPrimaryClip(clip)
                Util.simpleToast(fragmentActivity, "Copied to clipboard")
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "onCopyLinkClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    private fun onFacebookClicked() {
        // The string passed to getShareIntent picks the target, and the platform-specific text is
        // sent with the shared subject.
        shareIntent(
            IntentUtils.getShareIntent(
                requireActivity(), "facebook",
                responseHUAE.data.subject, responseHUAE.data.fb_text
            ), "Facebook"
        )
    }

    private fun setOnTwitterClicked() {
        shareIntent(
            IntentUtils.getShareIntent(
                requireActivity(), "twitter",
                responseHUAE.data.subject, responseHUAE.data.twitter_text
            ), "Twitter"
        )
    }

    private fun setOnWhatsappClicked() {
        shareIntent(
            IntentUtils.getShareIntent(
                requireActivity(), "com.whatsapp",
                responseHUAE.data.subject, responseHUAE.data.whatsapp_text
            ), "WhatsApp"
        )
    }

    private fun setOnEmailClicked() {
        shareIntent(
            IntentUtils.getShareIntent(
                requireActivity(), "mail",
                responseHUAE.data.email_subject, responseHUAE.data.email_text
            ), "Email"
        )
    }

    /**
     * A null intent and an ActivityNotFoundException both end in a "not installed" toast naming
     * the type; other exceptions are only logged.
     */
    private fun shareIntent(intent: Intent?, type: String) {
        try {
            if (intent == null) {
                AppLog.d(TAG, "shareIntent: Can't proceed, intent is null")
                Toast.makeText(requireContext(), "$type has not been installed", Toast.LENGTH_SHORT)
                    .show()
            } else {
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Util.simpleToast(requireContext(), "$type has not been installed")
        } catch (e: Exception) {
            AppLog.e(TAG, "shareIntent: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    companion object {

        /**
         * Bundle key written by newInstance and read in onCreate.
         */
        private const val ARG_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"

        /**
         * With the default null no argument is stored, so accountNo stays null and the screen
         * loads nothing.
         */
        fun newInstance(accountAccountNo: String? = null) =
            HUAEHowItWorksFragment().apply {
                this.arguments = Bundle().apply {
                    if (accountAccountNo != null) {
                        putString(ARG_BELONGS_TO_ACCOUNT_NO, accountAccountNo)
                    }
                }
            }
    }

}
