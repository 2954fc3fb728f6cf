/*
 * Forwards start, stop and attribute calls unchanged to one trace wrapper; callers start, add
 * attributes, then stop.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

open class PerformanceTrace(private val traceWrapper: ITraceWrapper) {

    fun start() {
        traceWrapper.startTrace()
    }

    fun stop() {
        traceWrapper.stopTrace()
    }

    fun putAttr(key: String, value: String) {
        traceWrapper.putAttribute(key, value)
    }
}
