/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity runs only when
 * invoked.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun Fragment.viewModelFactoryProducer(): () -> ViewModelProvider.Factory = {
    requireActivity().defaultViewModelProviderFactory
}
