package com.melvonix.android.timeselfcare.data.utils

/**
 * Same shape as ResBasic but with an Int status, matching IResBase2.
 */
data class ResBasic2(
    override val status: Int,
    override val message: String?
) : IResBase2
