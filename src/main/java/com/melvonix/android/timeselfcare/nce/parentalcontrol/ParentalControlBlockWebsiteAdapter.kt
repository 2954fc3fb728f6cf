/*
 * RecyclerView adapter listing the blocked URLs in template.urlFilterList. Each row shows one URL
 * and, when editable, a cancel icon. Taps post an "ActionBlockWebsite" Action to the shared
 * liveAction with op "edit" or "delete" and the row position. The adapter never changes the list
 * itself; an observer acts on the Action and must notify the adapter of changes.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.databinding.ItemNceBlockWebsiteBinding
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlBlockWebsiteAdapter(
    var readOnly: Boolean,
    private val devId: String,
    private val template: ParentalControlTemplate,
    private val liveAction: MutableLiveData<Action>
) : RecyclerView.Adapter<ParentalControlBlockWebsiteAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemNceBlockWebsiteBinding, private val devId: String) : RecyclerView.ViewHolder(binding.root) {

        lateinit var data: String
        /**
         * readOnly is read only when a holder is created, so holders created read-only stay
         * without listeners even if readOnly later becomes false.
         */
        init {
            // Click handlers are only attached when the list is editable
            if (!readOnly) {
                binding.ivCancel.setOnClickListener {
                    onCancelClicked()
                }

                itemView.setOnClickListener {
                    onRootClicked()
                }
            }
        }

        fun bindData(website: String) {
            data = website
            binding.tvBlockWebsite.text = data
            // Visibility is rechecked on every bind, so it follows the current readOnly value.
            binding.ivCancel.visibility = if (readOnly) View.GONE else View.VISIBLE
        }

        private fun onRootClicked() {
            liveAction.value = Action(
                "ActionBlockWebsite", mapOf(
                    "op" to "edit",
                    "position" to adapterPosition,
                    "data" to data
                )
            )
        }

        private fun onCancelClicked() {
            liveAction.value = Action(
                "ActionBlockWebsite", mapOf(
                    "op" to "delete",
                    "position" to adapterPosition
                )
            )
        }
    }


    //Here we attach the view holder with row layout XML
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNceBlockWebsiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, devId)
    }

    //Here we set the value on to the UI
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the list directly, so the list and the adapter's notifications must
        // stay in step.
        holder.bindData(template.urlFilterList[position])
    }

    //Get and return the item size
    override fun getItemCount(): Int {
        return template.urlFilterList.size
    }

    companion object {
        private const val TAG = "ParentalControlBlockWebsiteAdapter"
    }
}
