/*
 * Takes a snapshot of a WifiInfo when constructed and pairs it with a measured latency, then rates
 * the connection on a 0 to 100 scale. Three sub-scores map link speed, signal strength and latency
 * through piecewise linear bands, and getFinalScore blends them using the weights in the companion
 * object. The link speed bands depend on radioType, which is derived from frequency, so devices
 * that report no frequency are scored on the 2.4 GHz scale. The weights are mutable companion
 * fields, so changing one affects the final score of every instance.
 */
package com.melvonix.android.timeselfcare.nce.data

import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.os.Build

import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType

class WifiQuality(wifiInfo: WifiInfo, val latency: Int) {
    var supplicantState: SupplicantState? = wifiInfo.supplicantState
    val ssid: String = wifiInfo.ssid
    val rssi: Int = wifiInfo.rssi
    val linkSpeed: Int = wifiInfo.linkSpeed

    /**
     * WifiInfo.frequency exists only from Lollipop, so older devices get null here.
     */
    val frequency: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) wifiInfo.frequency else null

    private val ip: Int = wifiInfo.ipAddress

    val radioType: RadioType?
        get() {
            frequency?.let {
                // Frequencies from 2401 to 2499 MHz give G2P4 and 4901 to 5899 MHz give G5;
                // anything else, or a null frequency, gives null.
                if (it in 2401 until 2500) {
                    return RadioType.G2P4
                } else if (it in 4901 until 5900) {
                    return RadioType.G5
                }
            }
            return null
        }

    /**
     * The stored int keeps the first octet in its lowest byte, so masking upward prints the octets
     * in order, e.g. 0x0100A8C0 becomes 192.168.0.1.
     */
    val ipAddress: String
        get() = String.format(
            "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )

    /**
     * Returns the link speed score from 0 to 100, using a wider scale
     * when the radio is not 2.4 GHz.
     */
    fun getLinkSpeedScore(): Float {
        var score = 0f

        val radioType = radioType
        // if 5G
        if (radioType != null && radioType != RadioType.G2P4 ) {
            if (linkSpeed > 1024) {
                score = 100f
            } else if (linkSpeed > 886) {
                score = 90f + ((linkSpeed - 886.0f) * 10.0f / 138.0f) // 90-100
            } else if (linkSpeed > 443) {
                score = 60f + ((linkSpeed - 443.0f) * 30.0f / 443.0f) // 60-90
            } else if (linkSpeed > 100) {
                score = 30f + ((linkSpeed - 100f) * 30f / 343f)
            }
        }
        else {
            // For example, 100 Mbps scores 60 + 28 × 30 / 78 ≈ 70.8; speeds of 30 or less keep the
            // score at 0.
            if (linkSpeed > 300) {
                score = 100f
            } else if (linkSpeed > 150) {
                score = 90f + ((linkSpeed - 150.0f) * 10.0f / 150.0f) // 90-100
            } else if (linkSpeed > 72) {
                score = 60f + ((linkSpeed - 72.0f) * 30f / 78f) // 60-90
            } else if (linkSpeed > 30) {
                score = 30f + ((linkSpeed - 30f) * 30f / 42f)
            }
        }

        return score
    }

    /**
     * Returns the rssi score from 0 to 100; rssi at or below -90 scores 0.
     */
    fun getRssiScore(): Float {
        var score = 0f
        // For example, -70 dBm lands in the second band: 70 + 6 × 20 / 9 ≈ 83.3.
        if (rssi > -67) {
            // 0 -> 100, -67 -> 90
            score = 90f + ((rssi + 67.0f) * 10.0f / 67.0f)
        } else if (rssi > -76) {
            // -76 -> 70, -67 -> 90
            score = 70f + ((rssi + 76f) * 20f / 9f)
        } else if (rssi > -80) {
            // -80 -> 20, -76 -> 40
            score = 20f + ((rssi + 80f) * 50f / 10f)
        } else if (rssi > -90) {
            // 0 to 20
            score = ((rssi + 90f) * 20f / 10f)
        }

        return score
    }

    /**
     * Latency < 20ms -> 100-80 (decrease)
    20ms <= latency <= 100 => 80-60 (decrease)
    100<= latency <=300 => 60 to 30 (decrease)
    latency > 300 - 0 score
     */
    fun getLatencyScore(): Float {
        var score: Float

        // For example, 50 ms gives 60 + (-50) × 20 / -80 = 72.5, and 200 ms gives 30 + (-100) × 30
        // / -200 = 45.
        if (latency < 20) {
            // 0 -> 100, 20 => 80
            score = 80f + (latency - 20f) * 20f / -20f
        } else if (latency < 100) {
            // 20->80, 100 => 60
            score = 60f + (latency - 100f) * 20f / -80f
        } else if (latency <= 300) {
            // 100 -> 60, 300 -> 30
            score = 30f + (latency - 300f) * 30f / -200f
        } else {
            // latency > 300, score 0
            score = 0f
        }

        return score
    }

    /**
     * With the default weights summing to 1.0, the result stays within 0 to 100; scores of 70,
     * 83.3 and 72.5 blend to 21 + 25 + 29 = 75.
     */
    fun getFinalScore(): Float {
        return (getLinkSpeedScore() * LinkSpeedWeightage) +
                (getRssiScore() * RssiWeightage) +
                (getLatencyScore() * LatencyWeightage)
    }

    companion object {
        // WIFI Quality
        var LinkSpeedWeightage = 0.3f
        var RssiWeightage = 0.3f
        var LatencyWeightage = 0.4f
        var Host = "www.google.com"
    }
}
