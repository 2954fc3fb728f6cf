/*
 * Holds an in-memory list of `Service` records and rebuilds it from server JSON. `processResponse`
 * hands nested account objects to `AccountDataController`, parses each array element into a
 * `Service` and merges the results by `serviceId`. `setServices` merges differently: it updates
 * matching records in place and drops any that are no longer listed. `getServices` filters
 * whatever list is current. The REST helpers feed responses back through `processResponse` or
 * patch a `Service` directly. Every member works on the same singleton list, so callers share its
 * state.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONArray
import org.json.JSONObject

object ServiceDataController {

    private val TAG = "ServiceDataController"

    /**
     * This list is shared app-wide. `insert` swaps in a new list object, while `setServices` and
     * `resetController` mutate the existing one.
     */
    var services = mutableListOf<Service>()

    fun getServiceByServiceId(serviceId: String): Service? {
        return services.find { it.serviceId == serviceId }
    }

    /**
     * Copies every field of `s` onto the stored record with the same `serviceId`, so that record
     * keeps its identity. A `serviceId` not yet stored is appended as `s` itself.
     */
    private fun updateService(s: Service) {
        val service = services.find { it.serviceId == s.serviceId }
        if (service != null) {
            val source: Service = s
            service.serviceId = source.serviceId
            service.category = source.category
            service.name = source.name
            service.pricePackage = source.pricePackage
            service.address = source.address
            service.thfQrcodeCode = source.thfQrcodeCode
            service.thfQrcodeUrl = source.thfQrcodeUrl
            service.thfQrcodeGenCount = source.thfQrcodeGenCount
            service.haveFreeminutes = source.haveFreeminutes
            service.freeMinutesTotal = source.freeMinutesTotal
            service.freeMinutesBalance = source.freeMinutesBalance
            service.freeMinutesUnit = source.freeMinutesUnit
            service.entitlement = source.entitlement
            service.serviceStatus = source.serviceStatus
            service.isClear = source.isClear
            service.isThf = source.isThf
            service.connectionStatus = source.connectionStatus

            // A null incoming promo clears the stored one. An existing promo object is updated
            // field by field so it keeps its identity. Otherwise the incoming promo object is
            // adopted.
            if (source.promo == null) {
                service.promo = null
            } else {
                if (service.promo != null) {
                    service.promo?.let { promo ->
                        promo.name = source.promo?.name
                        promo.period = source.promo?.period
                        promo.title = source.promo?.title
                        promo.desc = source.promo?.desc
                        promo.img = source.promo?.img
                        promo.icon_top_right_corner = source.promo?.icon_top_right_corner
                        promo.banner_icon = source.promo?.banner_icon
                        promo.banner_title = source.promo?.banner_title
                        promo.banner_top_right_icon = source.promo?.banner_top_right_icon
                    }
                } else {
                    service.promo = source.promo
                }
            }

            service.plan = source.plan
            service.accountAccountNo = source.accountAccountNo
        } else {
            services.add(s)
        }
    }

    /**
     * Merges `serviceList` in by id, then prunes. `src` is only logged.
     */
    fun setServices(src: IAccountRepoListener.Source, serviceList: List<Service>) {
        AppLog.d(TAG, "setServices: [$src] ")

        serviceList.forEach {
            updateService(it)
        }

        // The prune test is `contains`, so it relies on `Service` equality rather than
        // `serviceId`. Removal is collected first so `services` is not changed while it is being
        // iterated.
        val toDelete: MutableList<Service> = ArrayList()
        for (s in services) {
            if (!serviceList.contains(s)) toDelete.add(s)
        }
        for (c in toDelete) {
            services.remove(c)
        }
    }

    /**
     * Each non-null argument narrows the result in turn. With all three null, the live `services`
     * list itself is returned rather than a copy.
     */
    fun getServices(category: Service.Category? = null, account: Account? = null, searchText: String? = null): List<Service> {
        var result: List<Service> = services
        category?.let { cat -> result = result.filter { it.category == cat } }
        account?.let { acc -> result = result.filter { it.accountAccountNo == acc.accountNo } }
        // The search is a case-insensitive substring match on `name`: "fib" matches "Home Fibre".
        searchText?.let { search -> result = result.filter { it.name.toString().contains(search, ignoreCase = true) } }
        return result
    }

    /**
     * Keeps stored services whose id is absent from `incomingItems` and adds one incoming item per
     * id. For duplicate ids, `find` picks the first occurrence. Added items follow `HashSet`
     * iteration order, not the input order.
     */
    private fun insert(incomingItems: List<Service>) {
        val incomingItemIds = incomingItems.map { it.serviceId }.toHashSet()
        val toBeRetained = services.filter {
            !incomingItemIds.contains(it.serviceId)
        }

        val toBeAdded = incomingItemIds.mapNotNull { id ->
            incomingItems.find { it.serviceId == id }
        }

        services = (toBeRetained + toBeAdded).toMutableList()
    }

    /**
     * Elements whose `Service` construction throws are logged and dropped, so the output can be
     * shorter than the input.
     */
    private fun process(jsonArray: JSONArray): List<Service> {
        return (0 until jsonArray.length()).map {
            jsonArray.optJSONObject(it)
        }.mapNotNull {
            try {
                Service(it)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Nested account objects are passed to `AccountDataController` before the services are parsed.
     * That call only happens when at least one element carries an account.
     */
    fun processResponse(responseObject: JSONArray): List<Service> {
        JSONArray().also { accountArray ->
            for (i in 0 until responseObject.length()) {
                val accountJson = responseObject.optJSONObject(i).optJSONObject("accounts_by_account_account_no")
                accountJson?.let { accountArray.put(it) }
            }
            if (accountArray.length() > 0) {
                AccountDataController.processResponse(accountArray)
            }
        }

        val result = process(responseObject)
        insert(result)
        return result
    }

    @Deprecated("Old method - should not call anymore")
    fun loadServices(context: Context,
                     serviceId: String? = null,
                     account: Account? = null,
                     searchText: String? = null,
                     order: List<String> = arrayListOf(),
                     offset: Int = 0,
                     limit: Int = 1000,
                     listener: TimeSelfCareRestClient.LoadListListener<Service>) {
        AppLog.e(TAG, "loadServices: show not call anymore")
        var filters = ArrayList<String>()
        serviceId?.let { filters.add("(serviceId='${quoteFilterValue(it)}')") }
        account?.let { filters.add("(account_account_no='${quoteFilterValue(it.accountNo)}')") }
        searchText?.let { filters.add("(code like '%${quoteFilterValue(it)}%')") }
        loadServiceData(context, filters = filters, order = order, offset = offset, limit = limit,
                additionalParameters = mapOf("account_no" to (account?.accountNo ?: "")), listener = listener)
    }

    /**
     * Doubles single quotes so the value stays inside the quoted filter literal: `O'Neil` becomes
     * `O''Neil`.
     */
    private fun quoteFilterValue(value: String): String {
        return value.replace("'", "''")
    }

    private fun loadServiceData(context: Context,
                                related: List<String> = arrayListOf(),
                                filters: List<String> = arrayListOf(),
                                order: List<String> = arrayListOf(),
                                offset: Int = 0,
                                limit: Int = 1000,
                                additionalParameters: Map<String, String> = hashMapOf(),
                                listener: TimeSelfCareRestClient.LoadListListener<Service>) {
        AppLog.e(TAG, "loadServiceData: old method should not call")
        val relatedArray = ArrayList(related)
        // Requests the related account object that `processResponse` extracts from each service.
        relatedArray += arrayListOf("accounts_by_account_account_no")
        val filterArray = filters + arrayListOf<String>()
        val orderArray = order + arrayListOf<String>()
        TimeSelfCareRestClient.shared(context).loadResource("get_account_services_info", filterArray,
                relatedArray, orderArray, offset, limit, additionalParameters, "services", object: TimeSelfCareRestClient.LoadResourceArrayListener {
            override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                var result: List<Service> = arrayListOf()
                resourceArray?.let { result = processResponse(it) }
                val next = metadata?.optInt("next", 0) ?: 0
                // `count` falls back to `result.size` only when metadata is missing entirely. If
                // metadata is present but lacks a count, the value is 0.
                val count = metadata?.optInt("count", 0) ?: result.size
                listener.onComplete(result, next, count, error)
            }
        })
    }

    /**
     * Empties the existing list object in place, so any reference returned earlier by
     * `getServices` is emptied too.
     */
    fun resetController() {
        services.clear()
    }

    /**
     * Asks the server for a new THF QR code and writes it into the passed `service` object in
     * place.
     */
    fun regenerateQRCode(context: Context,
                     account: Account,
                     service: Service,
                     listener: TimeSelfCareRestClient.SimpleRequestListener? = null) {
        TimeSelfCareRestClient.shared(context).loadResource("gen_thf_qrcode",
            additionalParameters = mapOf<String, String>(Pair("account_no", account.accountNo), Pair("service_id", service.serviceId)), listener = object : TimeSelfCareRestClient.LoadResourceArrayListener {
                override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                    // An error is reported to `listener` and stops processing, so `service` is
                    // left unchanged.
                    error?.let {
                        listener?.onComplete(it)
                        return
                    }

                    // Only the first returned object is read. An empty or null array still reports
                    // success with `service` unchanged.
                    resourceArray?.let { array ->
                        if (array.length() > 0) {
                            val obj = array.getJSONObject(0)
                            service.thfQrcodeCode = obj.optNullableString("thf_qrcode_code")
                            service.thfQrcodeUrl = obj.optNullableString("thf_qrcode_url")
                            service.thfQrcodeGenCount = obj.optInt("thf_qrcode_gen_count")
                        }
                    }

                    // A null argument signals success.
                    listener?.onComplete(null)
                }
            })
    }

}
