/*
 * Holds a self-diagnostic result: a status and message around a Data payload with display text, an
 * action, optional ticket and link fields, and a list of Step entries.
 */
package com.melvonix.android.timeselfcare.data.response

data class ResponseSelfDiagnostic(
    val status: String,
    val message: String,
    val data: Data
) {
    /**
     * Only action and urlType are var, so they can be reassigned after construction.
     */
    data class Data(
        val ticket_id: String?,
        val icon: String,
        val msg: String,
        var action: String,
        val steps: List<Step>,
        val category: String?,
        val subject: String?,
        val description: String?,
        val url: String?,
        var urlType: String?,
        val urlText: String?,
        val issue: String?,
        val issue_desc: String?
    )

    data class Step(
        val str: String,
        val icon: String,
        val action: String?,
        val ticket_id: String?
    )
}
