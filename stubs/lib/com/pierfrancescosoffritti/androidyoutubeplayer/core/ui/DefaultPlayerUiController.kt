/*
 * Stand-in for the player controls of the YouTube player library's UI module, which no registry
 * serves for the player version the build uses: one play/pause button over the player, following
 * the player's state.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultPlayerUiController(playerView: YouTubePlayerView, private val youTubePlayer: YouTubePlayer) {

    private var playing = false
    private val playPauseButton = Button(playerView.context).apply { text = "Play" }

    val rootView: View = FrameLayout(playerView.context).apply {
        addView(playPauseButton, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        playPauseButton.setOnClickListener {
            if (playing) youTubePlayer.pause() else youTubePlayer.play()
        }
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                playing = state == PlayerConstants.PlayerState.PLAYING
                playPauseButton.text = if (playing) "Pause" else "Play"
            }
        })
    }
}
