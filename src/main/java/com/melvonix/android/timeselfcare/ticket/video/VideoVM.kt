/*
 * Keeps one YtVideo and an observable Action for the screen, and saves the video as JSON under the
 * "data" key of SavedStateHandle. loadState only works after saveState has stored that key.
 */
package com.melvonix.android.timeselfcare.ticket.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList.YtVideo
import com.google.gson.Gson
import my.com.pelnemex.huaweince.nce.Action

class VideoVM(private val savedState: SavedStateHandle) : ViewModel(){

    companion object {
        private const val TAG = "VideoVM"
    }

    lateinit var data: YtVideo
    var action = MutableLiveData<Action?>(null)

    fun saveState() {
        if (::data.isInitialized) {
            savedState.set("data", Gson().toJson(data, YtVideo::class.java))
        }
    }

    fun loadState() {
        // The !! throws if nothing was saved under "data", for example when data was never set
        // before saveState ran.
        val strJson = savedState.get<String>("data")!!
        val a : YtVideo = Gson().fromJson(strJson, YtVideo::class.java)
        data = a
    }
}
