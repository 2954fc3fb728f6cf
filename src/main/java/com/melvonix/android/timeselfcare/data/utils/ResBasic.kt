/*
 * Carries only the String status and optional message of IResBase.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResBasic(
    override val status: String,
    override val message: String?
) : IResBase
