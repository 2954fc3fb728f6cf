/*
 * Factory that creates a named trace wrapper for performance measurement.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

interface IPerformanceTraceBuilder {
    fun createTrace(traceName: String): ITraceWrapper
}
