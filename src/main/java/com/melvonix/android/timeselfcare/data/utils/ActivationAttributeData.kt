/*
 * Holds one activation record as flat nullable string attributes plus an optional nested
 * appointment chain; reaching the latest appointment means walking appointment_data, then data,
 * then latest_active_appointment, where each step may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

/**
 * Every property is nullable and has no default, so each must be passed explicitly, null included,
 * and read with null checks.
 */
data class ActivationAttributeData(
    val email: String?,
    val occ: String?,
    val salesorderno: String?,
    val probability: String?,
    val funnelstatus: String?,
    val lostreason: String?,
    val accountname: String?,
    val postcode_site_a: String?,
    val productname: String?,
    val bandwidth_size: String?,
    val newmonthlyrev: String?,
    val add1site_a: String?,
    val add2site_a: String?,
    val add3site_a: String?,
    val city_site_a: String?,
    val state_site_a: String?,
    val customer_location_site_a: String?,
    val productname_original: String?,
    val productname_on9sbsrb: String?,

    val blocker: String?,
    val appointment: String?,
    val status: String?,
    val building: String?,
    val postcode: String?,
    val niscode: String?,
    val appointment_data: AppointmentData?,
) {
    data class AppointmentData(
        val request_status: String?,
        val data: AppointmentDataSub?,
    )

    /**
     * Adds one nesting level that holds only the latest appointment.
     */
    data class AppointmentDataSub(
        val latest_active_appointment: LatestAppointmentData?,
    )

    /**
     * Timestamps such as appointment_start_at stay raw strings here, so any parsing happens
     * elsewhere.
     */
    data class LatestAppointmentData(
        val id: String?,
        val service_order_type_id: String?,
        val sales_order_no: String?,
        val funnel_no: String?,
        val nis_code: String?,
        val installer_company_id: String?,
        val appointment_start_at: String?,
        val created_at: String?
    )
}
