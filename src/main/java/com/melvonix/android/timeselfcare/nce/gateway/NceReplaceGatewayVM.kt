/*
 * Holds gateway-replacement state shared between screens: the device being replaced, the chosen
 * search result, the BSSID, and LiveData for connection progress, Wi-Fi name and the replace
 * result.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

class NceReplaceGatewayVM : ViewModel() {
    enum class ConnState {
        Unknown, NotConnected, SearchGateway, GatewayFound, GatewayHasFamily, GatewayNotFound, AccountVsDeviceNotMatch,
        ReplaceGateway, ReplaceSuccess, ReplaceFailed
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var devId: String
    var isReplaceSelf = false
    var userBindedGateWay: UserBindedGateway? = null
    val connState = MutableLiveData(ConnState.Unknown)
    val wifiName = MutableLiveData<String>()
    var selectedNceSearchedGateway: NCESearchedUserGateway? = null
    var bssid: String? = null
    val isReplaceSuccess = MutableLiveData<Boolean>()
}
