/*
 * Callbacks a gallery picker uses to report photo selection, deselection and camera captures.
 */
package com.melvonix.android.timeselfcare.ticket.gallerypicker

import java.io.File

interface GalleryListListener {
    fun onPhotoSelected(photo: GalleryPickerFragment.Photo)
    fun onPhotoUnselected(photo: GalleryPickerFragment.Photo) {}
    fun onPhotoCaptured(photoFile: File) {}
}
