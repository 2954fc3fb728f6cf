/*
 * Forwards start, stop and attribute calls to a single Firebase Performance Trace, clipping
 * attribute names and values to the length limits stated below.
 */
package com.melvonix.android.timeselfcare.console.performance

import com.melvonix.android.timeselfcare.commonlib.utils.ITraceWrapper
import com.google.firebase.perf.metrics.Trace

class TraceWrapper(
    private val trace: Trace
) : ITraceWrapper {
    override fun startTrace() {
        trace.start()
    }

    override fun stopTrace() {
        trace.stop()
    }

    /**
     * Names keep their last 40 characters, but values keep their first 100.
     */
    override fun putAttribute(attr: String, value: String) {
        // Attribute names are limited to 40 characters, attribute values to 100 characters.
        trace.putAttribute(attr.takeLast(40), value.take(100))
    }
}
