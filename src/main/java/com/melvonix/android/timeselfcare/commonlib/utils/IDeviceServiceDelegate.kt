/*
 * Contract for detecting whether Google or Huawei mobile services are usable and which platform to
 * use.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform

interface IDeviceServiceDelegate {
    fun isGMSAvailable(context: Context): Boolean
    fun isHMSAvailable(context: Context): Boolean
    fun getAppServicePlatform(context: Context): AppServicePlatform
}
