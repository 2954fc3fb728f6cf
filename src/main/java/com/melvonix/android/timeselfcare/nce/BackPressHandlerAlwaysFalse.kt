/*
 * Implements IBackPressHandler so a back press is never reported as handled.
 */
package com.melvonix.android.timeselfcare.nce

class BackPressHandlerAlwaysFalse: IBackPressHandler {
    override fun isHandledBackPressed(): Boolean {
        return false
    }
}
