package com.melvonix.android.timeselfcare.data.utils

/**
 * Status is a String here, unlike IResBaseIntStatus responses; data and the appointment inside it may each
 * be null.
 */
data class ResSetScheduleAppointment (
    override val status: String,
    override val message: String?,
    val data: ResSetScheduleAppointmentData?
) : IResBase {
    data class ResSetScheduleAppointmentData (
        val appointment: ResSetScheduleAppointmentDetailsData?
    )
    /**
     * Every field, flags included, is a nullable String.
     */
    data class ResSetScheduleAppointmentDetailsData (
        val id: String?,
        val service_order_type_id: String?,
        val sales_order_no:String?,
        val a:String?,
        val nis_code:String?,
        val installer_company_id:String?,
        val installer_person_id:String?,
        val appointment_start_at:String?,
        val is_bypass_blockers:String?,
        val serviceorder_new_xportal_id:String?,
        val created_at:String?,
        val email:String?
    )
}
