/*
 * Feeds a fixed list of videos into a RecyclerView. onCreateViewHolder inflates a row, and its
 * holder wraps the row's player and click overlay in one VideoRow. onBindViewHolder then gives
 * that holder the video at the position, which fills the player, the title and the added date. The
 * list is read on every bind and count, so it has to stay unchanged while the adapter is shown.
 */
package com.melvonix.android.timeselfcare.account.controlhub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ItemControlhubVideoBinding
import com.melvonix.android.timeselfcare.ticket.video.VideoRow
import my.com.pelnemex.huaweince.nce.Action

/**
 * The full control hub video list, one row per video with the date it was added. Tapping one posts
 * a "view" action whose params hold the video under "data".
 */
class ControlHubVideoAdapter(
    private val videoList: List<ResGetYouTubeList.YtVideo>,
    private val lifecycleOwner: LifecycleOwner,
    private val action: MutableLiveData<Action?>
) : RecyclerView.Adapter<ControlHubVideoAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemControlhubVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused as the holder is recycled; each bind swaps in the new
         * video instead of building a new row.
         */
        private val row = VideoRow(binding.playerView, binding.flClickableDetector, lifecycleOwner, action)

        fun bindData(video: ResGetYouTubeList.YtVideo) {
            row.bind(video)
            binding.tvHeaderTitle.text = video.videoTitle
            binding.tvAddedOn.text = video.add_date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemControlhubVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindData(videoList[position])
    }

    override fun getItemCount(): Int {
        return videoList.size
    }
}
