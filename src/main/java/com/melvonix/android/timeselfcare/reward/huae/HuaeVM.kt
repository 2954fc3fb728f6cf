/*
 * ViewModel that exposes, as LiveData, whether the HUAE response records consent.
 */
package com.melvonix.android.timeselfcare.reward.huae

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonix.android.timeselfcare.data.response.ResponseHUAE

class HuaeVM : ViewModel() {
    val hasConsent = MutableLiveData<Boolean>()

    fun updateData(responseHUAE: ResponseHUAE) {
        // True only for the exact lowercase string "yes"; any other value gives false. Setting
        // value directly must happen on the main thread.
        hasConsent.value = responseHUAE.data.huae_consent == "yes"
    }

    companion object {
        private const val TAG = "HuaeVM"
    }
}
