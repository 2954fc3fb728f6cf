// Stand-in for com.google.android.gms.common.GoogleApiAvailability, shadowing the class in the served
// play-services-base 18.5.0 (used for everything else): the real one reports SERVICE_INVALID (9) on
// Robolectric (no Google-signed Play services on the device, no setting fixes it), so the app leaves its
// Google path and launch stops at LaunchActivity: this one answers as a device with Play services.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
