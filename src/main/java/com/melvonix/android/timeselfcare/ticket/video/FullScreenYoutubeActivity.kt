/*
 * Shows one YouTube video full screen. The caller builds the launch intent with newLaunchIntent,
 * which stores the video as JSON. On a fresh start, onCreate decodes that JSON into the view
 * model. On recreation, it restores the view model's saved state instead. onCreate then starts the
 * player view with the listener object. When the player reports ready, the listener installs the
 * default controls and loads the video id kept in the view model.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ActivityFullScreenYoutubeBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullScreenYoutubeActivity : BaseActivity() {
    lateinit var binding: ActivityFullScreenYoutubeBinding
    internal val videoVM: VideoVM by viewModels()
    var isPlayerReady = false
    var player: YouTubePlayer? = null

    companion object {
        private const val TAG = "FullScreenYoutubeActivity"
        private const val EXTRA_VIDEO_DATA = "data"

        /**
         * Serializes the video with Gson into a string extra. onCreate reads the same key back
         * into the same class, so the key and the type must stay matched on both sides.
         */
        fun newLaunchIntent(context: Context, data: ResGetYouTubeList.YtVideo): Intent {
            return Intent(context, FullScreenYoutubeActivity::class.java).apply {
                // add extra info to pass
                val json = Gson().toJson(data)
                putExtra(EXTRA_VIDEO_DATA, json)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this and the fullscreen
        // flags come before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityFullScreenYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null bundle means a fresh launch, so the video comes from the intent. Otherwise the
        // activity is being recreated and the view model restores what saveState stored.
        if(savedInstanceState == null){
            // called from intent
            val jsonString = intent.getStringExtra(EXTRA_VIDEO_DATA)
            if(jsonString != null) {
                videoVM.data = Gson().fromJson(jsonString, ResGetYouTubeList.YtVideo::class.java)
            } else {
                // can't read data
                AppLog.e(TAG, "onCreate: jsonString is null unable to proceed -> force close")
                // finish only schedules the activity to close; the rest of onCreate still runs.
                finish()
            }
        } else {
            // restore
            videoVM.loadState()
        }

        binding.playerView.apply {
            // Registering the player view as a lifecycle observer lets it follow the activity's
            // lifecycle events.
            lifecycle.addObserver(this)
            val options = IFramePlayerOptions.Builder()
                .controls(1).rel(0).ivLoadPolicy(3).ccLoadPolicy(0)
            // The listener property is initialized when the activity is constructed, before
            // onCreate runs, so it is already set here.
            initialize(listener, false, options.build())

        }
    }

    /**
     * Saves the view model's state so that loadState in onCreate can rebuild it after the activity
     * is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // when app got killed
        videoVM.saveState()
    }

    /**
     * Only onError and onReady do anything; the other callbacks are left empty.
     */
    val listener =  object : YouTubePlayerListener {
        val tag = "YouTubePlayerListener"

        override fun onApiChange(youTubePlayer: YouTubePlayer) {

        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            AppLog.d(tag, "onError:" + error + " ")
        }

        override fun onPlaybackQualityChange(
            youTubePlayer: YouTubePlayer,
            playbackQuality: PlayerConstants.PlaybackQuality
        ) {

        }

        override fun onPlaybackRateChange(
            youTubePlayer: YouTubePlayer,
            playbackRate: PlayerConstants.PlaybackRate
        ) {

        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // Player is ready to use
            AppLog.d(tag, "onReady: Player Ready")
            isPlayerReady = true

            // The UI swap is posted to the main dispatcher, tied to the activity's lifecycle
            // scope.
            lifecycleScope.launch(Dispatchers.Main) {
                // Builds the default control overlay bound to this player, and takes its root view
                // to use as the player's custom UI.
                val customPlayUi:View = DefaultPlayerUiController(binding.playerView, youTubePlayer).rootView

                // Next, loadOrCueVideo autoplays the video if the lifecycle is resumed and only
                // cues it otherwise, starting at 0.010 seconds.
                binding.playerView.setCustomPlayerUi(customPlayUi)

                // Load or cue the video depending on the lifecycle state
                youTubePlayer.loadOrCueVideo(
                    lifecycle, videoVM.data.videoId, 0.010f
                )
            }
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {

        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

        }

        override fun onVideoLoadedFraction(
            youTubePlayer: YouTubePlayer,
            loadedFraction: Float
        ) {

        }
    }
}
