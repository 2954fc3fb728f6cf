/*
 * Builds API traces from a builder set at startup, returning null when none is set or creation
 * throws.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

object PerformanceTraceManager {
    var builder: IPerformanceTraceBuilder? = null

    @JvmStatic
    fun newApiTrace(action: String) : ApiTrace? {
        try {
            // Each trace is named API; the action becomes an attribute.
            val traceWrapper = builder?.createTrace("API")
            traceWrapper?.also {
                it.putAttribute("action", action)
                return ApiTrace(traceWrapper)
            }
        } catch (e: Exception) {
        }
        return null
    }
}
