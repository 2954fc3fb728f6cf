/*
 * An exception whose message is always "Session Id Missing"; it takes no arguments.
 */
package com.melvonix.android.timeselfcare.data.utils

class SessionIdNotFoundException : Exception("Session Id Missing")
