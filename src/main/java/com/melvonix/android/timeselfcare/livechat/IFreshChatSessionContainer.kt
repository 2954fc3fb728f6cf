/*
 * Suspending contract for the chat session store: lookup by user, restore-id updates, storage load
 * and save, and current-session access.
 */
package com.melvonix.android.timeselfcare.livechat

interface IFreshChatSessionContainer {
	suspend fun getSessionById(userId: String?): UserSession
	suspend fun updateSession(userId: String?, restoreId: String?)
	suspend fun loadFromStorage()
	suspend fun saveToStorage()

	suspend fun getCurSession(): UserSession?
	suspend fun setCurSession(userSession: UserSession?)
}
