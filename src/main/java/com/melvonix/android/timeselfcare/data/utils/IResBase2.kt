package com.melvonix.android.timeselfcare.data.utils

/**
 * Same fields as IResBase, but status is numeric.
 */
interface IResBase2 {
    val status: Int
    val message: String?
}
