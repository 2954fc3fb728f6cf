/*
 * Plays a network video in a VideoView, configured from an arguments bundle written by newInstance
 * and read back in onCreate. onViewCreated loads the URL and seeks to 100 ms so a frame shows as a
 * thumbnail, then picks one of two modes. With default controls, a MediaController drives playback
 * and the custom play button and tint are hidden. Otherwise the play button does not start
 * playback but hands the URL to the host's listener. The listener is a plain field set by the host
 * and is not saved with the arguments.
 */
package com.melvonix.android.timeselfcare.framework.ui.media

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkVideoBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import java.io.Serializable

/**
 * A fragment with a VideoView for playing network video
 */
class NetworkVideoFragment : FragmentDialog() {

    private lateinit var binding: AafFragmentNetworkVideoBinding

    private var videoUrl: String? = null
    private var shouldUseDefaultMediaPlayerControls: Boolean = false
    private var shouldAutoPlay: Boolean = false

    var listener: OnVideoListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults: null URL, controls off, autoplay off.
        arguments?.let {
            videoUrl = it.getString(ARG_VIDEO_URL)
            shouldAutoPlay = it.getBoolean(ARG_AUTO_PLAY)
            shouldUseDefaultMediaPlayerControls = it.getBoolean(ARG_MEDIA_CONTROLS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AafFragmentNetworkVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Display first frame always so shows as thumbnail
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
        // seekTo takes milliseconds, so this lands 0.1 s in to show a frame before playback.
        binding.videoView.seekTo(100)
        // In controls mode this listener is replaced further down, since the VideoView keeps one
        // completion listener.
        binding.videoView.setOnCompletionListener {
            listener?.onVideoFinishedPlaying()
        }

        if (shouldUseDefaultMediaPlayerControls) {
            binding.playButton.visibility = View.GONE
            binding.videoTint.visibility = View.GONE
            if (shouldAutoPlay) {
                // Playback starts only once the player reports it is prepared, because starting
                // before the network source loads would have nothing to play.
                binding.videoView.setOnPreparedListener { mp ->
                    mp.start()
                }
            }
            val controller = MediaController(context)
            controller.setAnchorView(binding.videoView)
            binding.videoView.setMediaController(controller)
            binding.videoView.setOnCompletionListener {
                listener?.onVideoFinishedPlaying()
                // Showing the controller after completion leaves its buttons visible so the user
                // can replay.
                controller.show()
            }
        } else {
            // Autoplay without default controls still starts playback, and hides the play button
            // and tint, which would otherwise cover the running video.
            if (shouldAutoPlay) {
                binding.videoView.setOnPreparedListener { mp ->
                    mp.start()
                }
                binding.playButton.visibility = View.GONE
                binding.videoTint.visibility = View.GONE
            }

            // Tapping play does not start the VideoView; the host decides what to do with the URL,
            // which may be null.
            binding.playButton.setOnClickListener {
                listener?.onVideoSelectedToPlay(videoUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Display first frame always so shows as thumbnail
        binding.videoView.seekTo(100)
    }

    /**
     * Serializable so an instance can be put in an Intent extra, and the empty default bodies let
     * an implementer override only the callback it needs.
     */
    interface OnVideoListener : Serializable {
        fun onVideoFinishedPlaying() {}
        fun onVideoSelectedToPlay(videoUrl: String?) {}
    }

    companion object {
        /**
         * These keys belong to the fragment's own bundle and are separate from the activity's
         * Intent extra keys even where the strings match.
         */
        private const val ARG_VIDEO_URL = "videoUrl"
        private const val ARG_MEDIA_CONTROLS = "controls"
        private const val ARG_AUTO_PLAY = "autoplay"

        /**
         * @param videoUrl
         * @param shouldUseDefaultMediaPlayerControls sets whether play button will be displayed or
         * if will use standard MediaPlayer controls shown when activity touched
         * @param shouldAutoPlay auto plays video
         * @return A new instance of fragment NetworkVideoFragment.
         */
        fun newInstance(
            videoUrl: String?,
            shouldUseDefaultMediaPlayerControls: Boolean = false,
            shouldAutoPlay: Boolean = false
        ): NetworkVideoFragment {
            val fragment = NetworkVideoFragment()
            val bundle = Bundle()
            bundle.putString(ARG_VIDEO_URL, videoUrl)
            bundle.putBoolean(ARG_MEDIA_CONTROLS, shouldUseDefaultMediaPlayerControls)
            bundle.putBoolean(ARG_AUTO_PLAY, shouldAutoPlay)
            // Arguments are kept by the fragment manager across recreation, so the three settings
            // survive a configuration change while the listener does not.
            fragment.arguments = bundle
            return fragment
        }
    }
}
