/*
 * Behaves exactly like ActivityExtrasProducer: the caller's extras come first, and the host
 * activity's default extras are used otherwise.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducerAlt(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
)
        : () -> CreationExtras {
        override fun invoke(): CreationExtras {
                val custom = extrasProducer?.invoke()
                // requireActivity throws IllegalStateException when no activity is attached, so
                // invoke only while the fragment is attached.
                return custom ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
}
