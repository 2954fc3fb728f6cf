/*
 * Builds a lambda that yields the given extras, or the host activity's default creation extras
 * when no producer is given.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun Fragment.viewModelExtrasProducer(
    extrasProducer: (() -> CreationExtras)?
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
