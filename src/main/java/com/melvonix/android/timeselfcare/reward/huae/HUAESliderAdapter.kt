/*
 * Adapter that shows a list of images in a RecyclerView, one cell_image_slider row per entry. Each
 * entry is an Int handed to Glide, which loads it as an Android resource ID into the row's
 * ImageView.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.bumptech.glide.Glide

/**
 * Module slider for huae
 * @param context   context
 * @param mySliderLists  content of the slider (in the form of image)
 */
class HUAESliderAdapter(
    context: Context,
    private val mySliderLists: ArrayList<Int>
) : RecyclerView.Adapter<HUAESliderAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.cell_image_slider, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mySlider = mySliderLists[position]

        // Glide ties the request to the stored context, and on a recycled holder it replaces the
        // earlier request for the same view.
        Glide.with(context).load(mySlider).into(holder.image)
    }

    override fun getItemCount(): Int {
        return mySliderLists.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails at row creation if the inflated layout has no ivImage view.
         */
        var image: ImageView = itemView.findViewById<ImageView>(R.id.ivImage)!!
    }
}
