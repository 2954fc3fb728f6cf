// Stand-in for the device's Google Play services (a Robolectric shadow, set in robolectric.properties):
// the served play-services-base asks the device for a Google-signed Play services package, which a
// Robolectric device has none of, so it reports SERVICE_INVALID. This device answers the app's check
// as a phone with Play services; the library's own calls (with a version) still see none.
package stubs.device;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class PlayServicesDevice {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
