/*
 * Not an IResBase: pairs a string status and Int response with an optional PppoePayload.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetPppoeInfo(
    val status: String,
    val response: Int,
    val message: PppoePayload?
)
