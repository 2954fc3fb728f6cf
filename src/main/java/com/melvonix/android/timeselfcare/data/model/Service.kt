/*
 * Models one service parsed from a JSON object. The secondary constructor reads the id, then
 * updateWithJson fills every other field from the same object. The linked account is not stored;
 * it is looked up from accountAccountNo on each read. Category and service status strings are
 * mapped onto the nested enums. connectionStatus is not read from the JSON and keeps UNKNOWN
 * unless assigned.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import org.json.JSONObject

/**
 * Only serviceId is in the primary constructor, so the generated equals, hashCode, copy and
 * toString use the id alone. Two services with the same id but different fields therefore compare
 * equal.
 */
data class Service(var serviceId: String) {

    /**
     * The getter ignores the stored value and resolves the account anew on every read. It gives
     * null while accountAccountNo is null; otherwise it gives whatever the lookup returns.
     */
    var account: Account? = null
    get() = accountAccountNo?.let { AccountDataController.getAccountByAccountNo(it) }

    var accountAccountNo: String? =null

    var address: String? = null

    var category: Category? = null

    var entitlement: String? = null

    var freeMinutesBalance: Int? = null

    var freeMinutesTotal: Int? = null

    var freeMinutesUnit: String? = null

    var haveFreeminutes: Boolean? = null

    var isClear: Boolean? = null

    var isThf: Boolean? = null

    var name: String? = null

    var plan: String? = null

    var pricePackage: String? = null

    var promo: VoicePromo? = null

    var serviceStatus: ServiceStatus? = null

    var thfQrcodeCode: String? = null

    var thfQrcodeGenCount: Int? = null

    var thfQrcodeUrl: String? = null

    var connectionStatus: ConnectionStatus = ConnectionStatus.UNKNOWN

    // [START constructor]
    constructor(jsonObject: JSONObject): this(jsonObject.getStringWithFallback("service_id")) {
        // service_id is read twice, once for the primary constructor and again at the start of
        // updateWithJson.
        updateWithJson(jsonObject)
    }
    // [END constructor]

    private fun updateWithJson(jsonObject: JSONObject) {
        this.serviceId = jsonObject.getStringWithFallback("service_id")
        // Prefers an exact match; otherwise matches by substring in declaration order, so the
        // first hit wins. A missing category gives "", which
        // matches nothing and leaves null.
        val categoryValue = jsonObject.optString("category", "")
        // For example, "broadband_astro" matches exactly. A value such as "voice_plus" has no
        // exact match and falls to voice in the substring pass.
        this.category = Category.values().find { it.category == categoryValue }
            ?: Category.values().find { categoryValue.contains(it.category) }
        this.name = jsonObject.optNullableString("name")
        this.pricePackage = jsonObject.optNullableString("price")
        this.address = jsonObject.optNullableString("address")
        // Only an exact string match sets a status. Any other value leaves null, not unknown.
        this.serviceStatus = ServiceStatus.values().find { it.serviceStatus == jsonObject.optNullableString("service_status") }
        // org.json optBoolean yields false for a missing key, so these Boolean fields are non-null
        // after parsing.
        this.isClear = jsonObject.optBoolean("is_clear")
        this.isThf = jsonObject.optBoolean("is_thf")
        this.thfQrcodeCode = jsonObject.optNullableString("thf_qrcode_code")
        this.thfQrcodeUrl = jsonObject.optNullableString("thf_qrcode_url")
        // optInt yields 0 for a missing key, so 0 here can mean either absent or zero.
        this.thfQrcodeGenCount = jsonObject.optInt("thf_qrcode_gen_count")
        this.haveFreeminutes = jsonObject.optBoolean("have_freeminutes")
        this.freeMinutesTotal = jsonObject.optInt("freeminutes_total")
        this.freeMinutesBalance = jsonObject.optInt("freeminutes_balance")
        this.freeMinutesUnit = jsonObject.optNullableString("freeminutes_unit")
        this.accountAccountNo = jsonObject.optNullableString("account_account_no")

        this.entitlement = jsonObject.optNullableString("entitlement")
        // optJSONObject gives null when promo is missing or is not an object, which leaves promo
        // null.
        val promoJsonObject = jsonObject.optJSONObject("promo")
        promoJsonObject?.let {
            val bannerIcon = promoJsonObject.optNullableString("banner_icon")
            val bannerTitle = promoJsonObject.optNullableString("banner_title")
            val bannerTopRightIcon = promoJsonObject.optNullableString("banner_top_right_icon")
            val name = promoJsonObject.optNullableString("name")
            val period = promoJsonObject.optNullableString("period")
            val promoBackgroundImg = promoJsonObject.optNullableString("img")
            val promoIconTopRightCorner = promoJsonObject.optNullableString("icon_top_right_corner")
            val title = promoJsonObject.optNullableString("title")
            val desc = promoJsonObject.optNullableString("desc")

            // Arguments are passed by position, so their order must follow VoicePromo's
            // parameters.
            this.promo = VoicePromo(name, period, title, desc, promoBackgroundImg, promoIconTopRightCorner, bannerIcon, bannerTitle, bannerTopRightIcon)
        }
    }

    enum class ConnectionStatus {
        CONNECTED,
        DISCONNECTED,
        UNKNOWN,
    }

    enum class Category(val category: String){
        broadband("broadband"),
        voice("voice"),
        undefined("undefined"),
        broadband_astro("broadband_astro"),
        unknown("unknown")
    }

    enum class ServiceStatus(val serviceStatus: String) {
        active("active"),
        inactive("inactive"),
        `suspend`("suspend"),
        unknown("unknown")
    }

}
