package com.melvonix.android.timeselfcare.data.utils

/**
 * Status is a String here, while IResBaseIntStatus types use an Int; data may be null.
 */
data class ResAccountServiceInfo(
    override val status: String,
    override val message: String?,
    val data: Data?
) : IResBase {
    data class Data(
        val services: Map<String, ResDataServiceInfo>
    )

    data class ResDataServiceInfo(
        val service_id: String?,
        val service_status: String?,
        val category: String?,
        val name: String?,
        val price: String?,
        val plan: String?,
        val address: String?,
        val entitlement: String?
    )
}
