/*
 * Keeps an in-memory cache of billing info records, keyed by account number, and fills it from
 * REST responses. loadBillingInfo builds the request parameters and hands them to
 * loadBillingInfoData. Its callback parses the JSON array with process, merges the results into
 * the shared list with insert, then reports the items, next offset and count to the caller's
 * listener. updateBillingInfo sends a change request and merges the edited record into the cache
 * only when no error comes back. getBillingInfoByAccount and getBillingInfos filter the current
 * cache without any network access, and resetController empties it.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.BillingInfo

import org.json.JSONArray
import org.json.JSONObject

object BillingInfoDataController {

    /**
     * Shared by every caller of this object; insert swaps in a new list rather than changing this
     * one, while resetController clears it in place.
     */
    private var billingInfos = ArrayList<BillingInfo>()

    fun getBillingInfoByAccount(account: Account): BillingInfo? = billingInfos.find {
        it.accountNo == account.accountNo
    }

    fun getBillingInfos(account: Account? = null, searchText: String? = null): List<BillingInfo> {
        // Search matches the string form of billingCycle without regard to case, so searchText
        // "mar" matches a cycle printed as "MAR".
        val searchScopedBillInfo = searchText?.let {
            billingInfos.filter { billingInfo ->
                "${billingInfo.billingCycle}".contains(searchText, true)
            }
        } ?: billingInfos
        // The account filter runs on the search result, so passing both narrows by cycle and by
        // account.
        return account?.let {
            searchScopedBillInfo.filter { billingInfo ->
                billingInfo.accountNo == account.accountNo
            }
        } ?: searchScopedBillInfo
    }

    /**
     * Merges by account number: every cached record whose account appears in items is dropped,
     * then one record per incoming account is appended. If items holds two records for the same
     * account, find keeps the first of them. New records follow the old ones, in the hash set's
     * iteration order rather than the order of items.
     */
    private fun insert(items: List<BillingInfo>) {
        val incomings = items.map {
            it.accountNo
        }.toHashSet()
        val validOld = billingInfos.filter {
            !incomings.contains(it.accountNo)
        }.toList()
        val validNew = ArrayList<BillingInfo>()
        incomings.forEach { txSN ->
            items.find { it.accountNo == txSN }?.let { found ->
                validNew.add(found)
            }
        }
        billingInfos = ArrayList(validOld + validNew)
    }

    /**
     * An entry that makes the BillingInfo constructor throw is logged and skipped, so the result
     * can be shorter than the array.
     */
    private fun process(jsonArray: JSONArray): List<BillingInfo> {
        val items = ArrayList<BillingInfo>()
        (0 until jsonArray.length()).map { index ->
            jsonArray.optJSONObject(index)
        }.map { obj ->
            try {
                BillingInfo(obj)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.forEach { item ->
            item?.let { items.add(item) }
        }
        return items
    }

    /**
     * Returns only the parsed batch, not the whole merged cache.
     */
    fun processResponse(responseObject: JSONArray): List<BillingInfo> {
        val processedList = process(responseObject)
        insert(processedList)
        return processedList
    }

    private fun loadBillingInfoData(context: Context,
                                    selectFields: List<String> = ArrayList(),
                                    conditions: List<String> = ArrayList(),
                                    ordering: List<String> = ArrayList(),
                                    offset: Int = 0,
                                    limit: Int = 1000,
                                    additionalParameters: Map<String, String> = HashMap(),
                                    listener: TimeSelfCareRestClient.LoadListListener<BillingInfo>) {
        val related = ArrayList(selectFields)
        val filters = conditions + ArrayList()
        val order = ordering + ArrayList()
        TimeSelfCareRestClient.shared(context).loadResource(
                "get_account_billing_info",
                filters,
                related,
                order,
                offset,
                limit,
                additionalParameters,
                "billing_info",
                object : TimeSelfCareRestClient.LoadResourceArrayListener {
                    override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                        val billingInfo = resourceArray?.let {
                            processResponse(it)
                        } ?: ArrayList()
                        // next defaults to 0 when it is missing. count falls back to the parsed
                        // size only when metadata itself is null, so three items with metadata {}
                        // report a count of 0.
                        val next = metadata?.optInt("next", 0) ?: 0
                        val count = metadata?.optInt("count", 0) ?: billingInfo.size
                        listener.onComplete(billingInfo, next, count, error)
                    }
                }
        )
    }

    fun loadBillingInfo(context: Context,
                    account: Account? = null,
                    searchText: String? = null,
                    order: List<String> = ArrayList(),
                    offset: Int = 0,
                    limit: Int = 1000,
                    listener: TimeSelfCareRestClient.LoadListListener<BillingInfo>) {
        val selectFields = ArrayList<String>()
        val accountNo = account?.accountNo ?: ""
        // The sales order parameter takes the search text, or the account number when no search
        // text is given.
        val searchStr = searchText ?: account?.accountNo ?: ""
        val additionalParam = mapOf (
                "account_no" to accountNo,
                "sales_order_no" to searchStr,
                "blub" to "yes"
        )
        loadBillingInfoData(context,
                selectFields,
                ArrayList(),
                order,
                offset,
                limit,
                additionalParam,
                listener = listener
        )
    }

    fun updateBillingInfo(context: Context,
                          billingInfo: BillingInfo,
                          listener: TimeSelfCareRestClient.SimpleAuthRequestListener) {
        TimeSelfCareRestClient.shared(context).updateResource(
                "change_billing_info",
                billingInfo.toJson(),
                object : TimeSelfCareRestClient.SimpleAuthRequestListener{
                    override fun onComplete(message: String?, error: Error?) {
                        // The cache is updated before the listener runs, so the listener can read
                        // the edited record back through getBillingInfoByAccount.
                        if (error == null) {
                            insert(arrayListOf(billingInfo))
                        }
                        listener.onComplete(message, error)
                    }
                })
    }

    fun resetController() {
        billingInfos.clear()
    }
}
