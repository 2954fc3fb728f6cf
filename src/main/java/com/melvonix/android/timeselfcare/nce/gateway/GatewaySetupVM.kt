/*
 * Holds gateway-setup state shared between screens as LiveData, which observers watch for
 * connection progress, Wi-Fi name and bind result, plus the gateway picked from a search.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

class GatewaySetupVM : ViewModel() {
    enum class ConnState {
        Unknown, NotConnected, SearchGateway, GatewayFound, GatewayHasFamily, GatewayNotFound, AccountVsDeviceNotMatch,
        BindGateway, BindSuccess, BindFailed
    }
    val isFirstTimeUseNce = MutableLiveData<Boolean>()
    /**
     * Starts at Unknown so observers get a value as soon as they subscribe.
     */
    val connState = MutableLiveData(ConnState.Unknown)
    val wifiName = MutableLiveData<String>()
    var selectedGateway: NCESearchedUserGateway? = null
    var isBindGatewaySuccess = MutableLiveData<Boolean>()
}
