/*
 * Loads a gateway's LAN devices, tags each with a device type and resumes cont exactly once on
 * every path. The list query runs first, and a failure or null data ends the call early.
 * NCEWrapper.deviceTypeMap is a shared MAC-keyed cache. Unseen MACs get a null placeholder, then
 * entries are overwritten from the manufacturing query and copied onto each device. The list is
 * then saved in NCEWrapper.connectedDevices.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal suspend fun loadConnectedDevices(
    devId: String,
    cont: Continuation<NCEResponse<List<ConnectedDevice>?>>
) {
    val nceResponse = NCEWrapper.queryLanDeviceListEx(devId)
    if (!nceResponse.success) {
        cont.resume(NCEResponse(false, null, nceResponse.error))
        return
    }
    // Null data resumes with success true and null data, not as a failure, and skips the type
    // lookup.
    nceResponse.data?.map { it.devInfo.mac } ?: run {
        cont.resume(NCEResponse(true, null, nceResponse.error))
        return
    }
    val list = nceResponse.data?.map { it.devInfo.mac }
    list?.filter { NCEWrapper.deviceTypeMap.keys.contains(it).not() }
        ?.forEachIndexed { i, s ->
            AppLog.d(NCEWrapper.TAG, "getConnectedDevices: uncheck:[$i] $s")
        }
    // MACs without a known device type get a null entry
    list?.filter { NCEWrapper.deviceTypeMap.keys.contains(it).not() }
        ?.map { it to null }?.toMap()?.also {
        NCEWrapper.deviceTypeMap.putAll(it)
    }
    NCEWrapper.deviceTypeMap.forEach {
        AppLog.d(NCEWrapper.TAG, "getConnectedDevices: ${it.key} to ${it.value?.deviceType}")
    }
    // If the manufacturing query fails, the map is left as is, so newly seen MACs keep a null
    // devType.
    val respMfg = NCEWrapper.queryLanDeviceManufacturingInfoList(devId, list ?: emptyList())
    if (respMfg.success) {
        respMfg.data?.forEach {
            NCEWrapper.deviceTypeMap[it.mac] = it
        }
    }
    nceResponse.data?.forEach {
        it.devType = NCEWrapper.deviceTypeMap[it.devInfo.mac]
    }
    // This shared field is only replaced on the full success path; the early returns leave the
    // previous list in place.
    NCEWrapper.connectedDevices = nceResponse.data
    cont.resume(NCEResponse(true, nceResponse.data, nceResponse.error))
}
