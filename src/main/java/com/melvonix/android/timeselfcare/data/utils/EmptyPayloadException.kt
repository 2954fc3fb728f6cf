/*
 * An exception carrying the fixed message "Empty Payload" and no cause.
 */
package com.melvonix.android.timeselfcare.data.utils

class EmptyPayloadException : Exception("Empty Payload")
