/*
 * Same as ActivityViewModelStoreProducer: gives the host activity's ViewModelStore, so stored view
 * models are activity-scoped rather than fragment-scoped.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducerAlt(private val fragment: Fragment)
        : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
