/*
 * Keeps an in-memory list of chat user sessions plus one current session, persisted through
 * AppPref, and tells the Freshchat SDK which user is active whenever a session is looked up.
 * getSessionById finds or creates a session under a Mutex and calls identifyUser, passing the
 * stored restore id when one exists. updateSession and setCurSession change state and then call
 * saveToStorage, which writes the list under the lock and the current session after releasing it.
 * getCurSession falls back to loadFromStorage when no current session is held, and that replaces
 * the whole list with the stored one.
 */
package com.melvonix.android.timeselfcare.livechat

import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.storage.AppPref
import com.freshchat.consumer.sdk.Freshchat
import kotlinx.coroutines.sync.Mutex

class FreshChatSessionContainer : IFreshChatSessionContainer {
	companion object {
		private const val TAG = "FreshChatSessionContainer"
	}

	private val mutexUserSessionList = Mutex()
	private val userSessionList: MutableList<UserSession> = mutableListOf()
	private var currentSession: UserSession? = null

	override suspend fun getSessionById(userId: String?): UserSession {
		// Mutex is not reentrant, so each branch unlocks before returning, and callers such as
		// updateSession take the lock again separately in saveToStorage.
		mutexUserSessionList.lock()
		var session = userSessionList.find { it.userId == userId }
		if (session == null) {
			// A new session has no restore id yet, so identifyUser gets null; a null userId
			// matches an existing entry whose userId is also null.
			val newSession = UserSession(false, userId)
			userSessionList.add(newSession)
			mutexUserSessionList.unlock()
			AppLog.d(TAG, "getSessionById : session not found: new session:${session}")
			Freshchat.getInstance(AppContext.instance).identifyUser(userId, null)
			session = newSession
		} else {
			AppLog.d(TAG, "getSessionById : session found: ${session}")
			if (session.restoreId != null) {
				AppLog.i(TAG, "getSessionById: has restore id -> set userId : $userId, restoreId:${session.restoreId}");
				Freshchat.getInstance(AppContext.instance).identifyUser(session.userId, session.restoreId);
			} else {
				AppLog.i(TAG,"getSessionById: no restore id -> set user id  [$userId]")
				Freshchat.getInstance(AppContext.instance).identifyUser(session.userId, null);
			}
			mutexUserSessionList.unlock()
		}
		return session
	}

	override suspend fun updateSession(userId: String?, restoreId: String?) {
		val session = getSessionById(userId)
		AppLog.d(TAG, "updateSession : update session: ${session} -> userId:$userId, restoreId:${restoreId}")
		// This is the same object held in the list, so setting restoreId here also changes the
		// listed entry that saveToStorage writes next.
		session.restoreId = restoreId
		currentSession = session
		saveToStorage()
	}

	override suspend fun loadFromStorage() {
		mutexUserSessionList.lock()
		userSessionList.clear()
		userSessionList.addAll(AppPref.getFreshChatSessionList())
		currentSession = AppPref.getFreshChatCurSession()
		AppLog.d(TAG, "loadFromStorage : \n\tsessionList:${userSessionList}\n\tcurrentSession:${currentSession}")
		mutexUserSessionList.unlock()
	}

	override suspend fun saveToStorage() {
		mutexUserSessionList.lock()
		AppLog.d(TAG, "saveToStorage : save userSessionList: ${userSessionList}")
		AppPref.setFreshChatSessionList(userSessionList)
		mutexUserSessionList.unlock()
		// Failures writing the current session are logged and swallowed; a null current session
		// leaves the stored one untouched.
		try {
			currentSession?.let {
				AppPref.setFreshChatCurSession(it)
			}
		} catch (e: Exception) {
			AppLog.e(TAG, "saveToStorage: Exception-cause[${e.cause}] msg[${e.message}]")
			AppLog.ex(TAG, e)
		}
	}

	override suspend fun getCurSession(): UserSession? {
		if (currentSession == null) {
			loadFromStorage()
		}
		return currentSession
	}

	override suspend fun setCurSession(userSession: UserSession?) {
		AppLog.i(TAG, "setCurSession: $userSession ")
		currentSession = userSession
		saveToStorage()
	}
}
