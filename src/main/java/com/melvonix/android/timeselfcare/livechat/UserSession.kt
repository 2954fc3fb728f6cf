/*
 * Holds whether the chat user is a visitor, their id, and a changeable restore id.
 */
package com.melvonix.android.timeselfcare.livechat

data class UserSession(val isVisitor: Boolean, val userId: String?, var restoreId: String? = null)
