/*
 * Shows the landing menu as a FragmentDialog subclass. Its buttons open fixed web pages, the
 * contact screen or login, and its header counts taps to reveal a version snackbar. onCreate
 * creates the Handler, onCreateView builds the permission controller and the binding, and
 * onViewCreated wires the listeners. Each onResume replays the entrance animation and, on API 33
 * and later, asks for notification permission. The tap count and the handler are shared between
 * the header's listener and the delayed resets it posts.
 */
package com.melvonix.android.timeselfcare.landing

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.auth.AuthenticationActivity
import com.melvonix.android.timeselfcare.common.openExternalWebUrl
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.contactus.ContactUsActivity
import com.melvonix.android.timeselfcare.databinding.FragmentLandingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.gateway.AppPermissionController
import com.google.android.material.snackbar.Snackbar

class LandingFragment : FragmentDialog() {
    private lateinit var binding: FragmentLandingBinding

    /**
     * It is created in onCreateView because it is an inner class bound to this fragment; onResume
     * relies on it being set already.
     */
    private lateinit var myAppPermissionChecker: MyAppPermissionController

    companion object Key {
        internal const val TAG = "LandingFragment"

        fun newInstance(): LandingFragment {
            val fragment = LandingFragment()
            // An empty Bundle is attached so that arguments is non-null.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handler() with no Looper binds to the current thread's Looper, which is the main thread
        // in onCreate, so the posted resets run on the same thread as the click listener.
        handler = Handler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        myAppPermissionChecker = MyAppPermissionController(this)
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first, so coming back from another screen
        // replays the entrance.
        startFancyAnimation()

        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The granted callback only logs.
            myAppPermissionChecker.getPermission(Manifest.permission.POST_NOTIFICATIONS) {
                AppLog.d(TAG, "onResume: post notification permission granted")
            }
        }
    }

    /**
     * Assigned in onCreate; any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler

    private fun initializeView() {
        binding.signUpPlansButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: click Sign Up")
            // Each web button passes a fixed URL and a title, and context?.getString gives null
            // when the fragment is detached, so the title may be null.
            openExternalWebUrl(
                "http://www.broadband-isp.example/personal/broadband/fibre-broadband",
                context?.getString(R.string.title_sign_up_plans))
        }
        binding.checkCoverageButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: check Coverage")
            openExternalWebUrl(
                "http://www.broadband-isp.example/sites/all/themes/isp/template/CoverageMap/map.php",
                context?.getString(R.string.title_check_coverage))
        }
        binding.applicationStatusButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: check application status")
            openExternalWebUrl(
                "http://www.broadband-isp.example/check-application-status",
                context?.getString(R.string.title_application_status))
        }
        binding.quickPayButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: quick pay")
            openExternalWebUrl(
                "https://quickpay.broadband-isp.example/",
                context?.getString(R.string.title_quick_pay))
        }
        binding.contactUsButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: click Contact US")
            startActivity(ContactUsActivity.newLaunchIntent(requireContext()))
        }
        binding.selfCareButton.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: click Selfcare")
            // requireActivity throws if the fragment is not attached.
            startActivity(
                AuthenticationActivity.newLaunchIntent(requireActivity(), AuthenticationActivity.AuthenticationAction.LOGIN)
            )
        }

        binding.helloContainer.setOnClickListener {
            AppLog.setCustomKey("User Action", "LandingFragment: click hello container ?")
            // The count rises before the context check, so a tap while detached still counts.
            consecutiveTapsOnHello++

            val localContext = context ?: return@setOnClickListener

            // Five quick taps show the version; otherwise the count resets after 3 seconds.
            if (consecutiveTapsOnHello >= 5) {
                // view is null once the view is destroyed; then no snackbar appears and the count
                // is not reset here.
                view?.also {
                    Snackbar.make(
                        it,
                        "Version: 6.9.4 #${Installation.current(localContext).buildNumber} (release)",
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(R.string.button_text_ok) {
                            dismiss()
                        }

                        show()
                    }

                    // The count resets so that five more taps are needed, but resets already
                    // posted by earlier taps still fire later.
                    consecutiveTapsOnHello = 0
                }

            } else {
                // Every tap below five posts its own reset. Taps at 0 s, 1 s and 2 s schedule
                // resets at 3 s, 4 s and 5 s, so the fifth tap must land within 3 s of the first
                // counted tap.
                handler.postDelayed({
                    Log.d(TAG, "Resetting consecutive taps record to 0")
                    consecutiveTapsOnHello = 0
                }, 3000)
            }
        }
    }

    /**
     * Read and written only on the main thread, by the click listener and the Handler callbacks.
     */
    internal var consecutiveTapsOnHello = 0

    inner class MyAppPermissionController(fragment: Fragment) : AppPermissionController(fragment) {
        override fun showRequestPermissionRationale() {
            AppLog.d(TAG, "showRequestPermissionRationale: show popup dialog ")
            // Only the positive button relaunches the system permission request.
            NewCommonDialog.show(activity,
                getString(R.string.post_notification_permission_header),
                getString(R.string.post_notification_permission_desc),
                positiveText = getString(R.string.ok),
                positiveListener = {
                    requestPermissionLauncher.launch(permission)
                })
        }

        override fun showPopupForOpenSystemSetting() {
            // This only logs; the user is not sent to system settings.
            AppLog.i(TAG, "showPopupForOpenSystemSetting: post notification has been reject by user but no want to show system setting")
        }

        override fun onNullContext() {
            AppLog.e(TAG, "onNoContext: error, fragment context is null")
        }
    }

    private fun startFancyAnimation() {
        val animationDuration: Long = 350
        // Each row is reset to invisible and 60 px lower before animating, so every run starts
        // from the same state.
        binding.landingItemsRow1.alpha = 0f
        binding.landingItemsRow2.alpha = 0f
        binding.landingItemsRow3.alpha = 0f

        binding.landingItemsRow1.translationY = 60f
        binding.landingItemsRow2.translationY = 60f
        binding.landingItemsRow3.translationY = 60f

        binding.landingItemsRow1.animate().apply {
            duration = animationDuration
            startDelay = 0
            alpha(1.0f)
            translationY(0f)
        }

        binding.landingItemsRow2.animate().apply {
            duration = animationDuration
            // Rows are staggered by 250 ms: row 1 runs from 0 to 350 ms, row 2 from 250 to 600 ms,
            // and row 3 from 500 to 850 ms.
            startDelay = 250
            alpha(1.0f)
            translationY(0f)
        }

        binding.landingItemsRow3.animate().apply {
            duration = animationDuration
            startDelay = 500
            alpha(1.0f)
            translationY(0f)
        }
    }
}
