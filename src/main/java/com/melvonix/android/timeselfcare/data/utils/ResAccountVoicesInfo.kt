/*
 * Holds a String-status response whose non-null data maps keys to per-service voice details.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.data.model.VoicePromo

data class ResAccountVoicesInfo(
    override val status: String,
    override val message: String?,
    val data: Data
) : IResBase {
    data class Data(
        val services: Map<String, ResDataVoiceInfo>
    )

    /**
     * Every field has a default, so a detail can be built from any subset; is_thf alone defaults
     * to true.
     */
    data class ResDataVoiceInfo(
        val service_id: String = "",
        val is_clear: Boolean = false,
        val is_thf: Boolean = true,
        val thf_qrcode_code: String? = null,
        val thf_qrcode_url: String? = null,
        val thf_qrcode_gen_count: String? = null,
        val have_freeminutes: Boolean = false,
        val promo: VoicePromo? = null,
    )
}
