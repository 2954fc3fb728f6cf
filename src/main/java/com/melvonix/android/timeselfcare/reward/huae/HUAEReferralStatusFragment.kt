/*
 * Shows a dialog with the referral statuses for one account, fetched through HUAEDataController
 * and listed in a RecyclerView with summary counts above it. A load runs once when the view is
 * created and again on each pull-to-refresh. Every load rebuilds referralStatusList as a header
 * row, then the records, then a footer string. A popup menu filters that list by status, and the
 * adapter's sort callback toggles ascending and descending order. Both only hand the adapter a new
 * list and leave referralStatusList as loaded, so "All" can restore the full list. The popup's
 * open and close animations share popupMenuIsAnimating, and closing the popup brings back the
 * filter icon hidden when it opened.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.SimpleAnimatorListener
import com.melvonix.android.timeselfcare.common.popupWindow
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.HUAEDataController
import com.melvonix.android.timeselfcare.data.model.HUAEReferralStatus
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeReferralStatusBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.google.gson.Gson
import kotlin.properties.Delegates
import org.json.JSONObject
import java.util.Calendar

class HUAEReferralStatusFragment : FragmentDialog() {

    internal lateinit var binding: FragmentHuaeReferralStatusBinding

    private val TAG = HUAEReferralStatusFragment::class.java.simpleName

    /**
     * Load modes for getReferralStatus and changeUI: INIT builds the adapter, and REFRESH only
     * swaps its list.
     */
    private val INIT = 0
    private val REFRESH = 1

    /**
     * Keys passed to sortFilterList. They are matched only against one another, never against
     * record data.
     */
    private val FILTER_ALL = "filterAll"
    private val FILTER_ACTIVATED = "filterActivated"
    private val FILTER_IN_PROGRESS = "filterInProgress"
    private val FILTER_UNSUCCESSFUL = "filterUnsuccessful"

    private var accountNo: String? = null

    private var popupMenuIsAnimating = false

    private lateinit var rvAdapter: HUAEReferralStatusRecyclerViewAdapter
    /**
     * Layout is header HUAEReferralStatus at index 0, then records, then a footer String at the
     * last index. It is assigned only in changeUI, so sortFilterList checks isInitialized before
     * reading it.
     */
    private lateinit var referralStatusList: ArrayList<Any>

    /**
     * Direction of the next sort, flipped on every sort call, so the first tap sorts ascending.
     */
    private var isAscending = true

    /**
     * Lets the adapter report a sort tap back to this fragment. It is attached in changeUI.
     */
    interface ReferralOnClicked {
        fun onSortClicked()
    }

    companion object {
        private const val ARG_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"

        fun newInstance(accountAccountNo: String? = null): HUAEReferralStatusFragment {
            val fragment = HUAEReferralStatusFragment()

            val args = Bundle()

            // With no account number the key is left out, so accountNo stays null and
            // getReferralStatus never loads anything.
            accountAccountNo?.let {
                args.putString(ARG_BELONGS_TO_ACCOUNT_NO, it)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The value was stored with putString, and the safe cast turns any non-String value
            // into null.
            accountNo = it.getSerializable(ARG_BELONGS_TO_ACCOUNT_NO) as? String
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHuaeReferralStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull-to-refresh passes REFRESH, which only swaps the adapter's list when the adapter
        // already exists.
        binding.SRLReferralStatus.setOnRefreshListener {
            getReferralStatus(REFRESH)
        }

        init()
    }

    private fun init() {
        getReferralStatus(INIT)

        // The icon rotates to 135 degrees and fades out over 250 ms, then the popup opens.
        binding.ivFilter.setOnClickListener {
            try {
                AppLog.setCustomKey(TAG, "init: click filter Button")

                it.clearAnimation()
                val animator = it.animate()

                animator.setDuration(250)
                    .rotation(135f)
                    .alpha(0f)
                    .setListener(object : SimpleAnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // ViewPropertyAnimator is reused per view and keeps its listener.
                            // Clearing it stops later animations on the icon from opening the
                            // popup again.
                            animator.setListener(null)
                            it.visibility = View.GONE
                            // Rotation and alpha are reset while the icon is GONE, so it looks
                            // normal when onFloatingActionMenuDismiss makes it VISIBLE again.
                            it.rotation = 0f
                            it.alpha = 1f

                            AppLog.setCustomKey(
                                "User Action",
                                "HUAEReferralStatusFragment: click filter button"
                            )
                            showFABPopupMenu()
                        }
                    })
            }catch(e: Exception){
                AppLog.e(TAG, "ivFilter.setOnClickListener: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }

        initViewSizes()
    }

    internal fun showFABPopupMenu() {
        // Blocks a second popup while the entrance animation is still running. The flag is cleared
        // when the last item finishes appearing.
        if (popupMenuIsAnimating) return

        val popupMenu = requireContext().popupWindow(
                R.layout.popup_menu_referral_status_filter
        )

        val dismissButton = popupMenu.contentView.findViewById<ImageButton>(R.id.dismissButton)!!
        val filterAllButton = popupMenu.contentView.findViewById<Button>(R.id.btnFilterAll)!!
        val filterActivateButton = popupMenu.contentView.findViewById<Button>(R.id.btnFilterActivated)!!
        val filterInProgressButton = popupMenu.contentView.findViewById<Button>(R.id.btnFilterInProgress)!!
        val filterUnsuccessfulButton = popupMenu.contentView.findViewById<Button>(R.id.btnFilterUnsuccessful)!!
        val view1 = popupMenu.contentView.findViewById<View>(R.id.view1)!!
        val view2 = popupMenu.contentView.findViewById<View>(R.id.view2)!!
        val view3 = popupMenu.contentView.findViewById<View>(R.id.view3)!!

        // Buttons and dividers are kept in screen order, and the animations stagger by position in
        // this list. The last entry decides when the entrance and exit end.
        val menuItems = arrayListOf<View>(
            filterAllButton,
            view1,
            filterActivateButton,
            view2,
            filterInProgressButton,
            view3,
            filterUnsuccessfulButton
        )

        dismissButton?.setOnClickListener {
            AppLog.setCustomKey(TAG, "showFABPopupMenu: click dismiss button on FAB")
            onFloatingActionMenuDismiss(popupMenu, dismissButton, menuItems)
        }

        filterAllButton?.setOnClickListener {
            AppLog.setCustomKey(TAG, "showFABPopupMenu: click Filter : All button")
            onFloatingActionMenuItemClick(popupMenu, dismissButton, R.id.btnFilterAll, menuItems)
        }

        filterActivateButton?.setOnClickListener {
            AppLog.setCustomKey(TAG, "showFABPopupMenu: click Filter : Activated button")
            onFloatingActionMenuItemClick(popupMenu, dismissButton, R.id.btnFilterActivated, menuItems)
        }

        filterInProgressButton?.setOnClickListener {
            AppLog.setCustomKey(TAG, "showFABPopupMenu: click Filter : In Progress button")
            onFloatingActionMenuItemClick(popupMenu, dismissButton, R.id.btnFilterInProgress, menuItems)
        }

        filterUnsuccessfulButton?.setOnClickListener {
            AppLog.setCustomKey(TAG, "showFABPopupMenu: click Filter : Unsuccessful button")
            onFloatingActionMenuItemClick(popupMenu, dismissButton, R.id.btnFilterUnsuccessful, menuItems)
        }

        // Centered over the refresh layout, with no offset.
        popupMenu.showAtLocation(binding.SRLReferralStatus, Gravity.CENTER, 0, 0)
        animateMenuItemsAppear(menuItems)
    }

    /**
     * Each item slides down index*100 px and fades over 250 ms, starting index*100 ms after the
     * first item. With seven items the last one starts at 600 ms and ends at 850 ms. Only then is
     * the popup dismissed and the filter icon shown again.
     */
    private fun onFloatingActionMenuDismiss(popUpWindow: PopupWindow, button: View, menu: ArrayList<View>) {
        menu.forEachIndexed { index, floatingActionButton ->
            floatingActionButton.animate()
                    .setDuration(250)
                    .setStartDelay(index * 1L * 100)
                    .translationY(index * 100f)
                    .alpha(0f)
                    .setListener(object : SimpleAnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // Only the last item, which finishes last, closes the popup.
                            if (floatingActionButton == menu.last()) {
                                popUpWindow.dismiss()
                                binding.ivFilter.visibility = View.VISIBLE
                            }
                        }
                    })
        }

        // The dismiss button spins to -90 degrees and fades. Its empty listener replaces any
        // earlier listener on that view's animator.
        button.animate()
                .setDuration(250)
                .rotation(-90f)
                .alpha(0f)
                .setListener(object : SimpleAnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {}
                })
    }

    private fun onFloatingActionMenuItemClick(popUpWindow: PopupWindow, button: View, id: Int, menu: ArrayList<View>) {
        // The exit animation starts first. The filtering below runs right away and does not wait
        // for it.
        onFloatingActionMenuDismiss(popUpWindow, button, menu)

        when (id) {
            R.id.btnFilterAll -> {
                sortFilterList(true, FILTER_ALL)
            }
            R.id.btnFilterActivated -> {
                sortFilterList(true, FILTER_ACTIVATED)
            }
            R.id.btnFilterInProgress -> {
                sortFilterList(true, FILTER_IN_PROGRESS)
            }
            R.id.btnFilterUnsuccessful -> {
                sortFilterList(true, FILTER_UNSUCCESSFUL)
            }
        }
    }

    /**
     * Works in two modes. With isFilter true it keeps the records whose status matches filterType.
     * With isFilter false it sorts all records by status in the direction given by isAscending.
     * Either way it gives the adapter a new list with the header and footer put back, and leaves
     * referralStatusList unchanged.
     */
    private fun sortFilterList(isFilter: Boolean, filterType: String? = null){
        // The list is only set once the referral data has loaded
        if(!::referralStatusList.isInitialized || referralStatusList.size <= 2){
            // Size 2 or less means only the header and footer are present, so there is nothing to
            // filter or sort.
            return
        }
        /**
         * Remove First [Title] and End [Line / No More Record]
         * */
        var tmpList = referralStatusList.filterIsInstance<HUAEReferralStatus>().toMutableList<Any>()
        // filterIsInstance has already dropped the footer String. Removing index 0 drops the
        // header row, leaving only records. For [header, A Activated, B In Progress, footer] this
        // gives [A, B].
        tmpList.removeAt(0)

        if(isFilter){
            when {
                filterType == FILTER_ALL -> {
                    // "All" restores the list exactly as loaded, including any order from an
                    // earlier sort.
                    rvAdapter.updateList(referralStatusList)
                    return
                }
                filterType == FILTER_ACTIVATED -> {
                    // Status is compared as an exact, case-sensitive string, so only records with
                    // exactly "Activated" stay. In the example above, [A, B] becomes [A].
                    tmpList = tmpList.filter {
                        (it as HUAEReferralStatus).status == "Activated"
                    }.toMutableList()
                }
                filterType == FILTER_IN_PROGRESS -> {
                    tmpList = tmpList.filter {
                        (it as HUAEReferralStatus).status == "In Progress"
                    }.toMutableList()
                }
                filterType == FILTER_UNSUCCESSFUL -> {
                    tmpList = tmpList.filter {
                        (it as HUAEReferralStatus).status == "Unsuccessful"
                    }.toMutableList()
                }
                else -> {
                    rvAdapter.updateList(referralStatusList)
                    return
                }
            }
        }
        else{
            if(isAscending) {
                if(tmpList.size > 1){
                    // Sorting is a plain string comparison of status, so ascending gives
                    // Activated, then In Progress, then Unsuccessful.
                    tmpList.sortBy { (it as HUAEReferralStatus).status }
                }
                // The flag flips even when there are too few records to sort.
                isAscending = false
            }
            else {
                if(tmpList.size > 1) {
                    tmpList.sortByDescending { (it as HUAEReferralStatus).status }
                }
                isAscending = true
            }
        }


        /**
         * Add First [Title] and End [Line / No More Record]
         * */

        tmpList.add(0, referralStatusList[0] as HUAEReferralStatus)
        // The footer is re-added after the kept records. The example becomes [header, A, footer].
        // If no record matches, the result is just the header and footer.
        tmpList.add(tmpList.size, referralStatusList[referralStatusList.size -1] as String)

        rvAdapter.updateList(tmpList.toCollection(ArrayList()))
    }

    /**
     * Each item starts invisible and (index+1)*100 px lower, then rises and fades in over 250 ms
     * after (index+1)*100 ms. With seven items the last one starts at 700 ms and ends at 950 ms.
     */
    private fun animateMenuItemsAppear(items: ArrayList<View> = ArrayList()) {
        popupMenuIsAnimating = true

        items.forEachIndexed { index, view ->
            val viewIndex =  index + 1

            view.alpha = 0f
            view.translationY = viewIndex * 100f
            view.animate()
                    .setDuration(250)
                    .setStartDelay(viewIndex * 1L * 100)
                    .translationY(0f)
                    .alpha(1f)

            if (index == items.size - 1) {
                // The listener is set only on the last item, because its end marks the end of the
                // whole entrance.
                view.animate().setListener(object : SimpleAnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        popupMenuIsAnimating = false
                    }
                })
            }
        }
    }

    private fun getReferralStatus(type: Int = INIT){
        // With no account number this returns before the progress bar is shown, so there is no
        // spinner to clear.
        val accountNo = accountNo ?: return

        showProgressBar(true)

        HUAEDataController.getHUAEData("get_huae_info", accountNo, requireContext(), object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject>{
            override fun onComplete(responseObject: JSONObject?, error: Error?) {
                try{
                    // The callback can arrive after the host activity has gone. In that case the
                    // UI is left untouched.
                    if(activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return

                    AppLog.d(TAG, "$responseObject")

                    responseObject?.let{
                        changeUI(type, it)
                    } ?: run{
                        // A null response shows the error's message if there is one, otherwise the
                        // "not available" string.
                        error?.run{
                            showErrorDialog(Exception(message))
                        } ?: run{
                            showErrorDialog(Exception(getString(R.string.huae_not_available)))
                        }
                    }

                    // Reached after both the success and the error path. changeUI catches its own
                    // exceptions, so the progress bar still hides if parsing fails.
                    showProgressBar(false)
                    binding.SRLReferralStatus.isRefreshing = false
                }catch(e: Exception){
                    AppLog.e(TAG, "onComplete: Exception-cause[${e.cause}] msg[${e.message}]")
                    AppLog.ex(TAG, e)
                }
            }
        })
    }


    private fun changeUI(type: Int, jsonObject: JSONObject){
        try {
            // Returns when the fragment is no longer attached, because requireContext and
            // getString would throw.
            if (!isAdded) return

            referralStatusList = arrayListOf(
                    HUAEReferralStatus(
                            "Name",
                            "Status",
                            "Sign Up Date",
                            "Activation Date"
                    )
            )
            val response = Gson().fromJson(jsonObject.toString(), ResponseHUAE::class.java)
            val items = response.data.referral_status_list.values
            // values suggests referral_status_list is a map, and its values are appended in that
            // map's iteration order.
            referralStatusList.addAll(items)

            // Size 1 means only the header row was added. Three records give [header, r1, r2, r3,
            // "No More Record"], so size 5.
            if (referralStatusList.size == 1) {
                referralStatusList.add("No Data Found")
            }
            else{
                referralStatusList.add("No More Record")
            }

            // If the adapter was never built, for example because the first load failed, a REFRESH
            // result is treated as INIT so the adapter gets created.
            when (if (::rvAdapter.isInitialized) type else INIT) {
                INIT -> {
                    // Only the first successful load builds the adapter and wires the sort callback.
                    // Refreshes reuse it through updateList and stop the pull-to-refresh spinner.
                    rvAdapter = HUAEReferralStatusRecyclerViewAdapter(requireContext(), referralStatusList)
                        .apply {
                            attachListener(object: ReferralOnClicked {
                                override fun onSortClicked() {
                                    sortFilterList(false)
                                }
                            })
                        }

                    binding.rvReferralStatus.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvReferralStatus.adapter = rvAdapter
                }
                else -> {
                    rvAdapter.updateList(referralStatusList)
                    binding.SRLReferralStatus.isRefreshing = false
                }
            }

            // The counts come from the parsed records, not the displayed list, so a filter or sort
            // never changes them.
            binding.tvReferralNumber.text = "${items.size}"
            binding.tvReferralPending.text = "${items.filter{it.status == "In Progress"}.size}"
            binding.tvReferralActivated.text = "${items.filter{it.status == "Activated"}.size}"
            binding.tvReferralUnsuccessful.text = "${items.filter{it.status == "Unsuccessful"}.size}"


            // The "as of" date is the device's current date when the response is handled, not a
            // date taken from the response.
            val currentDate = Calendar.getInstance().time
            binding.tvAsOfDate.text = getString(R.string.as_of_date, currentDate.stringWithFormat("dd MMM yyyy"))
        }catch(e: Exception){
            AppLog.e(TAG, "changeUI: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            showErrorDialog(e)
        }
    }

    private fun initViewSizes() {
        try{
            var height15: Int by Delegates.notNull()

            // The header is 15% of the screen height, with 120 px when there is no activity. A
            // 2000 px screen gives 300 px, and the status header gets 55% of that, 165 px.
            height15 = activity?.let{ activity ->
                (UIUtils.getDeviceSizes(activity, "screen_height") * 0.15).toInt()
            } ?: 120

            binding.llReferralActivatedBalanceHeader.layoutParams.height = height15
            binding.llReferralStatusHeader.layoutParams.height = (height15 * 0.55).toInt()
        }catch(e: Exception){
            AppLog.e(TAG, "initViewSizes: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }
}
