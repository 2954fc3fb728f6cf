/*
 * Adapter for the support video screen, with a fixed layout: position 0 is the category filter
 * row, position 1 is the summary, and each later position shows videoList[position − 2]. The list
 * and the category are fixed at construction, so showing another category needs a new adapter.
 * Taps leave through the shared action LiveData via postValue, which may be called from any
 * thread; observers see only the latest action. Each video row hands its player to a VideoRow,
 * which cues the video through the given coroutine scope.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.ItemSupportVideoBinding
import com.melvonix.android.timeselfcare.databinding.ItemSupportVideoFilterBinding
import com.melvonix.android.timeselfcare.databinding.ItemSupportVideoFilterSummaryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action

/**
 * The full support video list: the category filter row, a summary of the chosen category, then one
 * row per video. Tapping the filter posts a "filter" action, and tapping a video a "view" action
 * whose params hold the video under "data".
 */
class SupportVideoAdapter(
    private val videoList: List<ResGetYouTubeList.YtVideo>,
    private val categoryFilter: String?,
    private val lifecycleOwner: LifecycleOwner,
    private val action: MutableLiveData<Action?>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder treats any other type as a
     * video row.
     */
    companion object {
        const val VIEW_ITEM_FILTER = 0
        const val VIEW_ITEM_FILTER_SUMMARY = 1
        const val VIEW_ITEM_VIDEO = 2

        // The filter and summary rows come before the videos.
        private const val HEADER_COUNT = 2
    }

    /**
     * The click listener is set once per holder, because the filter action carries no row data.
     */
    inner class FilterViewHolder(val binding: ItemSupportVideoFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                action.postValue(Action("filter", null))
            }
        }

        fun bindData() {
            // A null categoryFilter leaves the label empty.
            binding.tvSelectedCategory.text = categoryFilter
        }
    }

    inner class FilterSummaryViewHolder(val binding: ItemSupportVideoFilterSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            binding.tvCategoryName.text = categoryFilter
            // The total is the size of the whole videoList given to the adapter.
            binding.tvCategoryTotal.text = videoList.size.toString()
        }
    }

    inner class VideoViewHolder(val binding: ItemSupportVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each new holder builds one VideoRow, which adds its player to lifecycleOwner's observers
         * and sets the tap handler.
         */
        private val row = VideoRow(binding.playerView, binding.flClickableDetector, lifecycleOwner, action)

        fun bindData(video: ResGetYouTubeList.YtVideo) {
            // This cue replaces VideoRow's default. It starts the video at 0 seconds on the main
            // dispatcher, and it runs only while scope is active.
            row.bind(video) { scope.launch(Dispatchers.Main) { it.cueVideo(video.videoId, 0f) } }
            binding.tvHeaderTitle.text = video.videoTitle
            binding.tvCategory.text = video.videoCategory
            binding.tvDuration.text = video.videoDuration
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_ITEM_FILTER
            1 -> VIEW_ITEM_FILTER_SUMMARY
            else -> VIEW_ITEM_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_ITEM_FILTER -> FilterViewHolder(ItemSupportVideoFilterBinding.inflate(inflater, parent, false))
            VIEW_ITEM_FILTER_SUMMARY -> FilterSummaryViewHolder(ItemSupportVideoFilterSummaryBinding.inflate(inflater, parent, false))
            else -> VideoViewHolder(ItemSupportVideoBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is FilterViewHolder -> viewHolder.bindData()
            is FilterSummaryViewHolder -> viewHolder.bindData()
            is VideoViewHolder -> viewHolder.bindData(videoList[position - HEADER_COUNT])
        }
    }

    override fun getItemCount(): Int {
        // With an empty list the filter and summary rows still show, giving a count of 2.
        return videoList.size + HEADER_COUNT
    }
}
