/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.melvonix.android.timeselfcare

internal object EmptyOnStartAction : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing.
    }
}
