/*
 * Lazily supplies the host activity's ViewModelStore, so view models are shared at activity scope.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun Fragment.viewModelStoreProducer(): () -> ViewModelStore = {
    requireActivity().viewModelStore
}
