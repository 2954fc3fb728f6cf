package com.melvonix.android.timeselfcare.data.utils

/**
 * Same shape as ResBasic but with an Int status, matching IResBaseIntStatus.
 */
data class ResBasicIntStatus(
    override val status: Int,
    override val message: String?
) : IResBaseIntStatus
