/*
 * Callbacks for bill list rows: implementers must handle clicks, while swipe, move and selection
 * default to no-ops.
 */
package com.melvonix.android.timeselfcare.bill

import com.melvonix.android.timeselfcare.data.model.Bill
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills

interface BillsListListener{
    fun onBillClick(bill: ResGetAccountPastBills.Bill)
    fun onBillSwiped(bill: Bill) {}
    fun onBillMoved(bill: Bill, prevIndex: Int, nextIndex: Int) {}
    fun onBillSelected(bill: Bill) {}
}
