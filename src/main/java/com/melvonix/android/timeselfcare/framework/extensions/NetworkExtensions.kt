package com.melvonix.android.timeselfcare.framework.extensions

import android.content.Context
import android.net.ConnectivityManager
import com.melvonix.android.timeselfcare.framework.ConnectivityState

fun Context.getCurrentNetworkState(): ConnectivityState {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    // A missing or non-ConnectivityManager service is reported as NONE.
    if (cm != null) {
        return try {
            val type = cm.activeNetworkInfo?.type
            // A null type (no active network) gives NONE, as do an exception and a missing
            // service. Any other type falls to MOBILE.
            when (type) {
                null -> ConnectivityState.NONE
                ConnectivityManager.TYPE_WIFI -> ConnectivityState.WIFI
                ConnectivityManager.TYPE_MOBILE -> ConnectivityState.MOBILE
                else -> ConnectivityState.MOBILE
            }
        } catch (e: Exception) {
            ConnectivityState.NONE
        }
    } else {
        return ConnectivityState.NONE
    }

}
