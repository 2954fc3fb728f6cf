package com.melvonix.android.timeselfcare.remoteconfig

import androidx.annotation.Keep

// json model for app_init
@Keep
data class AppInit (
    val version: Versions
)
