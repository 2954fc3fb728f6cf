/*
 * Maps numeric server ids to base host URLs, using ids 0, 10 and 20.
 */
package com.melvonix.android.timeselfcare.data.utils

enum class BaseUrlServer(val id: Int, val endPoint: String) {
    DEV(10,  "https://new-selfcare-dev.provider.example"),
    STAG(20,  "https://new-selfcare-stg.provider.example"),
    PROD(0, "https://selfcare.provider.example"),
}
