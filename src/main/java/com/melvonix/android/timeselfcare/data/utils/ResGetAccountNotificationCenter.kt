/*
 * Models a notification-center response: status, optional message, and optional data with a
 * nullable new flag and activity items keyed by string.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetAccountNotificationCenter(
    override val status: String,
    override val message: String?,
    val data: NotificationCenterData?
) : IResBase {
    data class NotificationCenterData(
        val got_new: Boolean?,
        val notification_center: Map<String, ActivityItem>
    )

    data class ActivityItem(
        val id: String,
        val activity: String,
        val line1: String?,
        val line2: String?,
        val status: String?,
        val target_object_id: String?,
        val is_new: Boolean = false,
        var url: String? = null,
        var title: String? = null
    )
}
