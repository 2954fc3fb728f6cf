/*
 * Holds the parental-control template screen's state for creating or editing a template: the
 * current device id, the template being edited, the attached template, the connected devices and
 * LiveData for the input step, page mode, pending action and an edited flag. saveState and
 * loadState copy the device id and template into the SavedStateHandle and back. The template is
 * stored as a Gson JSON string. loadState restores the device id and, when a JSON string was
 * saved, the template.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.gson.Gson
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate

import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlTemplateVM(private val savedState: SavedStateHandle): ViewModel() {
    companion object {
        private const val TAG = "ParentalControlTemplateVM"
    }

    lateinit var curDevId: String
    lateinit var parentalControlTemplate: ParentalControlTemplate
    var attachParentControlTemplate: AttachParentControlTemplate?= null
    var connectedDeviceList: List<ConnectedDevice>? = null

    enum class StateFlow(val value: Int) {
        None(0),            // initial state
        InputProfile(1),
        InputDevices(2),
        InputInternetAccessPeriod(3),
        InputBlockWebSite(4),
        All(5);

        companion object {
            /**
             * Uses first, so a value that matches no entry throws NoSuchElementException instead
             * of returning null.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }
    val stateFlow = MutableLiveData(StateFlow.None)
    val liveAction = MutableLiveData<Action>()
    val pageMode = MutableLiveData(ParentalControlTemplateFragment.PageMode.Create)
    val editModeHasChanged = MutableLiveData(false)

    fun saveState() {
        // curDevId is lateinit, so calling this before it has been assigned throws
        // UninitializedPropertyAccessException.
        savedState["curDevId"] = curDevId

        // The template is saved only once assigned; otherwise its key is left as it was.
        if (this::parentalControlTemplate.isInitialized) {
            savedState["parentalControlTemplate"] = Gson().toJson(parentalControlTemplate)
        }
    }

    fun loadState() {
        // A missing key gives an empty string, so curDevId is always initialized after this call.
        curDevId = savedState["curDevId"] ?: ""
        val templateJson = savedState.get<String>("parentalControlTemplate")
        if (templateJson != null) {
            try {
                parentalControlTemplate = Gson().fromJson(
                    templateJson,
                    ParentalControlTemplate::class.java
                )
            } catch (e: Exception) {
                AppLog.ex(TAG, e)
            }
        }

    }
}
