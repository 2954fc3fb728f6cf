/*
 * Stores a restore id on the current session, if there is one.
 */
package com.melvonix.android.timeselfcare.livechat

suspend fun updateRestoreIdAsync(restoreId: String?) {
    FreshChatHelper.getCurSession()?.let { FreshChatHelper.updateSession(it.userId, restoreId) }
}
