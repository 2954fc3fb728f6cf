/*
 * Shows a list of gallery photos loaded from local files and reports taps on them to a
 * GalleryListListener. The adapter holds the current photo list and binds each Photo to a
 * GalleryViewHolder, which keeps that same object and changes its isSelected flag in place when a
 * cell is tapped. With multi-select on, a tap flips the flag, calls the listener's select or
 * unselect method and redraws the mark. With it off, the mark is hidden and every tap counts as a
 * select. toggleSelectedMode lets outside code push a selection state back into the list.
 */
package com.melvonix.android.timeselfcare.ticket.gallerypicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.CellGalleryBinding
import com.squareup.picasso.Picasso
import java.io.File

class GalleryRecyclerViewAdapter(
    val isMultiSelectEnabled: Boolean,
    val listener: GalleryListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * updateDataSet assigns the caller's list here rather than copying it, so flag changes made by
     * holders show up in the caller's Photo objects too.
     */
    private var photos: List<GalleryPickerFragment.Photo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            CellGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false), isMultiSelectEnabled, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = photos[position]
        when (holder) {
            is GalleryViewHolder -> holder.updateData(photo)
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun updateDataSet(photos: List<GalleryPickerFragment.Photo>) {
        this.photos = photos
        // Refreshes every row, because the new list may differ from the old one in size and order.
        notifyDataSetChanged()
    }

    fun toggleSelectedMode(selectedPhoto: GalleryPickerFragment.Photo) {
        // Only the last matching position is refreshed (position 0 when nothing matches)
        var changedIndex = 0
        for ((index, photo) in photos.withIndex()) {
            if (selectedPhoto.url == photo.url) {
                // Matching is by url, not by object identity, so every entry with that url takes
                // the flag of the passed photo.
                photo.isSelected = selectedPhoto.isSelected
                changedIndex = index
            }
        }
        notifyItemChanged(changedIndex)
    }

    class GalleryViewHolder(
        val binding: CellGalleryBinding,
        val canToggleSelection: Boolean,
        val listener: GalleryListListener,
        ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only by updateData, so a click before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var photo: GalleryPickerFragment.Photo

        init {
            // Set once per holder, because canToggleSelection never changes after construction.
            binding.selectedImageView.visibility = if(canToggleSelection) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                if (canToggleSelection) {
                    // This changes the Photo held in the adapter's list, so the list stays in step
                    // without any notify call.
                    photo.isSelected = !photo.isSelected

                    if (photo.isSelected) {
                        AppLog.setCustomKey("User Action", "GalleyViewHolder: select photo: ${photo.url}")
                        listener.onPhotoSelected(photo)
                    }
                    else {
                        AppLog.setCustomKey("User Action", "GalleyViewHolder: un-select photo: ${photo.url}")
                        listener.onPhotoUnselected(photo)
                    }
                    toggleSelectedImageView()

                } else {
                    // In single-select mode the flag is never changed here, and each tap reports a
                    // selection again.
                    AppLog.setCustomKey("User Action", "GalleyViewHolder: select photo: ${photo.url}")
                    listener.onPhotoSelected(photo)
                }
            }
        }

        fun updateData(photo: GalleryPickerFragment.Photo) {
            this.photo = photo
            toggleSelectedImageView()
            // The url is read as a file path; fit() waits for the view's size and centerCrop fills
            // it.
            Picasso.get()
                .load(File(this.photo.url))
                .fit()
                .centerCrop()
                .into(binding.photoImageView)
        }

        private fun toggleSelectedImageView() {
            if (this.photo.isSelected) binding.selectedImageView.setBackgroundResource(R.drawable.ic_checkmark_magenta)
            else binding.selectedImageView.setBackgroundResource(R.drawable.ic_unselected_white)
        }
    }
}
