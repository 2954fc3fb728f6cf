/*
 * Fragment adapter for ViewPager2 whose pages are fragment instances added in advance with
 * addFragment, each paired with a title at the same index.
 */
package com.melvonix.android.timeselfcare.reward.huae

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager adapter holding fragments with their titles.
 * @param fragment host fragment
 */
@Suppress("DEPRECATION")
class HUAEViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    /**
     * Both lists grow together, so any position valid for getItemCount is also valid for
     * getFragmentTitle.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun getFragmentTitle(position: Int): String {
        return mFragmentTitleList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }


    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }
}
