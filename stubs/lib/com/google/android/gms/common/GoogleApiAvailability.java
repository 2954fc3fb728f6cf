// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services, not
// served here): this machine stands for a device with Google Play services, backed by the
// Firebase stand-ins in stubs/lib.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
