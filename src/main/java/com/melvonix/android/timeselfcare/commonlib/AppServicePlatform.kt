/*
 * Enumerates service platforms, each with a fixed integer id; Unknown is 0.
 */
package com.melvonix.android.timeselfcare.commonlib

enum class AppServicePlatform constructor(val id: Int) {

    Unknown(0),

    Google(1),

    Huawei(2);


}
