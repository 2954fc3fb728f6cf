/*
 * Names the three states a tracked order can be in.
 */
package com.melvonix.android.timeselfcare.track_order

enum class TrackOrderStatus {
    ACTIVE, INACTIVE, DONE
}
