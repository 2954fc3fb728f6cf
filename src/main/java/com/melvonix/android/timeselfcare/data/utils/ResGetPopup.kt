/*
 * A popup response whose message cannot be null, and whose Data pairs a show flag with a PDF URL.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetPopup(
    override val status: String,
    override val message: String,
    val type: String,
    val data: Data?
) : IResBase {
    data class Data(
        val show: Boolean,
        val pdf_url: String
    )
}
