/*
 * Pairs registering a result listener on a FragmentManager, for a request key and lifecycle owner,
 * with the callback that receives each Bundle.
 */
package com.melvonix.android.timeselfcare.nce

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface IFragmentResultListenerHelper {
    fun setListener(fm:FragmentManager, reqCode:String, lifecyclerOwner:LifecycleOwner)
    fun onFragmentResult(reqKey: String, bundle: Bundle)
}
