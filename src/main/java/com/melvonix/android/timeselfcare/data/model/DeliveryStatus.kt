/*
 * Delivery state of a message, with a fixed English title and a localised title read from string
 * resources.
 */
package com.melvonix.android.timeselfcare.data.model

import android.content.Context

import com.melvonix.android.timeselfcare.R

enum class DeliveryStatus(val displayTitle: String) {
    SENDING("Sending"),
    SUCCESS("Delivered"),
    FAILED("Not Delivered"),
    UNDEFINED("Not Delivered");

    /**
     * FAILED and UNDEFINED share an English title but use separate resources. The when has no else
     * branch, so a new constant needs its own case here.
     */
    fun localisedDisplayTitle(context: Context): String {
        return when(this) {
            SENDING -> { context.getString(R.string.conversation_sending_status_sending) }
            SUCCESS -> { context.getString(R.string.conversation_sending_status_success) }
            FAILED -> { context.getString(R.string.conversation_sending_status_failed) }
            UNDEFINED -> { context.getString(R.string.conversation_sending_status_undefined) }
        }
    }
}
