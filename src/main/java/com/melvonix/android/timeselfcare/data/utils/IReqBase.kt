/*
 * Request contract with a read-only action name and a mutable token.
 */
package com.melvonix.android.timeselfcare.data.utils

interface IReqBase {
    val action: String
    var token: String
}
