/*
 * Models a status/message response whose optional data holds add-on history entries, keyed by
 * string, and a list of add-on services. historyCount and getHistories read the history map and
 * yield 0 or null when data or history is absent. A history entry may carry InfoData, whose
 * features have no fixed shape. formatFeatureToHtml renders those features as an HTML unordered
 * list. A JSON object arrives as Gson's LinkedTreeMap and a JSON array as a List.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.gson.internal.LinkedTreeMap

data class ResAccountAddOns (
    override val status: String,
    override val message: String?,
    val data: AddOnData?
) : IResBase {

    /**
     * Counts map entries, so it returns 0 rather than null when data or history is missing.
     */
    fun historyCount() : Int {
        return data?.history?.size ?: 0
    }

    fun getHistories() : List<HistoryData>? {
        // The list follows the map's iteration order and is null when data or history is missing.
        return data?.history?.values?.toList()
    }

    data class AddOnData(
        val history: Map<String, HistoryData>,
        val services: List<AddOnService>? = ArrayList()
    )

    data class AddOnService(
        val status: String?,
        val type: String,
        val plan: String?,
        val instalment_payment: String?,
        val instalment_duration: String?,
        val device_warranty: String?
    )

    data class HistoryData(
        val timestamp: Long,
        val datetime: String? = null,
        val item: String? = null,
        val item_name: String? = null,
        val price: String? = null,
        val warranty: String? = null,
        val is_under_warranty: Boolean? = null,
        val order_id: String? = null,
        val infos: InfoData? = null
    )

    data class InfoData(
        val images: String? = null,
        val features: Any? = null // map or list of feature entries
    ) {
        fun formatFeatureToHtml(): String {
            try {
                val builder = StringBuilder()
                val TAG = "InfoData"
                AppLog.d(TAG, "formatFeatureToHtml: $features")
                // Other Map types, null and scalars fall to else and yield "". For example,
                // {"a":"Fast","b":"Slim"} gives "<ul><li>Fast</li><li>Slim</li></ul>".
                when (features) {
                    is LinkedTreeMap<*, *> -> {
                        AppLog.d(TAG, "formatFeatureToHtml: is Map")
                        builder.append("<ul>")
                        // Only the values are listed; the keys are dropped.
                        for (item in (features as LinkedTreeMap<String, String>).values) {
                            builder.append("<li>").append(item).append("</li>")
                        }
                        builder.append("</ul>")
                    }
                    is List<*> -> {
                        AppLog.d(TAG, "formatFeatureToHtml: is Array")
                        builder.append("<ul>")
                        for (item in features) {
                            AppLog.d(TAG, item.toString())
                            builder.append("<li>").append(item).append("</li>")
                        }
                        builder.append("</ul>")
                    }
                    else -> AppLog.d(TAG, "formatFeatureToHtml: is unknown : $features")
                }
                return builder.toString()
            } catch (ex: Exception) {
                AppLog.e("InfoData", "formatFeatureToHtml: exception : ${ex.message}")
            }
            return ""
        }
    }
}
