/*
 * Has the same status and response fields as ResGetPppoeInfo, but no payload.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetPppoeInfoBase(
    val status: String,
    val response: Int
)
