/*
 * Holds the blacklist screen's state for one gateway, identified by curDevId. It loads the current
 * blacklist and the connected devices off the main thread into LiveData, and sends the user's
 * toggles back as batch requests. changedDeviceList collects the toggled MACs, and updateBlackList
 * reads it together with connectedDeviceList. curDevId must be assigned, directly or through
 * loadState, before any network method runs.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class BlacklistVM(private val savedState: SavedStateHandle): ViewModel() {
    companion object{
        private const val TAG = "BlacklistVM"
    }

    /**
     * Must be set before any load or update call, because reading it while uninitialized throws.
     */
    lateinit var curDevId:String

    val liveAction = MutableLiveData<Action>()

    val blacklistList = MutableLiveData<MutableList<ConnectedDevice>>()
    val connectedDeviceList = MutableLiveData<List<ConnectedDevice>>()
    /**
     * MACs of devices whose blacklist flag the user has changed; it starts empty and is matched
     * against devInfo.mac.
     */
    val changedDeviceList = MutableLiveData<MutableSet<String>>(mutableSetOf())


    fun loadBlacklistList() = viewModelScope.launch(Dispatchers.IO) {
        NCEWrapper.getBlackList(curDevId).apply {
            if(success)
                // On success with null data this posts null, not an empty list.
                blacklistList.postValue(data?.toMutableList())
            else
                blacklistList.postValue(mutableListOf())
        }
    }

    fun loadDeviceForBlacklist()  = viewModelScope.launch(Dispatchers.IO) {
         NCEWrapper.getConnectedDevices(curDevId).apply {
             if(success)
                 // Access points are dropped, so only client devices can be offered for blocking.
                 connectedDeviceList.postValue(data?.filterNot { it.devInfo.isAp } ?: listOf())
             else
                connectedDeviceList.postValue(listOf())
        }
    }

    suspend fun updateBlackList():Pair<Boolean, ActionException?> {
        var success = false
        var errObj:ActionException? = null

        // Both lists are taken from the current state before any request is sent
        val devsList = connectedDeviceList.value?.filter { changedDeviceList.value?.contains(it.devInfo.mac) == true
                && it.devInfo.isBlackList }?.map { it.devInfo }

        val devList = connectedDeviceList.value?.filter { changedDeviceList.value?.contains(it.devInfo.mac) == true
                && !it.devInfo.isBlackList }?.map { it.devInfo }

        // Devices now flagged are sent with true and the other changed ones with false. success
        // becomes true if either batch succeeds, and errObj keeps the later error, so a second
        // failure replaces the first.
        devsList?.also {
           NCEWrapper.setDevicesToBlackListBatch(curDevId, it, true).apply {
               if(this.success)
                success = true
               error?.let { errObj = it}
            }
        }

        devList?.also {
            NCEWrapper.setDevicesToBlackListBatch(curDevId, it, false).apply {
                if(this.success)
                    success = true
                error?.let { errObj = it}
            }
        }

        return success to errObj
    }

    suspend fun removeBlacklist(lanDevice: LanDevice) {
        NCEWrapper.deleteDeviceFromBlackList(curDevId, lanDevice).apply {
            if(success)
                liveAction.postValue(Action("ActionBlacklist", mapOf("op" to "deleted")))
        }
    }

    fun saveState() {
        if(::curDevId.isInitialized) {
            savedState["curDevId"] = curDevId
        }
    }

    fun loadState() {
        // Falls back to an empty id when nothing was saved.
        curDevId = savedState.get<String>("curDevId") ?: ""
    }
}
