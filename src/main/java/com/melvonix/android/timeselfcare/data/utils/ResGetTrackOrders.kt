/*
 * Models the track-orders response: status and optional message per IResBase, plus optional data
 * listing orders whose attributes stay raw JSON until read as activation data.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.google.gson.Gson
import com.google.gson.JsonObject

data class ResGetTrackOrders(
    override  val status: String,
    override val message: String?,
    val data: ResGetTrackOrdersData?
): IResBase {
    data class ResGetTrackOrdersData(val orders: ArrayList<ResGetTrackOrdersDataOrder>?)
    data class ResGetTrackOrdersDataOrder(
        val type: String?,
        val status: String?,
        val service_order_no: String?,
        val installation_time: String?,
        val title: String?,
        val readiness_in_percent: String?,
        val attributes: JsonObject?
    ) {
        // Parses the raw attributes as activation data; null when parsing fails
        fun attributeActivation(): ActivationAttributeData? {
            var data: ActivationAttributeData? = null
            try {
                // Attributes are written back to JSON text and parsed again; a null object becomes
                // the text null, giving a null result.
                data = Gson().fromJson(attributes.toString(), ActivationAttributeData::class.java)
            } catch (e: Exception) { }
            return data
        }
    }
}
