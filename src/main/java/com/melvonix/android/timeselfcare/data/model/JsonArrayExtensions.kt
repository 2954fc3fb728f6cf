/*
 * Converts between string lists and org.json arrays: a null list yields null, a null array yields
 * an empty list.
 */
package com.melvonix.android.timeselfcare.data.model

import org.json.JSONArray

val List<String>?.optJsonArray: JSONArray?
    get() {
        val arr = JSONArray()
        if (this == null) return null
        this.forEach { arr.put(it)  }
        return  arr
    }

val JSONArray?.stringList: List<String>
    get() {
        val arr = this
        return (0..<(arr?.length() ?: 0)).mapNotNull { arr?.optString(it) }
    }
