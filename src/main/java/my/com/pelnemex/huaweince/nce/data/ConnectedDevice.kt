package my.com.pelnemex.huaweince.nce.data

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice

/**
 * A class represent device connected to the gateway.
 *
 * @property devInfo LanDevice object returned from the SDK
 * @property devType DeviceTypeInfo object returned from the SDK
 *
 */

data class ConnectedDevice(val devInfo: LanDevice) {
    /**
     * Declared outside the constructor, so the data class equals, hashCode and toString ignore it.
     * Stays null until assigned.
     */
    var devType: DeviceTypeInfo? = null

    /**
     * Trust and link state of the device; getConnectedDevices marks every device it loads as
     * TRUST and LINKED. Null until set.
     */
    var trust: String? = null
    var block: String? = null

    companion object {
        const val TRUST = "TRUST"
        const val LINKED = "LINKED"
    }

    /**
     * Logs every listed LanDevice field, including ip and mac, through AppLog at debug level.
     */
    fun debugPrintDevInfo() {
        AppLog.d("ConnectedDevice", "debugPrintDevInfo: " +
                "\nname=${devInfo.name }" +
                "\nspeedupState=${devInfo.speedupState }" +
                "\nip=${devInfo.ip }" +
                "\nmac=${devInfo.mac }" +
                "\nconnectInterface=${devInfo.connectInterface}" +
                "\npowerLevel=${devInfo.powerLevel}" +
                "\nonLineTime=${devInfo.onlineTime}" +
                "\napMac=${devInfo.apMac}" +
                "\nupSpeed=${devInfo.upSpeed}" +
                "\ndownSpeed=${devInfo.downSpeed}" +
                "\nisBlackList=${devInfo.isBlackList}" +
                "\nupLimitSpeed=${devInfo.upLimitSpeed}" +
                "\ndownLimitSpeed=${devInfo.downLimitSpeed}" +
                "\ndownLinkNegotiationRate=${devInfo.downLinkNegotiationRate}" +
                "\nupLinkNegotiationRate=${devInfo.upLinkNegotiationRate}" +
                "\nisAP=${devInfo.isAp}" +
                "\nlastOnlineTime=${devInfo.lastOnlineTime}" +
                "\nlanMac=${devInfo.lanMac}" +
                "\nblackCause=${devInfo.blackCause}" +
                "\nantennaNumber=${devInfo.antennaNumber}")
    }
}
