/*
 * Shows the account detail screen: a notice banner, server-driven popups, and a swipeable pager
 * whose pages depend on the current account. Page.pagesForAccount picks the page list,
 * SummaryViewPagerAdapter builds one child fragment per page, and TrackingViewPagerAdapter mirrors
 * that count so the tab indicator follows the content pager. While started, the fragment listens
 * to TimeSelfCareAccountController, and each onServiceInfoReady reruns setupSummaryViewPager. That
 * method builds the adapter once and afterwards only swaps its page list. The public changePage
 * and updateAfterReadiness depend on the adapter that onViewCreated creates.
 */
package com.melvonix.android.timeselfcare.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfCareActivity
import com.melvonix.android.timeselfcare.announcement.AnnounceDetailDialog
import com.melvonix.android.timeselfcare.announcement.AnnouncementAutoPopupDialog
import com.melvonix.android.timeselfcare.bill.BillActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.hasVoiceLines
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Notice
import com.melvonix.android.timeselfcare.data.model.NoticeTextViewHelper
import com.melvonix.android.timeselfcare.data.primaryBroadbandService
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.NoticePopupContent
import com.melvonix.android.timeselfcare.data.utils.PopupContent
import com.melvonix.android.timeselfcare.data.utils.ResGetPopup
import com.melvonix.android.timeselfcare.databinding.FragmentAccountDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.popupdialog.CommonPopupDialog
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountDetailFragment : FragmentDialog(), TimeSelfCareAccountController.Listener {
    companion object {
        private val TAG: String = AccountDetailFragment::class.java.simpleName

        /**
         * A listener given here is replaced in onAttach when the host context itself implements
         * Listener.
         */
        fun newInstance(fragmentListener: Listener? = null): AccountDetailFragment {
            AppLog.d(TAG, "newInstance: ")

            return AccountDetailFragment().apply {
                this.fragmentListener = fragmentListener
            }
        }
    }

    /**
     * The ordinals of these constants are the pager item ids in getItemId, so reordering or
     * inserting constants changes which saved fragment a page is matched with.
     */
    enum class Page {
        PAGE_ACCOUNT_SUMMARY,
        PAGE_ADD_ONS,
        PAGE_VOICE_LINES,
        PAGE_PERFORMANCE;

        companion object {
            /**
             * Builds the list in fixed order, always starting with the account summary, so the
             * list is never empty, which the modulo in getPageFromPosition needs. Example: a
             * non-business account with voice lines and a primary broadband service, before
             * readiness level 100, gives [PAGE_ACCOUNT_SUMMARY, PAGE_VOICE_LINES,
             * PAGE_PERFORMANCE]. A null account gives only PAGE_ACCOUNT_SUMMARY.
             */
            fun pagesForAccount(account: Account?): ArrayList<Page> {
                return arrayListOf<Page>().apply {
                    this.add(PAGE_ACCOUNT_SUMMARY)
                    if (TimeSelfCareAccountController.readinessLevel100()) {
                        this.add(PAGE_ADD_ONS)
                    }
                    // The == true check counts a null account as having no voice lines, and
                    // business-segment accounts never get this page even when they have lines.
                    if (account?.hasVoiceLines == true && account.custSegment != Account.CustSegment.business) {
                        this.add(PAGE_VOICE_LINES)
                    }
                    if (account?.primaryBroadbandService != null) {
                        this.add(PAGE_PERFORMANCE)
                    }
                }
            }
        }
    }

    class SummaryViewPagerAdapter(
        fm: FragmentManager,
        pages: ArrayList<Page>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The adapter keeps its own copy of the page list. setPages changes it in place, and
         * TrackingViewPagerAdapter reads it for its count.
         */
        val pages: ArrayList<Page> = arrayListOf()
        /**
         * Set only when getItem builds a new fragment. FragmentPagerAdapter reuses an existing
         * fragment with the same item id without calling getItem, so these can stay null, which
         * updateAfterReadiness allows for with safe calls.
         */
        var currentAccountSummaryFragment: AccountSummaryFragment? = null
        var currentSummaryAddOnFragment: AddOnsSummaryFragment? = null

        init {
            this.pages.addAll(pages)
        }

        /**
         * Linear search that returns the page's index, or -1 when the list lacks it, which
         * changePage treats as failure.
         */
        fun getPositionByPage(page: Page): Int {
            var position = 0
            for (p in this.pages) {
                if (p == page) {
                    return position
                }
                position++
            }
            return -1
        }

        /**
         * Positions below the page count come back unchanged. For example, position 5 with 3 pages
         * gives 2. An empty list would throw here.
         */
        fun getPageFromPosition(position: Int): Int {
            return position % pages.size
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment yet for the item id at this
         * position.
         */
        override fun getItem(position: Int): Fragment {
            val page = pages[getPageFromPosition(position)]
            when (page) {
                Page.PAGE_ACCOUNT_SUMMARY -> {
                    AppLog.d(TAG, "getItem: PAGE_ACCOUNT_SUMMARY -> newInstance")
                    return AccountSummaryFragment.newInstance().apply {
                        currentAccountSummaryFragment = this
                    }
                }
                Page.PAGE_ADD_ONS -> {
                    return AddOnsSummaryFragment.newInstance().apply {
                        currentSummaryAddOnFragment = this
                    }
                }
                Page.PAGE_VOICE_LINES -> {
                    return VoiceLineSummaryFragment.newInstance()
                }
                Page.PAGE_PERFORMANCE -> {
                    return NetworkManagementFragment.newInstance()
                }
            }
        }

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * The id is the page's ordinal, not its position. If setPages turns [SUMMARY, ADD_ONS,
         * VOICE_LINES] into [SUMMARY, VOICE_LINES], the voice lines page keeps id 2 and its
         * fragment while moving to position 1.
         */
        override fun getItemId(position: Int): Long {
            return pages[getPageFromPosition(position)].ordinal.toLong()
        }

        /**
         * POSITION_NONE makes the pager drop and rebind every item on notifyDataSetChanged, so a
         * changed page list takes effect at all positions.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * notifyDataSetChanged makes the pager rebind every position. Fragments already created
         * are kept by FragmentPagerAdapter per page, through getItemId.
         */
        fun setPages(pgs: ArrayList<Page>) {
            pages.clear()
            pages.addAll(pgs)
            notifyDataSetChanged()
        }
    }

    // Supplies empty placeholder pages so the tab indicator mirrors the content pager's page count.
    class TrackingViewPagerAdapter(val targetAdapter: SummaryViewPagerAdapter) : PagerAdapter() {
        /**
         * Each call returns a new View that is never added to the container, so this pager itself
         * shows nothing.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return View(container.context)
        }

        override fun getCount(): Int {
            // Reads the target's live list, so notifying this adapter after setPages updates the
            // tab count.
            return targetAdapter.pages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return false
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    interface Listener {
        fun onAccountDetailPageChanged(page: Page)
    }

    interface ContentProvider {
        fun refresh(context: Context, account: Account?)
    }

    /**
     * Notified with the page on every page selection.
     */
    private var fragmentListener: Listener? = null
    /**
     * Kept from onAttach for the colour lookups in the page change listener.
     */
    private lateinit var mContext: Context
    /**
     * Created once per fragment instance and reattached when the view is recreated, so it outlives
     * any single binding.
     */
    private lateinit var summaryAdapter: SummaryViewPagerAdapter

    private lateinit var binding: FragmentAccountDetailBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        // Gives SelfCareActivity a reference to this fragment. The activity's showWantedPage is
        // called back at the end of setupSummaryViewPager.
        if (context is SelfCareActivity) {
            context.setAccountDetailFragment (this)
        }

        if (context is Listener) {
            fragmentListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        binding.layoutAnnouncement.ivAnnoumentClose.setOnClickListener {
            binding.layoutAnnouncement.clAnnouncement.visibility = View.GONE
            // The check below reads Notice.userClosed, so once the user closes the banner it stays
            // hidden whenever this view is built again.
            Notice.userClosed = true
        }

        if (Notice.show && !Notice.userClosed) {
            binding.layoutAnnouncement.clAnnouncement.visibility = View.VISIBLE
            createSpannedTextViewForNotice(binding.layoutAnnouncement.tvAnnouncementMsg)
        }else {
            binding.layoutAnnouncement.clAnnouncement.visibility = View.GONE
        }

        // Auto popup for a notice version the user has not seen yet
        Notice.notice_auto_popup?.let{notice ->
            if (AppPref.hasNoticeVersion(notice.ver) == false) {
                val popupContent = NoticePopupContent(notice.desc, "Auto_Popup")
                // The activity is read inside the coroutine, so nothing is shown if the fragment
                // has lost its activity by then.
                lifecycleScope.launch(Dispatchers.Main) {
                    activity?.let {
                        AnnouncementAutoPopupDialog.show(it, popupContent)
                    }
                }
            }
        }
        // Runs the network request off the main thread. It needs both an account number and an
        // email, and the email falls back to the stored user when the profile has no username. The
        // popup appears only when the response's data.show is true.
        lifecycleScope.launch(Dispatchers.IO) {
            val popup: ResGetPopup?
            val account = TimeSelfCareAccountController.currentAccount
            val ban = account?.accountNo
            val email = account?.profile?.username ?: AppPref.getUser()
            if (ban != null && email != null) {
                val user = AuthUser.current()
                val session = user.session
                val accessToken: String = session.token
                popup = ApiHelper.getPopup(email, ban, accessToken)
                if (popup != null && popup.data?.show == true) {
                    showPopup(popup)
                }
            }
        }

        // This order matters: updateAfterReadiness reads summaryAdapter, which
        // setupSummaryViewPager creates.
        setupSummaryViewPager()
        updateAfterReadiness()
    }

    private fun setupSummaryViewPager() {
        AppLog.d(TAG, "setupSummaryViewPager currentAccount isNull = ${TimeSelfCareAccountController.currentAccount == null}")

        // The first branch runs on first setup and whenever a recreated view's pager has no
        // adapter. A given pager enters it only once, so its page change listener is added only
        // once. Later calls for the same view take the else branch and only refresh pages.
        if (!::summaryAdapter.isInitialized || binding.contentViewPager.adapter == null) {
            if (!::summaryAdapter.isInitialized) {
                summaryAdapter = SummaryViewPagerAdapter(
                        childFragmentManager,
                        Page.pagesForAccount(TimeSelfCareAccountController.currentAccount)
                )
            }
            summaryAdapter.notifyDataSetChanged()
            // The limit equals the number of Page constants, so every page's fragment stays alive
            // while swiping.
            binding.contentViewPager.offscreenPageLimit = 4
            binding.contentViewPager.adapter = summaryAdapter

            // Each new attachment starts on the first page without animation. showWantedPage at
            // the end may then move it.
            binding.contentViewPager.setCurrentItem(0, false)

            if (summaryAdapter.count > 0) {
                binding.trackingViewPager.adapter = TrackingViewPagerAdapter(summaryAdapter)
                // The TabLayout builds its tabs from the placeholder pager's count, not from the
                // content pager.
                binding.tlIndicator.setupWithViewPager(binding.trackingViewPager)
            }

            binding.pageTitleTextView.text = getString(R.string.title_account_summary)
            binding.contentViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Because position is always below the page count, pos equals position.
                    val pos = summaryAdapter.getPageFromPosition(position)
                    val page = summaryAdapter.pages[pos]

                    when (page) {
                        Page.PAGE_ACCOUNT_SUMMARY -> {
                            binding.llContent.setBackgroundColor(ContextCompat.getColor(mContext,  R.color.gray))
                        }
                        Page.PAGE_ADD_ONS -> {
                            binding.llContent.setBackgroundColor(ContextCompat.getColor(mContext,  R.color.primary_white))

                        }
                        Page.PAGE_VOICE_LINES -> {
                            binding.llContent.setBackgroundColor(ContextCompat.getColor(mContext,  R.color.primary_white))
                        }
                        Page.PAGE_PERFORMANCE -> {
                            binding.llContent.setBackgroundColor(ContextCompat.getColor(mContext,  R.color.gray))
                        }
                    }

                    // The tracking pager uses the same indices, so this keeps the selected tab in
                    // step with the content page.
                    binding.trackingViewPager.setCurrentItem(pos, false)
                    fragmentListener?.onAccountDetailPageChanged(page)
                }
            })

        } else {
            // A null account leaves the current pages as they are.
            TimeSelfCareAccountController.currentAccount?.let {
                summaryAdapter.setPages(Page.pagesForAccount(it))
                binding.trackingViewPager.adapter?.notifyDataSetChanged()
            }

        }
        (activity as? SelfCareActivity)?.showWantedPage()
    }

    private fun createSpannedTextViewForNotice(tv: TextView) {
        // With no message, the TextView is left untouched.
        if (Notice.message == null) {
            return
        }
        // Tapping a linked part of the notice opens AnnounceDetailDialog, but only while the
        // fragment has an activity.
        NoticeTextViewHelper().bindTextView(tv) {
                popupContent -> activity?.let {  AnnounceDetailDialog.show(it, popupContent)  }
        }
    }

    override fun onDestroyView() {
        TimeSelfCareAccountController.removeListener(this)

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The listener is registered from onStart until onStop. Account updates reach
        // setupSummaryViewPager only while the fragment is started.
        TimeSelfCareAccountController.addListener(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Together with onStart, this limits account callbacks to the started state.
        TimeSelfCareAccountController.removeListener(this)
    }

    /**
     * FragmentPagerAdapter.instantiateItem returns the existing fragment for the current item, or
     * builds one through getItem. refresh is called only if that fragment implements
     * ContentProvider and is visible, and any exception is logged, not thrown.
     */
    private fun refreshContent() {
        AppLog.d(TAG, "refreshContent: AccountDetailFragment - check addOn")

        try{
            if (view != null) {
                val provider = summaryAdapter.instantiateItem(binding.contentViewPager, binding.contentViewPager.currentItem) as? ContentProvider

                provider?.let { p ->
                    context?.let { ctx ->
                        (p as? Fragment)?.takeIf { it.isVisible }?.let {
                            p.refresh(ctx, TimeSelfCareAccountController.currentAccount)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.e(TAG, "refreshContent: Exception : ${e.message}")
            AppLog.ex(TAG, e)
        }

    }

    private fun showPopup(resGetPopup: ResGetPopup) {
        // showPopup is reached from the IO coroutine in onViewCreated, so it switches to Main,
        // where dialogs must be shown.
        lifecycleScope.launch(Dispatchers.Main) {
            val act= activity
            act?.let{activity ->
                run {
                    val popupContent = PopupContent(resGetPopup.data?.pdf_url, resGetPopup.type)
                    val listener = object: CommonPopupDialog.iCommonPopupDialog {
                        override fun onClick(buttonType:String, url:String) {
                            try {
                                // Only the "showPdf" button opens BillActivity with the given URL,
                                // and other button types do nothing here. If requireContext throws
                                // because the fragment is detached, the catch below logs it.
                                if (buttonType == "showPdf") {
                                    activity.startActivity(BillActivity.newLaunchIntent(requireContext(),null,null,null,url))
                                }
                            }catch(e: Exception) {
                                AppLog.e(TAG, "iCommonPopupDialog onClick: ButtonType[${buttonType}] Exception-cause[${e.cause}] msg[${e.message}]")
                                AppLog.ex(TAG, e)

                            }
                        }
                    }
                    CommonPopupDialog.show(activity, popupContent, listener)
                }
            }
        }
    }

    /**
     * The source is ignored. Every ready event reruns setup, which after the first time only
     * replaces the page list.
     */
    override fun onServiceInfoReady(src: IAccountRepoListener.Source, account: Account) {
        AppLog.d(TAG, "onServiceInfoReady: received -> setupSummaryViewPager")
        setupSummaryViewPager()
    }

    /** False when the pages are not set up yet or do not hold [page]. */
    fun changePage(page: Page): Boolean {
        // Guards the lateinit adapter, which does not exist before onViewCreated.
        if (!::summaryAdapter.isInitialized) return false
        val pos = summaryAdapter.getPositionByPage(page)
        if (pos < 0) return false
        // This scrolls with animation. The selection fires onPageSelected, which updates the
        // background, the indicator and the listener.
        binding.contentViewPager.setCurrentItem(pos)
        return true
    }

    /**
     * Precondition: the adapter must already exist, or the lateinit access throws. Only fragments
     * that getItem built are adjusted.
     */
    fun updateAfterReadiness() {
        summaryAdapter.currentAccountSummaryFragment?.adjustShopButton()
        summaryAdapter.currentSummaryAddOnFragment?.adjustShopButton()
    }
}
