/*
 * Mutable holder of one voice promotion's texts and image references; equality compares all nine
 * nullable fields.
 */
package com.melvonix.android.timeselfcare.data.model

data class VoicePromo(
    var name : String?,
    var period : String?,
    var title : String?,
    var desc : String?,
    var img: String?,
    var icon_top_right_corner: String?,
    var banner_icon: String?,
    var banner_title: String?,
    var banner_top_right_icon: String?
)
