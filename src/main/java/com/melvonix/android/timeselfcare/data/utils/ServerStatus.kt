/*
 * Pairs a Status for staging with one for production, each carrying maintenance flags and texts
 * plus notice settings.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ServerStatus(
    val staging: Status,
    val production: Status
) {
    /**
     * Notice fields default to absent, hidden or empty when omitted.
     */
    class Status(
        var is_maintenance: Boolean,
        var maintenance_password: String?,
        val maintenance_text: String,
        val maintenance_title: String,
        var notice_message: String? = null,
        var notice_message_v2: String? = null,
        val show_notice: Boolean = false,
        var notice_message_href: List<NoticePopupContent> = emptyList(),
        var notice_auto_popup: NoticeAutoPopup? = null
    )
}
