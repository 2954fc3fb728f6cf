/*
 * Builds Firebase Performance traces by name and returns each wrapped in a TraceWrapper behind the
 * ITraceWrapper interface.
 */
package com.melvonix.android.timeselfcare.console.performance

import com.melvonix.android.timeselfcare.commonlib.utils.IPerformanceTraceBuilder
import com.melvonix.android.timeselfcare.commonlib.utils.ITraceWrapper
import com.google.firebase.perf.FirebasePerformance

public class PerformanceTraceBuilder : IPerformanceTraceBuilder {
    /**
     * A 130-character name keeps only its last 100 characters, so its first 30 are dropped.
     */
    override fun createTrace(traceName: String): ITraceWrapper {
        // Trace names are limited to 100 characters -> truncated
        val trace = FirebasePerformance.getInstance().newTrace(traceName.takeLast(100))
        return TraceWrapper(trace)
    }
}
