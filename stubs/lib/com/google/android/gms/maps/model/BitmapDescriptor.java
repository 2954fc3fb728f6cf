// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK, not available
// here): the drawable resource that a marker shows.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
