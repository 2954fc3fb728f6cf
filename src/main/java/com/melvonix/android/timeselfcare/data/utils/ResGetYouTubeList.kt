/*
 * Models the YouTube list response, where data is required and videos arrive as a map keyed by
 * string, each with title, category and duration.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ResGetYouTubeList(
    override  val status: String,
    override val message: String?,
    val data: Data
): IResBase {
    data class Data(val youtube_list: Map<String, YtVideo>?)
    data class YtVideo(
        val id: String,
        val videoId: String,
        val videoTitle: String,
        val videoCategory: String,
        val videoDuration: String,
        val add_date: String
    )
}
