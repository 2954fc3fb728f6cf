package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.ActionException

/**
 * Nothing ties success to data or error. Both default to null, so callers check each one.
 */
class NCEResponse<T>(val success: Boolean, val data:T? = null, val error: ActionException? = null) {
    /** The error's code and message, null when there is no error. */
    val errorCode: String? get() = error?.errorCode
    val errorDescription: String? get() = error?.errorMessage
}
