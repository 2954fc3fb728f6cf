/*
 * Runs an access point installation wizard as a series of child fragments shown one at a time in a
 * single container. The current step is kept in an InstallApVM shared with the activity.
 * showFragmentStep turns a step number into a child fragment and pushes it onto the child back
 * stack under the tag "ChildInstallStep<n>". stepBackStep and clearAndAddStep rewind that stack by
 * popping entries. A back press goes first to the visible child, then pops one child entry but
 * never the last. The dialogs close the wizard through the hosting DeviceInstallationActivity.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentInstallWa8021v5Binding
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallAp_WA8021V5_Fragment : Fragment(), IBackPressHandler {
    /**
     * Scoped to the activity, so this fragment and anything else using activityViewModels on the
     * same activity share one instance and one step value.
     */
    val installApVM: InstallApVM by activityViewModels()

    lateinit var binding: FragmentInstallWa8021v5Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The step is copied from the arguments here and again in onViewCreated, so the view
            // model holds it before any view work starts.
            installApVM.step = it.getInt(ARG_STEP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstallWa8021v5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val step = it.getInt(ARG_STEP)
            installApVM.step = step
        }

        (activity as? DeviceInstallationActivity)?.showAddApMenu(false)

        // Runs only on first creation, because on recreation the child fragment manager restores
        // its own back stack and adding step 0 again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentStep(0)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? DeviceInstallationActivity)?.showAddApMenu(false)
    }

    // Shows the child fragment of the given install step and adds it to the back stack
    fun showFragmentStep(step : Int) {
        // Steps 0 to 4 are the normal sequence and 5 and 6 are the hard reset pages, so a call
        // such as showFragmentStep(7) gets null and changes nothing.
        val fragment : Fragment? = when (step) {
            0 -> {
                InstallAp_WA8021V5_Child1_Fragment.newInstance()
            }
            1 -> {
                InstallAp_WA8021V5_Child2_Fragment.newInstance()
            }
            2 -> {
                InstallAp_WA8021V5_Child3_Fragment.newInstance()
            }
            3 -> {
                InstallAp_WA8021V5_Child4_Fragment.newInstance()
            }
            4 -> {
                InstallAp_WA8021V5_Child5_Fragment.newInstance()
            }
            5 -> {
                // Hard Reset Step 1
                InstallAp_WA8021V5_Child_Reset1_Fragment.newInstance()
            }
            6 -> {
                // Hard Reset Step 2
                InstallAp_WA8021V5_Child_Reset2_Fragment.newInstance()
            }
            else -> {
                null
            }
        }

        // Each call adds one back stack entry, so showing steps 0, 1 and 2 in turn leaves three
        // entries; the tag carries the step number so stepBackStep can find that page again.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .replace(binding.childFragmentContainer.id
                    , fragment
                    , "ChildInstallStep$step")
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Pops entries one at a time until the page tagged with this step is visible or the stack is
     * empty; with pages 0, 1 and 2 stacked, stepBackStep(0) pops twice. If no page has that tag,
     * nothing is popped.
     */
    fun stepBackStep(step: Int) {
        try {
            val curStepFragment = childFragmentManager.findFragmentByTag("ChildInstallStep$step")
            curStepFragment?.let { fragment ->
                if (!fragment.isVisible) {
                    while (!fragment.isVisible && childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStackImmediate()
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "stepBackStep: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * After every entry is popped, the new step becomes the only entry, so clearAndAddStep(5) from
     * pages 0 and 1 leaves just the first reset page.
     */
    fun clearAndAddStep(step: Int) {
        try {
            // Pop the entire stack
            while (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
            }

            // Now show this step
            showFragmentStep(step)
        } catch (e: Exception) {
            AppLog.e(TAG, "clearAndAddStep: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    /**
     * Does nothing if the host is not a DeviceInstallationActivity.
     */
    fun selfClose() {
        (activity as? DeviceInstallationActivity)?.popCurrentFragment()
    }

    //
    //  DIALOGS
    //
    fun promptStopInstall() {
        try {
            activity?.let { a ->
                NewCommonDialog.show(
                    a as AppCompatActivity,
                    "Stop installation",
                    "The installation is in progress. Are you sure you want to quit?",
                    false,
                    getString(R.string.title_action_yes), {
                        AppLog.i(TAG, "promptStopInstall: yes -> self close ")
                        // stopInstall runs on the IO dispatcher in this fragment's lifecycleScope,
                        // and the close calls below go ahead on the main thread without waiting
                        // for it.
                        lifecycleScope.launch(Dispatchers.IO) {
                            installApVM.stopInstall()
                        }

                        // Each selfClose call asks the activity to pop its current fragment once,
                        // so this pair asks for two pops.
                        selfClose()
                        selfClose()
                    },
                    null,
                    null,
                    true) { AppLog.i(TAG, "promptStopInstall: no -> just dismiss") }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "promptStopInstall: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    fun promptInstallationStalled() {
        try {
            activity?.let { a ->
                NewCommonDialog.show(
                    a as AppCompatActivity,
                    "Installation stalled",
                    "An error has occurred. Would you like to restart the installation?",
                    false,
                    getString(R.string.title_action_yes), {
                        AppLog.i(TAG, "promptInstallationStalled: restart installation - TODO")
                        // Answering yes rewinds the child stack to the first installation page.
                        stepBackStep(0)
                    },
                    null,
                    null,
                    true) {
                    // The trailing lambda is the handler for the negative choice, so declining a
                    // restart ends the wizard.
                    AppLog.i(TAG, "promptInstallationStalled: abort installation")
                    selfClose()
                    selfClose()
                }
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "showPopupInstallationStalled: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    fun promptDeviceNotFound() {
        (activity as? DeviceInstallationActivity)?.promptDeviceNotFoundDialog()
    }

    //
    //  IBackPress Implementation
    //
    private fun popChildFragment(): Boolean {
        var isPopped = false
        try {
            // Pops only when more than one entry exists, so the first page stays in the container
            // and a false result tells the caller to handle the back press itself.
            if (childFragmentManager.backStackEntryCount > 1) {
                // PopBackStack
                childFragmentManager.popBackStackImmediate()
                isPopped = true
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "popChildFragment: Exception-cause[${e.cause}] msg[${e.message}]")
        }

        return isPopped
    }

    //
    // IBackPress Implementation
    //
    override fun isHandledBackPressed(): Boolean {
        // Check whether the backstack fragment is backhandler type then accept the onBackPressed() instead, otherwise ...
        // 1. Get current displaying child fragment
        // 2. If it is isBackHdlr accept call onBackPressed
        // 3. Otherwise,
        //    a. If stack fragment still can pop, pop the current one and return true.
        //    b. Else return false to allow event propagate back to uplayer caller
        var isHdlrAccepted = false
        AppLog.d(TAG, "isHandledBackPressed: called")

        // With an empty container nothing runs, and false is returned.
        childFragmentManager.findFragmentById(binding.childFragmentContainer.id)?.let { fragmentResource ->
            if (fragmentResource is IBackPressHandler) {
                // The || short-circuits, so popChildFragment runs only when the child declines the
                // back press.
                isHdlrAccepted = fragmentResource.isHandledBackPressed() ||  popChildFragment()
            } else {
                // The last entry is never popped, so the container is not left empty
                isHdlrAccepted = popChildFragment()
            }
        }

        return isHdlrAccepted
    }

    companion object {
        const val TAG = "InstallAp_WA8021V5_Fragment"
        private const val ARG_STEP = "step"

        @JvmStatic
        fun newInstance(step: Int = 0) =
            InstallAp_WA8021V5_Fragment().apply {
                // Keeping the step in the arguments lets it survive recreation, since onCreate and
                // onViewCreated both read it back from there.
                arguments = Bundle().apply {
                    putInt(ARG_STEP, step)
                }
            }
    }
}
