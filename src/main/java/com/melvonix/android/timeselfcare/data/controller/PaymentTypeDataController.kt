/*
 * Caches payment types in memory keyed by their type id name, and loads them from the
 * data/payment_types resource with their banks attached. loadPaymentTypes turns its arguments into
 * filter strings, and loadPaymentTypeData adds the bank relation and calls the REST client. The
 * callback passes the array to processResponse, which merges the parsed types into the shared list
 * and forwards all nested banks, flattened into one array, to BankDataController.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.PaymentType

import org.json.JSONArray
import org.json.JSONObject

object PaymentTypeDataController {

    /**
     * Replaced wholesale by insert and emptied in place by resetController; an unfiltered
     * getPaymentTypes call returns this same list.
     */
    private var paymentTypes: ArrayList<PaymentType> = arrayListOf()

    fun getPaymentTypeByTypeId(typeId: String): PaymentType? = paymentTypes.firstOrNull { it.typeId.name == typeId }

    fun getPaymentTypes(
        searchText: String? = null
    ): List<PaymentType> {
        var paymentTypes: List<PaymentType> = paymentTypes
        if (searchText != null) {
            paymentTypes = paymentTypes.filter {
                // Searches the string form of typeId, while lookups and merging use its name.
                it.typeId.toString().contains(searchText, true) == true
            }
        }
        return paymentTypes
    }

    /**
     * Keeps stored types whose id is absent from the incoming list, then appends the first
     * incoming type for each id in hash set order, so duplicates within a batch collapse to one.
     */
    private fun insert(incomingItems: List<PaymentType>) {
        val paymentTypeIds = HashSet<String>()
        for (item in incomingItems) {
            paymentTypeIds.add(item.typeId.name)
        }
        // add all items without duplicates with the old list
        val filteredOldList = paymentTypes.filter { item -> !paymentTypeIds.contains(item.typeId.name) }
        val paymentTypes = ArrayList<PaymentType>()
        for (paymentTypeId in paymentTypeIds) {
            incomingItems.firstOrNull{ it.typeId.name == paymentTypeId }?.let {
                paymentTypes.add(it)
            }
        }
        val mergedList = ArrayList(filteredOldList + paymentTypes)
        this.paymentTypes = mergedList
    }

    private fun process(jsonArray: JSONArray): List<PaymentType> {
        val paymentTypes = ArrayList<PaymentType>()
        val jsonObjects = (0..<jsonArray.length()).map { jsonArray.optJSONObject(it) }
        for (jsonObject in jsonObjects) {
            // Entries whose constructor throws are printed and skipped.
            val paymentType = try { PaymentType(jsonObject) } catch (e: Exception) { e.printStackTrace(); null }
            if (paymentType != null) {
                paymentTypes.add(paymentType)
            }
        }
        return paymentTypes
    }

    fun processResponse(responseObject: JSONArray): List<PaymentType> {
        val paymentTypes = process(responseObject)
        this.insert(paymentTypes)

        // Banks from every payment type are flattened into one array, and BankDataController is
        // called only when at least one bank was found.
        val banks = JSONArray()
        for (i in 0..<responseObject.length()) {
            val jsonObject = responseObject.optJSONObject(i)
            val jsonArray = jsonObject.optJSONArray("banks_by_payment_type_type_id")
            if (jsonArray != null) {
                (0..<jsonArray.length()).forEach { j ->
                    banks.put(jsonArray.optJSONObject(j))
                }
            }
        }
        if (banks.length() > 0) {
            BankDataController.processResponse(banks)
        }
        return paymentTypes
    }

    private fun loadPaymentTypeData(
        context: Context,
        related: List<String> = arrayListOf(),
        filters: MutableList<String> = arrayListOf(),
        order: MutableList<String> = arrayListOf(),
        offset: Int = 0,
        limit: Int = 1000,
        listener: TimeSelfCareRestClient.LoadListListener<PaymentType>
    ) {
        // The bank relation is always appended after any caller-supplied relations, so the
        // response carries the nested arrays that processResponse reads.
        val related = arrayListOf<String>().apply {
            addAll(related)
            addAll(
                arrayListOf("banks_by_payment_type_type_id")
            )
        }
        // Adding an empty list makes copies, leaving the caller's mutable lists untouched.
        val filters = filters + arrayListOf<String>()
        val order = order + arrayListOf<String>()
        TimeSelfCareRestClient.shared(context).loadResource(
            "data/payment_types",
            filters,
            related,
            order,
            offset,
            limit,
            listener = object : TimeSelfCareRestClient.LoadResourceArrayListener {
                override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                    var paymentTypes = listOf<PaymentType>()
                    if(resourceArray != null) {
                        paymentTypes = processResponse(resourceArray)
                    }
                    val next = metadata?.optInt("next", 0) ?: 0
                    // Metadata without a count yields 0; the parsed size is used only when
                    // metadata is null.
                    val count = metadata?.optInt("count", 0) ?: paymentTypes.size

                    listener.onComplete(paymentTypes, next, count, error)
                }

            }
        )
    }

    /**
     * Example: typeId "card" and searchText "o'k" produce the filters (typeId='card') and (code
     * like '%o''k%'), passed as two separate entries.
     */
    fun loadPaymentTypes(
        context: Context,
        typeId: String? = null,
        searchText: String? = null,
        order: MutableList<String> = arrayListOf(),
        offset: Int = 0,
        limit: Int = 1000,
        listener: TimeSelfCareRestClient.LoadListListener<PaymentType>
    ) {
        val filters = mutableListOf<String>()
        // single quotes are doubled so the values stay inside their quoted literals
        if (typeId != null) {
            filters.add("(typeId='${typeId.replace("'", "''")}')")
        }
        if (searchText != null) {
            filters.add("(code like '%${searchText.replace("'", "''")}%')")
        }
        return this.loadPaymentTypeData(
            context,
            filters = filters,
            order = order,
            offset = offset,
            limit = limit,
            listener = listener
        )
    }

    fun resetController() {
        paymentTypes.clear()
    }

}
