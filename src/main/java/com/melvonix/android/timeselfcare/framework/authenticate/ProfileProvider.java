/*
 * Receives profile updates and clears, and serves a cached profile.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

public interface ProfileProvider {
    void clearProfile();
    Person getCachedProfile();
    void onUpdateProfile(Person person);
}
