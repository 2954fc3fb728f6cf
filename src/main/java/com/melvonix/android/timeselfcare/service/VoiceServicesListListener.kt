/*
 * Adds callbacks to ServicesListListener for a voice service list: promo banner clicks, service
 * clicks, and THF download and regeneration for each service.
 */
package com.melvonix.android.timeselfcare.service

import com.melvonix.android.timeselfcare.data.model.Service

interface VoiceServicesListListener: ServicesListListener {
    fun onVoicePromoBannerClick(service: Service)
    fun onVoiceServiceClick(service: Service)
    fun onVoiceServiceDownloadTHF(service: Service)
    fun onVoiceServiceRegenerateTHF(service: Service)
}
