/*
 * Adds manufacturing information to connected devices and returns them. It queries NCEWrapper for
 * the given MAC addresses and stores each result as devType on the devMap entry with the same mac.
 */
package my.com.pelnemex.huaweince.nce

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class BlackListHandleCoroutine(private val dev: String,
                                        private val macList: List<String>,
                                        private val cont: Continuation<NCEResponse<List<ConnectedDevice>>>,
                                        private val list: List<ConnectedDevice>,
                                        private val devMap: Map<String, ConnectedDevice>) {

    suspend fun run() {
        val queryLanDeviceManufacturingInfoListRes = NCEWrapper.queryLanDeviceManufacturingInfoList(dev, macList)
        // A failed query is not reported: cont still resumes as success with the devices
        // unchanged. Results whose mac has no devMap entry are skipped.
        if (queryLanDeviceManufacturingInfoListRes.success) {
            queryLanDeviceManufacturingInfoListRes.data?.forEach { it ->
                devMap[it.mac]?.apply {
                    this.devType = it
                }
            }
        }
        cont.resume(NCEResponse(true, list.toMutableList(), null))
    }
}
