package com.melvonix.android.timeselfcare.data.utils

/**
 * A response whose status is a String; IResBaseIntStatus holds it as an Int.
 */
interface IResBase {
    val status: String
    val message: String?
}
