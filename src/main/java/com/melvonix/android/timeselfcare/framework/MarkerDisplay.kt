/*
 * Supplies a marker's title, coordinates and drawable resource id for its icon.
 */
package com.melvonix.android.timeselfcare.framework

interface MarkerDisplay {

    val markerName: String
    val markerLatitude: Double
    val markerLongitude: Double

    val markerIcon: Int

}
