/*
 * Pairs a notice description with its link string as one value object.
 */
package com.melvonix.android.timeselfcare.data.utils

data class NoticePopupContent(val desc: String, val href: String)
