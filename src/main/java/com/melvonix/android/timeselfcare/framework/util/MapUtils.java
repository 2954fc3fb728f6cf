/*
 * Places markers for MarkerDisplay items on a GoogleMap and moves the camera. addMarkers builds
 * one marker per item, tags it with that item and fits the camera to all of them. addMarker sends
 * a single item through the same path. focusOnMarker opens one marker's info window and animates
 * the camera to zoom onto it.
 */
package com.melvonix.android.timeselfcare.framework.util;

import com.melvonix.android.timeselfcare.framework.MarkerDisplay;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Util methods for use with Google Maps Android API
 */
public class MapUtils {

    public static <T extends MarkerDisplay> List<Marker> addMarkers(GoogleMap map, List<T> displays) {
        List<Marker> markerList = new ArrayList<>();
        LatLngBounds bounds = null;
        for (T d : displays) {
            LatLng latLng = new LatLng(d.getMarkerLatitude(), d.getMarkerLongitude());

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.title(d.getMarkerName());
            options.icon(BitmapDescriptorFactory.fromResource(d.getMarkerIcon()));

            Marker marker = map.addMarker(options);
            // Tagging the marker with its source item lets click handlers get the item back
            // through getTag.
            marker.setTag(d);
            markerList.add(marker);

            // Build boundary
            if (bounds == null) {
                bounds = LatLngBounds.builder().include(latLng).build();
            } else {
                // Each new position widens the bounds, so after the loop they enclose every
                // marker.
                bounds = bounds.including(latLng);
            }
        }

        // An empty list leaves bounds null, so the camera stays put and an empty list is returned.
        // 64 is the padding in pixels around the fitted bounds.
        if (bounds != null) {
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 64);
            map.moveCamera(cu);
        }

        return markerList;
    }

    public static <T extends MarkerDisplay>Marker addMarker(GoogleMap map, T marker) {
        List<T> displays = new ArrayList<>();
        displays.add(marker);
        List<Marker> markers = MapUtils.addMarkers(map, displays);
        return markers.get(0);
    }

    public static void focusOnMarker(GoogleMap map, Marker marker) {
        focusOnMarker(map, marker, 12);
    }

    public static void focusOnMarker(GoogleMap map, Marker marker, float zoomLevel) {

        marker.showInfoWindow();
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoomLevel);
        map.animateCamera(cu);
    }

}
