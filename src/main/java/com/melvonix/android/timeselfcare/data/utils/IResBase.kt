package com.melvonix.android.timeselfcare.data.utils

/**
 * A response whose status is a String; IResBase2 holds it as an Int.
 */
interface IResBase {
    val status: String
    val message: String?
}
