/*
 * Keeps an in-memory cache of walkthrough items fetched from the REST client's
 * data/walkthrough_items resource. loadWalkthroughItems turns a uuid or search text into filter
 * strings. loadWalkthroughItemData issues the request, and its callback passes the JSON array
 * through processResponse. processResponse parses the items, merges them into the cache by uuid,
 * and returns that page to the listener. The other public methods read or empty the cache.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.WalkthroughItem

import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

object WalkthroughItemDataController {
    /**
     * insert swaps in a new list, but resetController clears this one in place, which also empties
     * any list getWalkthroughItems returned earlier without search text.
     */
    private var walkthroughItems = arrayListOf<WalkthroughItem>()

    fun getWalkthroughItemByUuid(uuid: UUID): WalkthroughItem? {
        for (walkthroughItem in walkthroughItems) {
            if (walkthroughItem.uuid == uuid) {
                return walkthroughItem
            }
        }

        return null
    }

    fun getWalkthroughItems(searchText: String? = null): List<WalkthroughItem> {
        return if (searchText == null) {
            walkthroughItems
        } else {
            // Matches case-insensitively against the description's string form, locally, unlike
            // the server-side code filter built in loadWalkthroughItems.
            walkthroughItems.filter { it.description.toString().contains(searchText, true) }
        }
    }

    private fun insert(incomingItems: List<WalkthroughItem>) {
        val incomingIds = incomingItems.mapTo(hashSetOf()) { it.uuid }
        // Existing items that are not in the incoming list are kept; incoming items replace the rest.
        val currentItems = walkthroughItems.filter { !incomingIds.contains(it.uuid) }
        // Walking the id set drops duplicate uuids, keeping the first item for each: incoming A1,
        // B, A2 yields A1 and B, ordered by the hash set rather than the input.
        val newItems = incomingIds.mapNotNull { uuid -> incomingItems.firstOrNull { it.uuid == uuid } }

        walkthroughItems = arrayListOf<WalkthroughItem>().apply {
            addAll(currentItems + newItems)
        }
    }

    private fun process(jsonArray: JSONArray): List<WalkthroughItem> {
        val jsonItems = mutableListOf<JSONObject?>()
        for (i in 0 until jsonArray.length()) {
            jsonItems.add(jsonArray.optJSONObject(i))
        }

        val items = mutableListOf<WalkthroughItem>()
        for (jsonItem in jsonItems) {
            var item: WalkthroughItem? = null

            try {
                // A non-object entry was stored as null, so this throws and the entry is skipped
                // like any item the constructor rejects.
                item = WalkthroughItem(jsonItem!!)
            } catch (e: Exception) {
                e.printStackTrace()

                continue
            }

            if (item != null) {
                items.add(item)
            }
        }

        return items
    }

    fun processResponse(responseObject: JSONArray): List<WalkthroughItem> {
        val items = process(responseObject)
        insert(items)

        return items
    }

    private fun loadWalkthroughItemData(context: Context, related: MutableList<String> = mutableListOf(), filters: MutableList<String> = mutableListOf(), order: MutableList<String> = mutableListOf(), offset: Int = 0, limit: Int = 1000, listener: TimeSelfCareRestClient.LoadListListener<WalkthroughItem>) {
        val directory = "data/walkthrough_items"
        val filterData =  filters + mutableListOf()
        val orderData = order + mutableListOf()
        val relatedData = ArrayList(related)

        val restClient = TimeSelfCareRestClient.shared(context)
        restClient.loadResource(directory, filterData, relatedData, orderData, offset, limit, listener = object: TimeSelfCareRestClient.LoadResourceArrayListener {
            override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                val items = if (resourceArray != null) {
                    processResponse(resourceArray)
                } else {
                    emptyList()
                }

                // Without metadata, next is 0 and count is the number of parsed items; with
                // metadata lacking a key, optInt gives 0.
                val next = metadata?.optInt("next", 0) ?: 0
                val count = metadata?.optInt("count", 0) ?: items.count()

                listener.onComplete(items, next, count, error)
            }
        })
    }

    fun loadWalkthroughItems(context: Context, uuid: UUID? = null, searchText: String? = null, order: MutableList<String> = mutableListOf(), offset: Int = 0, limit: Int = 1000, listener: TimeSelfCareRestClient.LoadListListener<WalkthroughItem>) {
        val filters = mutableListOf<String>()
        if (uuid != null) {
            filters.add("(uuid='$uuid')")
        }
        if (searchText != null) {
            // Quotes are doubled so the search text stays inside the string literal.
            filters.add("(code like '%${searchText.replace("'", "''")}%')")
        }

        loadWalkthroughItemData(context, filters = filters, order = order, offset = offset, limit = limit, listener = listener)
    }

    fun resetController() {
        walkthroughItems.clear()
    }
}
