/*
 * Callback contract for activity list events: only clicks must be handled, while selection, swipe
 * and move default to no-ops.
 */
package com.melvonix.android.timeselfcare.activity

import com.melvonix.android.timeselfcare.data.model.Activity

interface ActivitiesListListener {
    fun onActivityClick(activity: Activity)
    fun onActivitySelected(activity: Activity) {}
    fun onActivitySwiped(activity: Activity) {}
    fun onActivityMoved(activity: Activity, prevIndex: Int, nextIndex: Int) {}
}
