/*
 * Holds the PPPoE username and password as LiveData that start as null, and copies them to and
 * from a SavedStateHandle so they can be reloaded after recreation.
 */
package com.melvonix.android.timeselfcare.pppoe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PppoeVM(private val savedState: SavedStateHandle) : ViewModel() {

    var user: MutableLiveData<String> = MutableLiveData(null)
    val password: MutableLiveData<String> = MutableLiveData(null)

    fun saveState() {
        savedState.set("user", user.value)
        savedState.set("password", password.value)
    }

    fun loadState() {
        // The contains checks leave each LiveData untouched when its key was never saved.
        if (savedState.contains("user")) {
            user.value = savedState.get("user")
        }
        if (savedState.contains("password")) {
            password.value = savedState.get("password")
        }
    }
}
