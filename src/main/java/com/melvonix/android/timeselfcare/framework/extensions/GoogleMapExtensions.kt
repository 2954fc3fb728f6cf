/*
 * Places MarkerDisplay items on a GoogleMap and works out a camera update that frames them. The
 * list function turns each item into a marker at its coordinates, titled with its name and drawn
 * from its icon resource. It stores the item in the marker's tag so the item can be read back from
 * the marker. The single-item function wraps its argument in a list and reuses that path. The
 * camera function builds bounds over all item positions, with a zoom-only fallback when there are
 * no items.
 */
package com.melvonix.android.timeselfcare.framework.extensions

import android.content.Context
import com.melvonix.android.timeselfcare.framework.MarkerDisplay
import com.melvonix.android.timeselfcare.framework.util.DisplayUtils
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun <T : MarkerDisplay> GoogleMap.addAndProcessMarkerDisplays(markerDisplays: List<T>): List<Marker> {

    val markers = ArrayList<Marker>()

    markerDisplays.forEach {
        val newPos = LatLng(it.markerLatitude, it.markerLongitude)

        // The result is forced non-null, so a null from addMarker throws NullPointerException.
        val marker: Marker = this.addMarker(
                MarkerOptions()
                        .position(newPos)
                        .title(it.markerName)
                        .icon(BitmapDescriptorFactory.fromResource(it.markerIcon))
        )!!
        // The source item itself becomes the tag, so marker handlers can cast it back to T.
        marker.tag = it
        markers.add(marker)
    }

    return markers
}

fun <T : MarkerDisplay> GoogleMap.addAndProcessMarkerDisplay(markerDisplay: T): Marker {
    val items = arrayListOf(markerDisplay)
    // A one-item list yields exactly one marker, so index 0 is always present.
    return this.addAndProcessMarkerDisplays(items)[0]
}

fun <T : MarkerDisplay> GoogleMap.getTriangulatedMapPosition(markerDisplays: List<T>,
                                                             defaultCameraZoomLevel: Float = 1.0f,
                                                             context: Context,
                                                             latLngBoundsPadding: Int = 64,
                                                             boundingBoxWidth: Int? = null,
                                                             boundingBoxHeight: Int? = null
):
        CameraUpdate {

    // With no items the camera keeps its position and only the zoom changes, to 1.0 by default.
    if (markerDisplays.isEmpty()) {
        return CameraUpdateFactory.zoomTo(defaultCameraZoomLevel)
    }

    val padding = DisplayUtils.convertToDp(context, latLngBoundsPadding)
    val boundsBuilder = LatLngBounds.Builder()

    markerDisplays.forEach {
        boundsBuilder.include(LatLng(it.markerLatitude, it.markerLongitude))
    }
    // Both dimensions must be given to use the sized variant. Otherwise the map-sized variant is
    // used, which needs the map to have been laid out already.
    return if (boundingBoxHeight != null && boundingBoxWidth != null) {
        CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), boundingBoxWidth, boundingBoxHeight, padding)
    } else {
        CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
    }
}
