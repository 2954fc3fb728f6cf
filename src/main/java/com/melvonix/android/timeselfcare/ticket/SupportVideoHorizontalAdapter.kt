/*
 * Feeds a fixed list of support videos into horizontal rows. The player and tap handling of each
 * row are handed to a VideoRow built with the adapter's lifecycle owner and shared action
 * LiveData, while the adapter fills in the texts.
 */
package com.melvonix.android.timeselfcare.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ItemHorizontalSupportVideoBinding
import com.melvonix.android.timeselfcare.ticket.video.VideoRow
import my.com.pelnemex.huaweince.nce.Action

/**
 * The support landing page's row of videos. Tapping one posts a "view" action whose params hold the
 * video under "data".
 */
class SupportVideoHorizontalAdapter(
    private val videoList: List<ResGetYouTubeList.YtVideo>,
    private val lifecycleOwner: LifecycleOwner,
    private val action: MutableLiveData<Action?>
) : RecyclerView.Adapter<SupportVideoHorizontalAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHorizontalSupportVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused, so recycling a holder rebinds the same VideoRow to
         * another video rather than making a new one.
         */
        private val row = VideoRow(binding.playerView, binding.flClickableDetector, lifecycleOwner, action)

        fun bindData(video: ResGetYouTubeList.YtVideo) {
            row.bind(video)
            binding.tvHeaderTitle.text = video.videoTitle
            binding.tvCategory.text = video.videoCategory
            binding.tvDuration.text = video.videoDuration
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHorizontalSupportVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position indexes videoList directly, and the count comes from the same list, so its
        // size must not change without the adapter being notified.
        viewHolder.bindData(videoList[position])
    }

    override fun getItemCount(): Int {
        return videoList.size
    }
}
