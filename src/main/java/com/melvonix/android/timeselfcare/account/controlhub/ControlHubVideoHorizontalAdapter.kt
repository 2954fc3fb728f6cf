/*
 * Feeds a fixed list of videos into a horizontal RecyclerView row. Each holder inflates the
 * horizontal item layout and wraps its player and click overlay in one VideoRow. onBindViewHolder
 * passes that row the video at the position, along with its title. Unlike the full list, no added
 * date is shown.
 */
package com.melvonix.android.timeselfcare.account.controlhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ItemHorizontalControlhubVideoBinding
import com.melvonix.android.timeselfcare.ticket.video.VideoRow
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
        /**
         * One VideoRow per holder, kept across recycling; each bindData call hands it the next
         * video instead of creating a new row.
         */
        private val row = VideoRow(binding.playerView, binding.flClickableDetector, lifecycleOwner, action)

        fun bindData(video: ResGetYouTubeList.YtVideo) {
            row.bind(video)
            binding.tvHeaderTitle.text = video.videoTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHorizontalControlhubVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindData(videoList[position])
    }

    /**
     * Fixed at construction; nothing here notifies of changes, so a different list needs a new
     * adapter.
     */
    override fun getItemCount(): Int {
        return videoList.size
    }
}
