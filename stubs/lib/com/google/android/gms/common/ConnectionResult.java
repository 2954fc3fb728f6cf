// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, not served
// here): the status codes that the availability checks answer with.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
