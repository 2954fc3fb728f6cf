/*
 * Base for parcelable, JSON-backed media records that hold a source URL, a content type starting
 * as UNKNOWN, an untyped payload and an optional drawable to display.
 */
package com.melvonix.android.timeselfcare.framework.model

import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.melvonix.android.timeselfcare.framework.volley.JsonRecord

abstract class MediaContent : JsonRecord(), Parcelable {

    var payload: Any? = null
    var url: String = ""

    var type: ContentType = ContentType.UNKNOWN
    enum class ContentType {
        UNKNOWN, VIDEO, IMAGE
    }

    // Drawable of the image to display
    var drawableImageToDisplay: Drawable? = null
}
