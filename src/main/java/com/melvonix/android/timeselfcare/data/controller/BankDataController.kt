/*
 * Keeps an in-memory cache of Bank records and refreshes it from the bill-info endpoint. loadBanks
 * turns its arguments into server filter strings and passes them to loadBankData, which sends the
 * request. The response goes to processResponse, which first hands the nested payment types to
 * PaymentTypeDataController, then parses the banks and merges them into the cache. getBanks and
 * getBankByBankId read only that cached list, so they return nothing for a bank until a load that
 * includes it has completed. resetController empties the cache.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Bank
import com.melvonix.android.timeselfcare.data.model.PaymentType

import org.json.JSONArray
import org.json.JSONObject

object BankDataController {
    /**
     * Replaced with a new list by insert and emptied by resetController; every read in this object
     * goes through this list.
     */
    private var banks = ArrayList<Bank>()

    fun getBankByBankId(bankId: String): Bank? = banks.firstOrNull { it.bankId == bankId }

    /**
     * Filters the cache, never the server: paymentType is matched against typeId.name, and
     * searchText is matched case-insensitively against the name. The result is sorted by
     * lowercased name, with null names sorted as "" so they come first.
     */
    fun getBanks(paymentType: PaymentType? = null,
                 searchText: String? = null): List<Bank> =
            banks
                    .let { if (paymentType != null) it.filter { it.paymentTypeTypeId == paymentType.typeId.name } else it }
                    .let { if (searchText != null) it.filter { it.name.toString().contains(searchText, true) } else it }
                    .sortedBy { it.name?.lowercase() ?: "" }

    /**
     * Merges incoming banks by bankId: a stored bank with a matching id is dropped, and the
     * incoming one is appended after the untouched banks. For example, stored [A, B] and incoming
     * [B2, C] give [A] followed by B2 and C.
     */
    private fun insert(incomingItems: List<Bank>) {
        // Drop stored banks that are replaced by incoming ones
        val incomingIds = HashSet<String>()
        for (incomingItem in incomingItems) {
            incomingIds.add(incomingItem.bankId)
        }
        val retainedItems: List<Bank> = banks.filterNot { incomingIds.contains(it.bankId) }
        // The order follows the HashSet's iteration, not the response order. Because find returns
        // the first match, when two incoming records share an id only the first is kept.
        val reorderedItems: List<Bank?> = incomingIds.map { id ->
            incomingItems.find { it.bankId == id }
        }
        banks = ArrayList(retainedItems + reorderedItems.filterNotNull())
    }

    /**
     * A slot that fails in the Bank constructor is logged and skipped, so one bad record doesn't
     * drop the whole page.
     */
    private fun process(jsonArray: JSONArray) = (0 until jsonArray.length())
            .map { jsonArray.optJSONObject(it) }
            .mapNotNull { try {
                Bank(it) } catch (e: Exception) { e.printStackTrace(); null } }

    /**
     * Payment types are stored before the banks are parsed. The returned list holds only this
     * response's banks, while the cache holds the merged set.
     */
    fun processResponse(responseObject: JSONArray): List<Bank> {
        val paymentTypeObjects = JSONArray()
        for (i in 0 until responseObject.length()) {
            responseObject
                    .optJSONObject(i)
                    .optJSONObject("payment_types_by_payment_type_type_id")
                    ?.let { paymentTypeObjects.put(it) }
        }
        if (paymentTypeObjects.length() > 0) {
            PaymentTypeDataController.processResponse(paymentTypeObjects)
        }
        return process(responseObject).also { insert(it) }
    }

    private fun loadBankData(context: Context,
                             related: List<String> = ArrayList(),
                             filters: List<String> = ArrayList(),
                             order: List<String> = ArrayList(),
                             offset: Int = 0,
                             limit: Int = 1000,
                             additionalParameters: Map<String, String> = HashMap(),
                             listener: TimeSelfCareRestClient.LoadListListener<Bank>) {
        AppLog.d("LatestBill", "BackDataController::loadBankData: start")
        TimeSelfCareRestClient.shared(context).loadResource(
                path = "get_account_bill_info",
                filters = filters,
                related = related + arrayListOf("payment_types_by_payment_type_type_id"),
                order = order,
                offset = offset,
                limit = limit,
                additionalParameters = additionalParameters,
                responseDataKey = "fpx",
                listener = object: TimeSelfCareRestClient.LoadResourceArrayListener {
                    override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                        AppLog.d("LatestBill", "BackDataController::loadBankData: end")
                        // A null resourceArray produces an empty list and leaves the cache
                        // unchanged.
                        val items: List<Bank> = resourceArray?.let { processResponse(it) } ?: ArrayList()
                        listener.onComplete(
                                items,
                                metadata?.optInt("next", 0) ?: 0,
                                metadata?.optInt("count", 0) ?: items.size,
                                error
                        )
                    }
                }
        )
    }

    fun loadBanks(context: Context,
                  account: Account? = null,
                  bankId: String? = null,
                  paymentType: PaymentType? = null,
                  searchText: String? = null,
                  order: List<String> = ArrayList(),
                  offset: Int = 0,
                  limit: Int = 1000,
                  listener: TimeSelfCareRestClient.LoadListListener<Bank>) {
        // Each clause is wrapped in parentheses. Quotes in free text are doubled first, so a
        // bankId of O'Brien is sent as O''Brien.
        val filters = ArrayList<String>()
        if (bankId != null) filters.add("(bank_id='${escapeFilterValue(bankId)}')")
        if (paymentType != null) filters.add("(payment_type_type_id='${paymentType.typeId}')")
        // The server search matches code, while the local getBanks search matches name, so the two
        // can return different banks for the same text.
        if (searchText != null) filters.add("(code like '%${escapeFilterValue(searchText)}%')")

        loadBankData(
                context = context,
                filters = filters,
                order = order,
                offset = offset,
                limit = limit,
                additionalParameters = mapOf("account_no" to (account?.accountNo ?: ""), "upgw" to "yes"),
                listener = listener
        )
    }

    private fun escapeFilterValue(value: String): String = value.replace("'", "''")

    fun resetController() {
        banks.clear()
    }

}
