/*
 * Models the Huawei device check, carrying an optional update date alongside status and message.
 */
package com.melvonix.android.timeselfcare.data.utils

import java.util.Locale

data class ResIsUsingHuaweiDevice(
    override  val status: String,
    override val message: String?,
    val update_date: String?
): IResBase {
    /**
     * Locale.ROOT keeps the case mapping fixed, so "YES" matches on any device locale.
     */
    val success get() = status.lowercase(Locale.ROOT) == "yes"
}
