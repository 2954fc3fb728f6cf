/*
 * Callback that returns the wrapped activity's view model store, read on each invocation.
 */
package com.melvonix.android.timeselfcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
