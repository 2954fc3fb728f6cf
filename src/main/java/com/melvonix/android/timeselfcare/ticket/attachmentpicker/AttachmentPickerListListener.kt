/*
 * Callbacks through which AttachmentPickerFragment hands captured files and copied image lists to
 * its host; only onPhotoSelected must be implemented.
 */
package com.melvonix.android.timeselfcare.ticket.attachmentpicker

import java.io.File

interface AttachmentPickerListListener {
    fun onPhotoCaptured(photoFile: File) { }
    fun onPhotoSelected(listPhoto: ArrayList<AttachmentPickerFragment.Photo>)
    fun onPhotoUnselected(listPhoto: ArrayList<AttachmentPickerFragment.Photo>) { }
}
