/*
 * Models the NCE support check; data and is_nce are both nullable, so missing differs from false.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResIsSupportNce(
    override  val status: String,
    override val message: String?,
    val data: Data?
): IResBase {
    data class Data(
        val is_nce: Boolean?
    )
}
