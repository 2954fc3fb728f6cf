/*
 * Holds self-diagnostic state and decides when the loading animation may end.
 * checkCanStopLoadingAnimation measures elapsed time from startLoadingTime and posts true to
 * loadingAnimationEnd once at least 13 seconds have passed. It posts either at once or after a
 * coroutine delay, so observers see false until then.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.nce.data.WifiQuality
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelfDiagnosticVM : ViewModel() {
    var wifiQuality : WifiQuality?= null

    var accountNo: String? = null
    var selfDiagnostic: ResponseSelfDiagnostic? = null

    /**
     * Set when the view model is created; it is a var, so a caller can restart the clock.
     */
    var startLoadingTime = System.currentTimeMillis() //start of the loading animation
    val loadingAnimationEnd = MutableLiveData<Boolean?>(false)


    companion object{
        private const val TAG = "SelfDiagnosticVM"
    }

    /**
     * Uses the current account's username, or else the stored user. With neither, it returns false
     * without querying the cache, and a null cached flag also gives false.
     */
    fun isUsingHuaweiDevice(): Boolean {
        val account = TimeSelfCareAccountController.currentAccount
        val phoneNumber = account?.profile?.username ?: AppPref.getUser()
        return phoneNumber?.let {
            MyDb.singleton().RepoCacheDao().loadIsUsingHuawei(it) == true
        } ?: false
    }

    fun checkCanStopLoadingAnimation() {
        val duration = System.currentTimeMillis() - startLoadingTime
        val durationMinValue = 13000L
        // Example: 15000 ms elapsed exceeds 13000, so true is posted now. At exactly 13000, the
        // else branch runs instead.
        if (duration > durationMinValue) {
            AppLog.d(TAG, "checkCanStopLoadingAnimation: animate longer than 13s -> can stop loading animation imediately")
            loadingAnimationEnd.postValue(true)
        } else {
            AppLog.d(TAG, "checkCanStopLoadingAnimation: still not meet minimum animation time -> delay close")
            // Read from the clock again; for example, 4000 ms elapsed leaves about 9000 ms to
            // wait.
            val remainMiliSec = durationMinValue - (System.currentTimeMillis() - startLoadingTime)

            //wait out the remaining minimum animation time off the main thread
            viewModelScope.launch  (Dispatchers.IO) {
                // Suspends without blocking a thread; if viewModelScope is cancelled when the view
                // model is cleared, the post never happens.
                delay(remainMiliSec)
                // postValue is required here because this coroutine runs off the main thread.
                loadingAnimationEnd.postValue(true)
            }
        }
    }
}
