/*
 * Maps numeric server ids to relay endpoint URLs, and fromInt looks an entry up by its id.
 */
package com.melvonix.android.timeselfcare.data.utils

enum class ApiServer(val id: Int, val endPoint: String) {
    RELAY2(1, "https://selfcareapp.provider.example/selfcareapi/relay2.php"),

    PROD(0, "https://selfcareapp.provider.example/selfcareapi/relay.php"),
    DEV(10,  "https://new-selfcare-dev.provider.example/selfcareapi/relay.php"),
    STAG(20,  "https://new-selfcare-stg.provider.example/selfcareapi/relay.php");

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the id; for example, fromInt(5) throws.
         */
        fun fromInt(value: Int) = ApiServer.values().first { it.id == value }
    }
}
