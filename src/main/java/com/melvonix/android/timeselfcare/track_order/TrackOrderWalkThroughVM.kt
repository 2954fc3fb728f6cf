/*
 * Holds the walkthrough's current page number as observable state, starting at 1. Nothing in this
 * class changes it.
 */
package com.melvonix.android.timeselfcare.track_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TrackOrderWalkThroughVM(private val savedState: SavedStateHandle) : ViewModel(){

    var curPage = MutableLiveData<Int>(1)

    companion object {
        private const val TAG = "TrackOrderWalkThroughVM"
    }

}
