/*
 * Each call returns the default ViewModel factory of the activity hosting the given fragment, and
 * fails if the fragment is not attached.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory;
    }
}
