/*
 * Fetches the track orders through ApiHelper inside viewModelScope and posts the result and a
 * loading flag as LiveData for the activity. Each call starts a new coroutine and earlier ones are
 * not cancelled, so whichever finishes last sets the list.
 */
package com.melvonix.android.timeselfcare.track_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetTrackOrders
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.launch

class TrackOrderListVm : ViewModel() {
    companion object {
        private const val TAG = "TrackOrderListVm"
    }

    val isLoading = MutableLiveData<Boolean>(false)
    val trackOrderList = MutableLiveData<ArrayList<ResGetTrackOrders.ResGetTrackOrdersDataOrder>>(ArrayList())

    fun getOrderList() {
        viewModelScope.launch {
            AppLog.d(TAG, "getOrderList start")
            isLoading.postValue(true)
            // Falls back to the stored user and then to an empty string, so the request is still
            // sent when no account is loaded.
            val accountNo = TimeSelfCareAccountController?.currentAccount?.profile?.username ?: AppPref.getUser() ?: ""
            val profileNo = TimeSelfCareAccountController.currentAccount?.accountNo ?: ""
            val token = AuthUser.current()?.session?.token ?: ""
            ApiHelper.getTrackOrderList(accountNo, profileNo, token) {
            }.also {
                AppLog.d(TAG, "getOrderList $it")
                // A null response or missing orders posts an empty list, which the activity shows
                // as the placeholder row.
                trackOrderList.postValue(it?.data?.orders ?: ArrayList())
            }
            isLoading.postValue(false)
            AppLog.d(TAG, "getOrderList finish")
        }
    }

}
