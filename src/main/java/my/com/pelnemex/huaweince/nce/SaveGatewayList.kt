package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import my.com.pelnemex.huaweince.nce.data.NCEGatewayInfo

suspend fun saveGatewayList(): Boolean {
    // Remove all local gateway list
    NCEWrapper.gatewayInfoList.clear()

    // Get gateway list from server
    val gatewayList = NCEWrapper.queryUserBindGateway()

    if (gatewayList.success && gatewayList.data != null) {
        for (gateway in gatewayList.data) {
            NCEWrapper.gatewayInfoList.add(NCEGatewayInfo(gateway))
        }
    } else {
        AppLog.e(NCEWrapper.TAG, "saveGatewayList: no gateway found")
        return false
    }

    // Returns true only when the query succeeds; on failure the list cleared above is left empty.
    return true
}
