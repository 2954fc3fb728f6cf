/*
 * Minimal trace contract: start, stop, and attach string attributes.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

interface ITraceWrapper {
    fun startTrace()
    fun stopTrace()
    fun putAttribute(attr: String, value: String)
}
