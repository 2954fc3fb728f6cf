/*
 * Callbacks from the profiles list; only onProfileClick must be implemented, and the others
 * default to doing nothing.
 */
package com.melvonix.android.timeselfcare.profile

import com.melvonix.android.timeselfcare.data.model.Profile

interface ProfilesListListener {
    fun onProfileClick(profile: Profile)
    fun onProfileSelected(profile: Profile) {}
    fun onProfileMoved(profile: Profile, prevIndex: Int, nextIndex: Int) {}
    fun onProfileSwiped(profile: Profile) {}
}
