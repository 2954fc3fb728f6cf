/*
 * Keeps the parental-control list screen's state: the attached templates, a pending action, a flag
 * for the no-gateway guide and the current device id. Only the device id is saved to and restored
 * from the SavedStateHandle.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate

import my.com.pelnemex.huaweince.nce.Action

class ParentalControlVM(private val savedState: SavedStateHandle) : ViewModel() {

    var parentalControlTemplateList = MutableLiveData<List<AttachParentControlTemplate>>()
    var liveAction = MutableLiveData<Action>()
    val guideIsNoGateawy = MutableLiveData(false)

    lateinit var curDevId: String
    fun saveState() {
        // Throws UninitializedPropertyAccessException if curDevId was never assigned.
        savedState["curDevId"] = curDevId
    }

    fun loadState() {
        // A missing key gives an empty string.
        curDevId = savedState["curDevId"] ?: ""
    }
}
