package com.melvonix.android.timeselfcare.walkthroughitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.WalkthroughItem
import com.melvonix.android.timeselfcare.databinding.CellWalkthroughItemBinding

class WalkthroughItemsViewPagerAdapter(private val listener: WalkthroughItemsListListener)
    : PagerAdapter()
    , ViewPager.OnPageChangeListener {

    //region Properties
    /**
     * Backing object for the list of [WalkthroughItem]
     */
    private var walkthroughItems: List<WalkthroughItem> = ArrayList()
    //endregion Properties

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // position must be below getCount(). The list is replaced only through updateDataSet.
        val walkthroughItem = walkthroughItems[position]
        val pagerView = LayoutInflater.from(container.context).inflate(R.layout.cell_walkthrough_item, container, false)

        // bind returns null for a layout that is not data-bound, so every use below is null-safe.
        val binding = DataBindingUtil.bind<CellWalkthroughItemBinding>(pagerView)
        binding?.walkthroughItem = walkthroughItem

        // Update Background Image
        walkthroughItem.coverImageResource?.let {
            binding?.coverImageImageView?.setImageResource(it)
        }

        container.addView(pagerView)

        return pagerView

    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Only View keys are removed, which matches what instantiateItem returns.
        if (view is View) container.removeView(view)
    }

    /**
     * This holds because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, anyObject: Any): Boolean =
        view == anyObject

    override fun getCount(): Int = walkthroughItems.size

    //region Update UI Methods
    /**
     * Replaces the dataset and notifies the adapter that the data has changed
     *
     * @param walkthroughItems Represents the new set of [WalkthroughItem] the adapter will replace the data with
     */
    fun updateDataSet(walkthroughItems: List<WalkthroughItem>) {
        this.walkthroughItems = walkthroughItems
        // Pages already created are not rebuilt, because getItemPosition is not overridden and
        // defaults to POSITION_UNCHANGED.
        notifyDataSetChanged()
    }
    //endregion

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    //region OnPageChangeListener Methods
    override fun onPageSelected(position: Int) {
        // Throws if position falls outside the current list.
        listener.onWalkthroughItemSelected(walkthroughItems[position])
    }
    //endregion


}
