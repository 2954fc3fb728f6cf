/*
 * Carries a popup type string and an optional URL that may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class PopupContent(val url: String?, val type: String)
