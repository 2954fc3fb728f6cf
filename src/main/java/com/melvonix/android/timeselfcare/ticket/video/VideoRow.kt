package com.melvonix.android.timeselfcare.ticket.video

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import my.com.pelnemex.huaweince.nce.Action

/**
 * The player part of a video row, shared by the video adapters: the player follows the list's
 * lifecycle, and the transparent detector above it takes the taps, posting a "view" action whose
 * params hold the row's video under "data".
 */
class VideoRow(
    private val playerView: YouTubePlayerView,
    clickableDetector: View,
    lifecycleOwner: LifecycleOwner,
    action: MutableLiveData<Action?>
) {
    lateinit var data: ResGetYouTubeList.YtVideo

    init {
        lifecycleOwner.lifecycle.addObserver(playerView)
        clickableDetector.setOnClickListener {
            action.postValue(Action("view", mapOf("data" to data)))
        }
    }

    /** Shows [video] in the player, cued by [cue] once the player is ready. */
    fun bind(video: ResGetYouTubeList.YtVideo, cue: (YouTubePlayer) -> Unit = { it.cueVideo(video.videoId, 0f) }) {
        data = video
        playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = cue(youTubePlayer)
        })
    }
}
