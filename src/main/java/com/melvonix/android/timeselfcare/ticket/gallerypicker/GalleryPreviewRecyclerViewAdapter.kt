/*
 * Shows the chosen photos as thumbnails, each with a remove button. Callers add photos with
 * addPhoto and empty the list with clearAllPhotos. Tapping remove drops the photo here and then
 * tells GalleryPreviewListListener, passing a new GalleryPickerFragment.Photo built from the same
 * url so the picker can unselect it.
 */
package com.melvonix.android.timeselfcare.ticket.gallerypicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.CellGalleryPreviewBinding
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
import com.squareup.picasso.Picasso

import java.io.File

/**
 * The [RecyclerView.Adapter] that can display a [AttachmentPickerFragment.Photo]
 */
class GalleryPreviewRecyclerViewAdapter(
    val listener: GalleryPreviewListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only this adapter changes the list, and each change is followed by the matching notify call
     * so RecyclerView stays in step.
     */
    var previewPhotos: MutableList<AttachmentPickerFragment.Photo> = mutableListOf()
        private set

    /**
     * View Holder
     */
    class PreviewViewHolder(val binding: CellGalleryPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var photo: AttachmentPickerFragment.Photo

        fun updateData(photo: AttachmentPickerFragment.Photo) {
            this.photo = photo
            // The url is treated as a local file path; Picasso scales the image to fill the view
            // and crops the center.
            Picasso.get().load(File(this.photo.url))
                .fit()
                .centerCrop()
                .into(binding.photoImageView)
        }
    }

    /**
     * Lifecycle
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellGalleryPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val viewHolder = PreviewViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = previewPhotos[position]
        if (holder is PreviewViewHolder) {
            holder.updateData(photo)
            // The click listener is set again on every bind and captures this photo, so a recycled
            // holder removes the photo it currently shows.
            holder.binding.removeImageView.setOnClickListener { view ->
                AppLog.setCustomKey("User Action", "GalleryPreview: remove photo")
                removePhoto(photo)
                // The listener gets a fresh object that carries only the url, with isSelected
                // false, so the receiver cannot find its own entry by == and has to match by url.
                listener.onPreviewDeselected(GalleryPickerFragment.Photo(photo.url))
            }
        }
    }

    override fun getItemCount(): Int {
        return previewPhotos.size
    }

    /**
     * Custom Method
     */

    fun addPhoto(photo: AttachmentPickerFragment.Photo) {
        previewPhotos.add(photo)
        notifyItemInserted(previewPhotos.size - 1)
    }

    fun removePhoto(photo: AttachmentPickerFragment.Photo) {
        // Last matching index, or -1 when the photo is not in the list
        var position = -1
        previewPhotos.forEachIndexed { index, item ->
            if (item == photo) {
                position = index
            }
        }

        if (position < 0) {
            return
        }
        // Removing by index lets notifyItemRemoved animate just that row; any earlier duplicates
        // of the photo stay in the list.
        previewPhotos.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearAllPhotos() {
        previewPhotos.clear()
        // Refreshes the whole list, since every row is gone.
        notifyDataSetChanged()
    }
}
