/*
 * Holds the latest bill info and the past bills for one account, both fetched through ApiHelper.
 * loadLatestBillNew stores its result in accountBillInfo, and loadPastBills stores the bills
 * together with the account number they belong to. getBills and getBillByInvoiceNo read only this
 * stored state. resetController clears both stores.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Bill
import com.melvonix.android.timeselfcare.data.model.PaymentType
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResAccountBillInfo
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills

import org.json.JSONArray

object BillDataController {

    internal const val TAG = "BillDataController"

    var accountBillInfo: ResAccountBillInfo? = null
    /**
     * Set only together with pastBillsAccountNo, so getBills can tell which account the list
     * belongs to.
     */
    var pastBills: List<ResGetAccountPastBills.Bill>? = null
    private var pastBillsAccountNo: String? = null
    fun getBillByInvoiceNo(invoiceNo: String): ResGetAccountPastBills.Bill? = pastBills?.firstOrNull { it.invoice_no == invoiceNo }

    /**
     * paymentType and searchText are accepted but not used to filter.
     */
    fun getBills(account: Account? = null,
                  paymentType: PaymentType? = null,
                  searchText: String? = null): List<ResGetAccountPastBills.Bill> {
        // Returns a copy, so the caller's list doesn't change when pastBills is replaced later.
        // When nothing is loaded, or the bills loaded are another account's, the result is empty.
        if (pastBills != null && (account == null || account.accountNo == pastBillsAccountNo)) {
            return pastBills!!.toList()
        }
        return arrayListOf()
    }

    /**
     * Always returns an empty list; the JSON is only logged.
     */
    fun processResponse(responseObject: JSONArray): List<Bill> {
        AppLog.d(TAG,"processResponse: responseObject: $responseObject - Deprecated -> return empty list")
        return emptyList()
    }

    /**
     * The stored accountBillInfo is overwritten even when the result is null. The catch only
     * handles exceptions thrown while making the call, not errors reported later through the
     * callback, which are passed to completion as its exception.
     */
    fun loadLatestBillNew(username: String, account: Account, completion: (ResAccountBillInfo?, Exception?)->Unit) {
        try {
            ApiHelper.getAccountBillInfo(username, accountNo = account.accountNo) { resAccountBillInfo, exception ->
                this.accountBillInfo = resAccountBillInfo
                completion(resAccountBillInfo, exception)
            }
        } catch (e: Exception) {
            AppLog.e(TAG,"loadLatestBillNew: exception: ${e.message}")
            completion(null, e)
        }
    }

    fun loadPastBills(account: Account, username: String, callback:(Exception?)->Unit) {
        try {
            ApiHelper.getAccountPastBills(username, account.accountNo) { response, throwable ->
                if(response != null) {
                    AppLog.d(TAG,"loadPastBills: response : ${response} ")
                    // The bills are kept in the order the map's values are listed, and a missing
                    // data or bills object leaves pastBills null.
                    this.pastBills = response?.data?.bills?.values?.toList()
                    this.pastBillsAccountNo = account.accountNo
                }
                if(throwable != null) {
                    AppLog.e(TAG,"loadPastBills: error: $throwable")
                }
                // Called on success and on failure; a null argument means no error. A failed call
                // keeps the bills loaded earlier.
                callback(throwable)
            }
        } catch (e: Exception) {
            AppLog.ex(TAG,e)
        }
    }

    fun resetController() {
        AppLog.d(TAG,"resetController: called")
        // pastBillsAccountNo is kept, but with pastBills null, getBills returns an empty list for
        // any account.
        pastBills = null
        accountBillInfo = null
    }

    @Deprecated(message = "stop using TimeSelfcareRestClient object")
    private fun loadBillData(context: Context,
                             related: List<String> = ArrayList(),
                             filters: List<String> = ArrayList(),
                             order: List<String> = ArrayList(),
                             offset: Int = 0,
                             limit: Int = 1000,
                             path: String = "get_account_past_bills",
                             additionalParameters: Map<String, String> = HashMap(),
                             listener: TimeSelfCareRestClient.LoadListListener<Bill>) {
    }

}
