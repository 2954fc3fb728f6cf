/*
 * Groups a PPPoE service ID, username and password, each of which may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class PppoePayload(val serviceId: String?, val username: String?, val password: String?)
