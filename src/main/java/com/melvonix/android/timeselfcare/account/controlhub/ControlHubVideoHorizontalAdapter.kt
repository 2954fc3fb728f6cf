package com.melvonix.android.timeselfcare.account.controlhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ItemHorizontalControlhubVideoBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import my.com.pelnemex.huaweince.nce.Action

/**
 * The performance summary's row of control hub videos. Tapping one posts a "view" action whose
 * params hold the video under "data".
 */
class ControlHubVideoHorizontalAdapter(
    private val videoList: List<ResGetYouTubeList.YtVideo>,
    private val lifecycleOwner: LifecycleOwner,
    private val action: MutableLiveData<Action?>
) : RecyclerView.Adapter<ControlHubVideoHorizontalAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHorizontalControlhubVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var data: ResGetYouTubeList.YtVideo

        init {
            lifecycleOwner.lifecycle.addObserver(binding.playerView)
            binding.flClickableDetector.setOnClickListener {
                action.postValue(Action("view", mapOf("data" to data)))
            }
        }

        fun bindData(video: ResGetYouTubeList.YtVideo) {
            data = video
            binding.tvHeaderTitle.text = video.videoTitle
            binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.cueVideo(video.videoId, 0f)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHorizontalControlhubVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindData(videoList[position])
    }

    override fun getItemCount(): Int {
        return videoList.size
    }
}
