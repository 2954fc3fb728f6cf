/*
 * Blacklists each device in connDevList, in list order, on the gateway devId and folds the results
 * into one response whose success and data are true only if every device succeeded.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEResponse

suspend fun addDeviceToBlackListBatch(connDevList: List<ConnectedDevice>, devId: String): NCEResponse<Boolean> {
    var result = true
    var error : ActionException? = null
    for (device: ConnectedDevice in connDevList) {
        val res = NCEWrapper.addDeviceToBlackList(devId, device.devInfo)
        // A failure does not stop the loop, and an empty list returns true with no error.
        result = result && res.success
        // keep the error of the most recent failed device
        if (!res.success) error = res.error
    }
    return NCEResponse(result, result, error)
}
