/*
 * Returns the host activity's default ViewModel factory, so a fragment can build activity-scoped
 * ViewModels; this needs an attached activity.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
