/*
 * Fragment with no-argument factory whose GuestWifiVM is scoped to the host activity, so it shares
 * that instance with other fragments there.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class GuestWifiFragmentNotFound : Fragment() {
    private val guestWifiVM: GuestWifiVM by activityViewModels()

    companion object {
        private const val TAG = "GuestWifiFragmentNotFound"
        fun newInstance() = GuestWifiFragmentNotFound()
    }
}
