/*
 * Holds a live chat status reply as three required, non-null strings.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResLiveChatStatus(
    val status: String,
    val live_chat_status: String,
    val next_scheduled_time: String
)
