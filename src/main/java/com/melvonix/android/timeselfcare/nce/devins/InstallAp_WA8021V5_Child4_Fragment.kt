/*
 * Runs the on-screen progress of an access point install: it starts the install in the shared
 * InstallApVM, watches its installState, and turns each state into view changes. While the install
 * is in progress, a repeating pulse on a ring image and a countdown text show activity; success
 * and connection fill step indicators with a width animation. Terminal or stalled states stop both
 * loops and ask the parent InstallAp_WA8021V5_Fragment to prompt the user or move to step 4. Two
 * flags, pulseAnimationRunning and countdownTimerRunning, keep each loop from being started twice
 * while states repeat.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope

import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallApWa8021v5Child4Binding
import com.melvonix.android.timeselfcare.nce.IBackPressHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Consumes every back press through IBackPressHandler, so leaving this page always goes through
 * the parent's stop prompt.
 */
class InstallAp_WA8021V5_Child4_Fragment : Fragment(), IBackPressHandler {

    companion object {
        const val TAG = "InstallAp_WA8021V5_Child4_Fragment"

        @JvmStatic
        fun newInstance() =
            InstallAp_WA8021V5_Child4_Fragment()
    }

    /**
     * Scoped to the activity, so the parent and sibling fragments read and change the same install
     * state, step and timeout.
     */
    private val installApVM : InstallApVM by activityViewModels()

    lateinit var binding : FragmentInstallApWa8021v5Child4Binding
    /**
     * Set once a countdown loop starts; clearing it makes the loop return on its next tick without
     * rescheduling.
     */
    private var countdownTimerRunning = false;

    private val handlerPulseAnimation = Handler()
    private var pulseAnimationRunning = false
    /**
     * Each run scales the ring to 1.6 and fades it out over 1000 ms, then resets it, and reposts
     * itself every 1500 ms, leaving about 500 ms at rest between pulses.
     */
    private val pulseAniRunnable = object : Runnable{
        override fun run() {
            val ivRingForAnimate = binding.ivRingForAnimate
            ivRingForAnimate.animate().scaleX(1.6f).scaleY(1.6f).alpha(0F)
                .setDuration(1000L)
                .withEndAction {
                    ivRingForAnimate.scaleX = 1.0f
                    ivRingForAnimate.scaleY = 1.0f
                    ivRingForAnimate.alpha = 1f
                }
            // Keeps the pulse going until stopPulseAnimation removes this pending callback; an
            // animation already in flight still finishes and resets.
            handlerPulseAnimation.postDelayed(this, 1500L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the shared step whenever this fragment is created.
        installApVM.step = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstallApWa8021v5Child4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the view model restores what saveState stored in onSaveInstanceState
        // before the observer below reads it.
        if(savedInstanceState != null){
            installApVM.loadState()
        }

        binding.tvStopInstallation.setOnClickListener {
            onStopInstallationClicked()
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the current value when it is recreated.
        installApVM.installState.observe(viewLifecycleOwner){
            onInstallStateChanged(it)
        }

        // auto start install
        lifecycleScope.launch {
            // Runs on every view creation, including after a restore.
            installApVM.startInstall()
        }
    }

    override fun onDestroyView() {
        // The pulse runnable reads binding, so its pending posts are removed before the view goes
        // away.
        stopPulseAnimation()
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        installApVM.saveState()
    }

    private fun onInstallStateChanged(installState: InstallApVM.InstallState?) {
        AppLog.d(TAG, "onInstallStateChanged: $installState")
        when (installState) {
            InstallApVM.InstallState.Idle -> {
                stopPulseAnimation()
            }

            InstallApVM.InstallState.Start -> {
                startPulseAnimation()
                // Repeated in-progress states each call this, but the countdownTimerRunning guard
                // keeps a single loop running.
                lifecycleScope.launch { startCountdownTimer() }
                if (!binding.ivProgressStart.isSelected) binding.ivProgressStart.isSelected = true
            }

            InstallApVM.InstallState.Scanning -> {
                startPulseAnimation()
                lifecycleScope.launch { startCountdownTimer() }
                if (!binding.ivProgressStart.isSelected) binding.ivProgressStart.isSelected = true
            }

            InstallApVM.InstallState.Install_Init -> {
                startPulseAnimation()
                lifecycleScope.launch { startCountdownTimer() }
                binding.ivProgressStart.isSelected = true
                if (!binding.ivProgressStart.isSelected) binding.ivProgressStart.isSelected = true
            }

            InstallApVM.InstallState.Install_Starting -> {
                startPulseAnimation()
                lifecycleScope.launch { startCountdownTimer() }

                binding.ivProgressStart.isSelected = true
                if (!binding.ivProgressStart.isSelected) binding.ivProgressStart.isSelected = true
            }

            InstallApVM.InstallState.Install_Failed -> {
                stopPulseAnimation()
                lifecycleScope.launch { startCountdownTimer() }
            }

            // Fills the start-to-connected line and then selects the connected dot; the timer
            // stops so the countdown text stays at its last value.
            InstallApVM.InstallState.Install_Success -> {
                stopPulseAnimation()
                stopCountdownTimer()
                animateAndSetSelected(
                    true,
                    binding.ivProgressConnected, binding.vLineStartToConnectedAni
                )
            }

            InstallApVM.InstallState.Waiting_Online -> {
                startPulseAnimation()
                lifecycleScope.launch { startCountdownTimer() }
            }

            InstallApVM.InstallState.Connected -> {
                stopPulseAnimation()
                stopCountdownTimer()
                // When the online dot is not yet selected, the first segment and the connected dot
                // are filled too, so reaching Connected directly still shows both earlier steps
                // done.
                if (!binding.ivProgressOnline.isSelected) {
                    binding.vLineStartToConnected.isSelected = true
                    animateAndSetSelected(
                        true,
                        binding.ivProgressConnected, binding.vLineStartToConnectedAni
                    )
                }
                binding.vLineConnectedToOnline.isSelected = true
                animateAndSetSelected(
                    true,
                    binding.ivProgressOnline, binding.vLineConnectedToOnlineAni
                )

                // Shows the completed state for 3 s before asking the parent to show step 4. This
                // runs in the fragment's scope, so it is cancelled if the fragment is destroyed
                // first.
                lifecycleScope.launch {
                    delay(3000)
                    moveNextPage()
                }
            }
            InstallApVM.InstallState.Stop -> {
                stopPulseAnimation()
                stopCountdownTimer()
            }

            InstallApVM.InstallState.Hang -> {
                stopPulseAnimation()
                stopCountdownTimer()
                lifecycleScope.launch {
                    // Prompts only when hosted by InstallAp_WA8021V5_Fragment; under any other
                    // parent this state changes nothing but the loops.
                    if(parentFragment is InstallAp_WA8021V5_Fragment) {
                        (parentFragment as InstallAp_WA8021V5_Fragment).promptInstallationStalled()
                    }
                }
            }

            InstallApVM.InstallState.Device_Not_Found -> {
                stopPulseAnimation()
                stopCountdownTimer()
                lifecycleScope.launch {
                    if(parentFragment is InstallAp_WA8021V5_Fragment) {
                        (parentFragment as InstallAp_WA8021V5_Fragment).promptDeviceNotFound()
                    }
                }
            }

            else -> {
                //nothing
            }
        }

    }

    private fun onStopInstallationClicked() {
        try{
            lifecycleScope.launch {
                if(parentFragment is InstallAp_WA8021V5_Fragment) {
                    (parentFragment as InstallAp_WA8021V5_Fragment).promptStopInstall()
                }
            }
        }catch (e:Exception){
            AppLog.e(TAG, "onStartInstallationClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    private fun moveNextPage() {
        try {
            // Step 4 is the page that follows this one in the parent's step flow.
            if (parentFragment != null && parentFragment is InstallAp_WA8021V5_Fragment) {
                (parentFragment as InstallAp_WA8021V5_Fragment).showFragmentStep(4)
            }
        }catch (e : Exception){
            AppLog.e(TAG, "onStartInstallationClicked: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }



    /**
     * With selected true, marks the path selected and grows its width from 0 to its current
     * laid-out width over 1500 ms, then selects the indicator. If the path has not been laid out
     * yet, its width is 0 and the animation runs from 0 to 0. With selected false, it clears both
     * views at once.
     */
    private fun animateAndSetSelected(
        selected: Boolean,
        ivProgressIndicator: View,
        vProgressPath: View
    ) {
        lifecycleScope.launch{
            if(selected){
                AppLog.d(TAG, "onViewCreated: connected is selected")
                vProgressPath.isSelected = true

                val animator = ValueAnimator.ofInt(0, vProgressPath.width)

                animator.duration = 1500
                animator.interpolator = LinearOutSlowInInterpolator()
                animator.addUpdateListener { valueAnimator ->
                    vProgressPath.apply {
                        layoutParams.width = valueAnimator.animatedValue as Int
                        requestLayout()
                    }
                }
                animator.start()

                // The indicator is only selected after the path has finished growing, so the dot
                // lights up when the line reaches it.
                animator.doOnEnd {
                    ivProgressIndicator.isSelected = selected
                }
            }else{
                ivProgressIndicator.isSelected = false
                vProgressPath.isSelected = false
            }
        }
    }

    private fun startPulseAnimation() {
        // The guard stops a second call from starting another self-posting chain that would double
        // the pulse rate.
        if (!pulseAnimationRunning) {
            pulseAniRunnable.run()
            pulseAnimationRunning = true
        }
    }
    private fun stopPulseAnimation() {
        if (pulseAnimationRunning) {
            handlerPulseAnimation.removeCallbacks(pulseAniRunnable)
            pulseAnimationRunning = false
        }
    }

    private suspend fun startCountdownTimer(){
        // loop for count down
        if(!countdownTimerRunning){
            // Set before the loop runs, so a state change arriving during the loop does not start
            // a second one.
            countdownTimerRunning = true
            loopCountDown()
        }
    }
    private suspend fun loopCountDown() {
        if (!countdownTimerRunning){
            return
        }
        // Time left is read fresh from the view model's absolute timeoutTime on each tick, so it
        // does not drift and stays right across recreation.
        var timeLeft = installApVM.timeoutTime - System.currentTimeMillis()
        // Adds one second before formatting. For example, with timeoutTime 4200 ms ahead, 5200 is
        // passed to the formatter.
        timeLeft += 1000L
        // This is true only when the timeout passed more than a second ago. The display is then
        // held at 0, the pulse stops and the loop ends after this last update.
        if(timeLeft < 0){
            timeLeft = 0
            stopPulseAnimation()
            countdownTimerRunning = false
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val strTimer = Util.convertMsToCountdownTime(timeLeft)
            binding.tvTimer.text = strTimer
            AppLog.d(TAG, "loopCountDown: $strTimer")

            // Ticks every 400 ms, so the shown value changes within that time of each second
            // boundary.
            lifecycleScope.launch(Dispatchers.Main){
                delay(400L)
                loopCountDown()
            }
        }
    }
    private fun stopCountdownTimer(){
        // Only clears the flag; the pending tick sees it and stops, leaving the last text shown.
        countdownTimerRunning = false
    }

    override fun isHandledBackPressed(): Boolean {
        AppLog.d(TAG, "isHandledBackPressed: this page is not allow back press ")
        lifecycleScope.launch{
            if(parentFragment is InstallAp_WA8021V5_Fragment) {
                (parentFragment as InstallAp_WA8021V5_Fragment).promptStopInstall()
            }
        }
        // Always true, so the host never handles the back press itself.
        return true
    }
}
