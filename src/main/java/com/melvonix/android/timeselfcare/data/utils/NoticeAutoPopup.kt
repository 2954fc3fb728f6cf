/*
 * Holds a notice description together with an integer version, compared by value.
 */
package com.melvonix.android.timeselfcare.data.utils

data class NoticeAutoPopup(val desc: String, val ver: Int)
