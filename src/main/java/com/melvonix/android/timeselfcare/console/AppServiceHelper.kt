/*
 * Checks Google Play services and Huawei Mobile Services through their availability APIs and picks
 * the platform, acting as the app-side delegate for the shared service checker.
 */
package com.melvonix.android.timeselfcare.console

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppServicePlatform
import com.melvonix.android.timeselfcare.commonlib.utils.IDeviceServiceDelegate
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object AppServiceHelper : IDeviceServiceDelegate {

    override fun isGMSAvailable(context: Context): Boolean {
        GoogleApiAvailability.getInstance().also { api ->
            val status = api.isGooglePlayServicesAvailable(context)
            // Any status other than SUCCESS, such as missing or outdated services, counts as
            // unavailable.
            return status == ConnectionResult.SUCCESS
        }
    }

    override fun isHMSAvailable(context: Context): Boolean {
        HuaweiApiAvailability.getInstance().also { api ->
            return api.isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
        }
    }

    override fun getAppServicePlatform(context: Context): AppServicePlatform {
        // Google is checked first, so a device with both services reports Google.
        return when {
            isGMSAvailable(context) -> AppServicePlatform.Google
            isHMSAvailable(context) -> AppServicePlatform.Huawei
            else -> AppServicePlatform.Unknown
        }
    }


}
