/*
 * Loads the access points for the current device on the IO dispatcher and posts them to LiveData
 * for observers. It keeps curDevId in SavedStateHandle so that it survives recreation.
 */
package com.melvonix.android.timeselfcare.nce.devins

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class DevInsVM(
    private val savedState: SavedStateHandle
): ViewModel() {
    val liveAction = MutableLiveData<Action>()
    val apList = MutableLiveData<List<ConnectedDevice>>()

    /**
     * Id of the current device.
     */
    lateinit var curDevId: String

    /**
     * Load the list of Access Point from NCE.
     */
    fun loadApList(): Job = viewModelScope.launch(Dispatchers.IO) {
        // This throws if curDevId has not been set or restored yet.
        val response = NCEWrapper.getConnectedDevices(curDevId)
        if (response.success) {
            val aps = response.data?.filter {
                it.devInfo.isAp
            }?.toMutableList()
            // postValue is used because this code runs off the main thread.
            apList.postValue(aps)
        }
        else apList.postValue(arrayListOf())
    }

    fun saveState() {
        // The save is skipped while curDevId is unset, since reading it would throw.
        if (this::curDevId.isInitialized) savedState.set("curDevId", curDevId)
    }

    fun loadState() {
        // A missing key leaves curDevId as an empty string.
        curDevId = savedState["curDevId"]?: ""
    }
}
