/*
 * Callbacks for walkthrough item events. The pager adapter calls onWalkthroughItemSelected
 * whenever a page is selected. Only onWalkthroughItemClick has no empty default.
 */
package com.melvonix.android.timeselfcare.walkthroughitem

import com.melvonix.android.timeselfcare.data.model.WalkthroughItem

interface WalkthroughItemsListListener {
    fun onWalkthroughItemSelected(walkthroughItem: WalkthroughItem) { }
    fun onWalkthroughItemSwiped(walkthroughItem: WalkthroughItem) { }
    fun onWalkthroughItemMoved(walkthroughItem: WalkthroughItem, prevIndex: Int, nextIndex: Int) { }
    fun onWalkthroughItemClick(walkthroughItem: WalkthroughItem)

}
