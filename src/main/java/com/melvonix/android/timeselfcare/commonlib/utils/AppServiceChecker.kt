/*
 * Forwards each device-service query unchanged to a delegate that must be injected before first
 * use.
 */
package com.melvonix.android.timeselfcare.commonlib.utils

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform

object AppServiceChecker : IDeviceServiceDelegate {

    private val TAG = AppServiceChecker::class.java.simpleName
    /**
     * Must be assigned before any method here runs; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceServiceDelegate: IDeviceServiceDelegate

    override fun isGMSAvailable(context: Context): Boolean {
        return deviceServiceDelegate.isGMSAvailable(context)
    }

    override fun isHMSAvailable(context: Context): Boolean {
        return deviceServiceDelegate.isHMSAvailable(context)
    }

    override fun getAppServicePlatform(context: Context): AppServicePlatform {
        return deviceServiceDelegate.getAppServicePlatform(context)
    }
}
