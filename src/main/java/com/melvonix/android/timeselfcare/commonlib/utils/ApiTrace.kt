/*
 * An API-call trace, plus attribute key names for status and message.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

class ApiTrace(tracer: ITraceWrapper): PerformanceTrace(tracer) {
    companion object {
        const val STATUS = "status"
        const val MESSAGE = "msg"
    }
}
