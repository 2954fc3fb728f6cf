/*
 * Hands out the host activity's default ViewModel factory for activity-scoped view models; invoke
 * only while attached, since requireActivity throws otherwise.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment)
        : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
