package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo

/***
 * An object to hold NCE Gateway information from Huawei NCE SDK [GatewayInfo] & [SystemInfo]
 * @property info A GatewayInfo object returned by Huawei SDK
 * @property systemInfo A SystemInfo object returned by Huawei SDK
 */
data class NCEGatewayInfo(val info: GatewayInfo) {
    /**
     * Outside the constructor, so it is left out of equality and stays null until assigned.
     */
    var systemInfo: SystemInfo? = null
}
