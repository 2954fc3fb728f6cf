package com.melvonix.android.timeselfcare.walkthroughitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.WalkthroughItem
import com.melvonix.android.timeselfcare.databinding.FragmentWalkthroughItemsListViewpagerBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * A [FragmentDialog] instance that displays a list of item that we want to show up as walkthrough items, on a view pager
 */
class WalkthroughItemsListFragment : FragmentDialog(), WalkthroughItemsListListener {

    //region Companion Object
    companion object {
        fun newInstance(fragmentListener: Listener? = null) : WalkthroughItemsListFragment {
            val walkthroughItemsListFragment = WalkthroughItemsListFragment()

            val arguments = Bundle()
            walkthroughItemsListFragment.arguments = arguments

            // The listener lives only in this field, not in the arguments bundle, so an instance
            // recreated from its arguments has no listener.
            walkthroughItemsListFragment.fragmentListener = fragmentListener


            return walkthroughItemsListFragment
        }
    }
    //endregion

    //region Listeners
    interface Listener {
        fun onWalkthroughDismissed()
    }
    //endregion Listeners

    //region Properties
    /**
     * Backing object for [FragmentWalkthroughItemsListViewpagerBinding]
     */
    private lateinit var binding: FragmentWalkthroughItemsListViewpagerBinding

    /**
     * Backing object for [Listener]
     */
    private var fragmentListener: Listener? = null

    /**
     * Backing object for [WalkthroughItemsViewPagerAdapter]
     */
    private lateinit var walkthroughItemsAdapter: WalkthroughItemsViewPagerAdapter

    /**
     * Backing object for the [WalkthroughItem]
     */
    private lateinit var walkthroughItems: ArrayList<WalkthroughItem>
    //endregion Properties

    //region Fragment Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built from string resources in onCreate. If context is null, the message is null. With
        // three items, the last index is 2.
        walkthroughItems = arrayListOf(
            WalkthroughItem(description = context?.getString(R.string.message_walkthrough_1), coverImageResource = R.drawable.bg_walkthrough_1),
            WalkthroughItem(description = context?.getString(R.string.message_walkthrough_2), coverImageResource = R.drawable.bg_walkthrough_2),
            WalkthroughItem(description = context?.getString(R.string.message_walkthrough_3), coverImageResource = R.drawable.bg_walkthrough_3)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalkthroughItemsListViewpagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        walkthroughItemsAdapter = WalkthroughItemsViewPagerAdapter(this)
        binding.walkthroughItemsViewPager.adapter = walkthroughItemsAdapter
        // The adapter listens for page changes so that it can report the selected item through
        // onWalkthroughItemSelected.
        binding.walkthroughItemsViewPager.addOnPageChangeListener(walkthroughItemsAdapter)
        binding.walkthroughItemsViewPager.clipToPadding = false
        binding.walkthroughItemsViewPager.setPadding(0, 0, 0, 0)
        binding.walkthroughItemsViewPager.pageMargin = 0

        // Update Walkthrough Items
        updateDataSet()

        // Add ViewPager ChangeListener
        binding.walkthroughItemsViewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLog.setCustomKey("User Action", "WalkThrough: switch Page: $position")
                // The dismiss button is visible only on the last page, position 2 of 3.
                // onPageSelected is not called for the first page shown, so the button keeps its
                // layout visibility until a swipe.
                if (position== walkthroughItems.lastIndex) {
                    binding.dismissButton.visibility = View.VISIBLE
                } else  {
                    binding.dismissButton.visibility = View.INVISIBLE
                }
            }
        })

        binding.dismissButton.setOnClickListener {
            // When Dismiss button is clicked
            AppLog.setCustomKey("User Action", "WalkThrough: dismiss")
            fragmentListener?.onWalkthroughDismissed()
        }

    }
    //endregion Fragment Methods

    //region Update UI Methods
    /**
     * Updates new set of data into the current view pager dataset
     *
     */
    private fun updateDataSet() {
        // This is the same list reference. The adapter keeps this list rather than a copy.
        walkthroughItemsAdapter.updateDataSet(walkthroughItems)

    }
    //endregion Update UI Methods

    //region WalkthroughItemsList Listener Methods
    override fun onWalkthroughItemClick(walkthroughItem: WalkthroughItem) {

    }
    //endregion


}
