/*
 * Response contract with an Int status and an optional message.
 */
package com.melvonix.android.timeselfcare.data.utils

interface IResBaseIntStatus {
    val status: Int
    val message: String?
}
