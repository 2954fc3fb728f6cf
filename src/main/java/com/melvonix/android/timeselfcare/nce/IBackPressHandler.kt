/*
 * A single Boolean query; BackPressHandlerAlwaysFalse implements it by always returning false.
 */
package com.melvonix.android.timeselfcare.nce

interface IBackPressHandler {
    fun isHandledBackPressed(): Boolean
}
