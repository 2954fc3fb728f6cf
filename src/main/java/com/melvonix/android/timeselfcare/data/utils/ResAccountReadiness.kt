/*
 * Models an account-readiness response whose data payload may be null.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResAccountReadiness(
        override val status: String,
        override val message: String?,
        val data: ResAccountReadinessData?
): IResBase {

    /**
     * All three fields are nullable strings, including the percentage.
     */
    data class ResAccountReadinessData(
            val potential_no: String?,
            val funnelstatus: String?,
            val readiness_in_percent: String?
    )
}
