/*
 * Declares a suspending callback for session timeouts that returns a Boolean result.
 */
package my.com.pelnemex.huaweince.nce

interface ISessionTimeoutHandler {
    suspend fun onSessionTimeout(): Boolean
}
