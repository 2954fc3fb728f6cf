/*
 * Forwards a session timeout to NCEWrapper's registered handler, if any.
 */
package my.com.pelnemex.huaweince.nce

internal suspend fun handleSessionTimeout() {
    NCEWrapper.sessionTimeoutHandler?.onSessionTimeout()
}
