/*
 * Shows a toast saying live chat is not supported in staging, using the given context.
 */
package com.melvonix.android.timeselfcare.livechat

import android.content.Context

import com.melvonix.android.timeselfcare.Util

suspend fun showConversationsOffline(context: Context) {
    Util.simpleToast(context, "Live Chat feature not support in staging")
}
