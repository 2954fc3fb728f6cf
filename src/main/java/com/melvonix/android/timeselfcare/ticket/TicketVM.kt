/*
 * Holds the ticket and video screen state for one account, loading data on IO coroutines and
 * publishing it through LiveData with postValue. Tickets come from TicketDataController for the
 * account named by accountNo, so accountNo must be set directly or through loadState before
 * loadTickets runs. loadVideos fills videoList and builds categoryList, with the localized
 * all-categories label at index 0, and filterVideoByCategory depends on both. saveState and
 * loadState copy the ticket fields, and the ticket list as JSON, to and from the SavedStateHandle.
 */
package com.melvonix.android.timeselfcare.ticket

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.com.pelnemex.huaweince.nce.Action

class TicketVM(private val savedState: SavedStateHandle) : ViewModel() {
    companion object {
        private const val TAG = "TicketVM"
    }

    // Global state values
    var action = MutableLiveData<Action?>(null)

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which is why
     * saveState checks isInitialized.
     */
    lateinit var accountNo: String

    // Ticket state values
    var ticketId: String? = null
    var ticketCategory: String? = null
    var ticketSubject: String? = null
    var ticketList = MutableLiveData<List<Ticket>?>(null)

    // Video state values
    var videoList: MutableLiveData<List<ResGetYouTubeList.YtVideo>?> = MutableLiveData(null)
    var categoryList: List<String>? = null
    var videoCategoryFilter = MutableLiveData("All Categories")

    fun loadTickets(ctx: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Observers see null while the request runs, until the listener posts the result,
            // which may itself be null.
            ticketList.postValue(null)
            val account = AccountDataController.getAccountByAccountNo(accountNo)
            TicketDataController.loadTickets(ctx, account = account, listener = object : TimeSelfCareRestClient.LoadListListener<Ticket> {
                override fun onComplete(list: List<Ticket>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    ticketList.postValue(list)
                }
            })
        }
    }

    fun loadVideos(ctx: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = ApiHelper.getYouTubeList()
            if (data != null) {
                val videos = data.data.youtube_list
                if (videos != null) {
                    // Extract categories
                    val uniqueCategories = videos.values.distinctBy { it.videoCategory }

                    // Map all category to list of strings
                    val categories = uniqueCategories.map { it.videoCategory }.toMutableList()
                    // Index 0 is the label that filterVideoByCategory treats as no filter, so A, B
                    // becomes All, A, B.
                    categories.add(0, ctx.getString(R.string.all_categories))
                    categoryList = categories

                    // Store all videos
                    videoList.postValue(videos.values.toList())
                } else {
                    // Empty category
                    categoryList = listOf()
                    videoList.postValue(listOf())
                }
            } else {
                // Set default no category
                val newList = arrayListOf<String>()
                // A failed request still leaves a single all-categories entry, so the category
                // picker is never empty.
                newList.add(0, ctx.getString(R.string.all_categories))
                categoryList = newList
                videoList.postValue(listOf())
            }
        }
    }

    fun saveState() {
        if (::accountNo.isInitialized)
            savedState.set("accountNo", accountNo)
        ticketId?.let { savedState.set("ticketId", it) }
        ticketCategory?.let { savedState.set("ticketCategory", it) }
        ticketSubject?.let { savedState.set("ticketSubject", it) }

        // When the list is null, nothing is written, so any list saved earlier under this key
        // stays in the handle.
        ticketList.value?.let {
            savedState.set("ticketList", Gson().toJson(ticketList.value))
        }
    }

    fun loadState() {
        // A missing key gives an empty string, so accountNo is always initialized after this call.
        accountNo = savedState["accountNo"] ?: ""
        ticketId = savedState["ticketId"]
        ticketCategory = savedState["ticketCategory"]
        ticketSubject = savedState["ticketSubject"]

        // Load tickets from saved state
        if (savedState.contains("ticketList")) {
            val listTicketType = object : TypeToken<List<Ticket?>?>() {}.type
            try {
                // This uses setValue rather than postValue, so loadState must run on the main
                // thread. A parse failure is logged and leaves the list as it was.
                ticketList.value = Gson().fromJson(savedState["ticketList"] ?: "", listTicketType)
            } catch (e: Exception) {
                AppLog.e(TAG, "loadState: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
            }
        }
    }

    /**
     * All videos are kept when category is null, when categoryList is null, or when category
     * equals categoryList[0]; otherwise only exact matches are kept. For example, with All, A, B,
     * passing "A" keeps only A videos. A null videoList gives an empty list.
     */
    fun filterVideoByCategory(category: String?): List<ResGetYouTubeList.YtVideo> {
        return videoList.value?.filter {
            val defValue = if (category == null || categoryList == null || categoryList?.get(0)?.compareTo(category) == 0) {
                true
            } else {
                it.videoCategory.compareTo(category) == 0
            }
            defValue
        } ?: listOf()
    }
}
