/*
 * Callback that returns the wrapped activity's default view model factory, read from the activity
 * on each call.
 */
package com.melvonix.android.timeselfcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
