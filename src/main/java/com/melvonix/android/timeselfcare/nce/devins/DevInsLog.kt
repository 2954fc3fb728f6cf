/*
 * Holds one log entry; its timestamp is set at creation and is left out of equals and copy.
 */
package com.melvonix.android.timeselfcare.nce.devins

data class DevInsLog(
    val header: String,
    val desc: String?
) {
    val timestamp = System.currentTimeMillis()
}
