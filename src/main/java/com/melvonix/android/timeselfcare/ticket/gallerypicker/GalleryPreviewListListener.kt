package com.melvonix.android.timeselfcare.ticket.gallerypicker

/**
 * Implementers receive the photo being deselected from the preview.
 */
interface GalleryPreviewListListener {
    fun onPreviewDeselected(photo: GalleryPickerFragment.Photo)
}
