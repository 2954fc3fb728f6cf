/*
 * Marks the session timed out unless a set handler's onSessionTimeout returns true.
 */
package my.com.pelnemex.huaweince.nce

internal suspend fun NCEWrapper.setSessionTimeoutCoroutine() {
    sessionTimeoutHandler?.let {

        isSessionTimeout = !it.onSessionTimeout()
    } ?: run {
        isSessionTimeout = true
    }
}
