package com.melvonix.android.timeselfcare.addon

import com.melvonix.android.timeselfcare.data.model.AddOn
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns

/**
 * Only onAddOnClick must be implemented; the other callbacks default to doing nothing.
 */
interface AddOnsListListener {
    fun onAddOnSelected(addOn: AddOn) { /* Override to supply action when add on is selected. */ }

    fun onAddOnClick(addOn: ResAccountAddOns.HistoryData)

    fun onAddOnSwiped(addOn: AddOn) { /* Override to supply action when add on is swiped. */ }

    fun onAddOnMoved(addOn: AddOn, prevIndex: Int, nextIndex: Int) { /* Override to supply action when add on is moved. */ }
}
