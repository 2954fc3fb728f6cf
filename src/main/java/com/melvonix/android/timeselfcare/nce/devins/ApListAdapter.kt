/*
 * Shows a fixed list of connected access-point devices in a RecyclerView, inflating one item
 * binding per row and filling in device type, LAN MAC and an online or offline label.
 * onBindViewHolder reads the list by position and getItemCount returns its size. The adapter is
 * not told when the list changes, so the list must stay the same while it is attached.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ItemApDeviceBinding

import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class ApListAdapter(private val devId:String, private val apList:List<ConnectedDevice>, private val liveAction:MutableLiveData<Action>) : RecyclerView.Adapter<ApListAdapter.ViewHolder>() {
    companion object {
        private val TAG = "ApListAdapter"
    }

    /**
     * data is lateinit and so can only be read after bind has run for this holder.
     */
    inner class ViewHolder(val binding: ItemApDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var data:ConnectedDevice

        fun bind(device: ConnectedDevice) {
            data = device
            binding.tvTypeName.text = data.devInfo.apDeviceType // TODO:: check data content

            binding.tvMacAddress.text = data.devInfo.lanMac // TODO:: check data content
            binding.root.context?.let {
                // The status text comes from string resources chosen by devInfo.isOnline, so it
                // follows the app's locale.
                binding.tvOnlineTime.text = it.getString(if (data.devInfo.isOnline) R.string.nce_online else R.string.nce_offline)
            }
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row the right layout params.
        val binding = ItemApDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each rebind of a recycled holder overwrites all three text fields, so no stale values
        // carry over.
        holder.bind(apList[position])
    }

    override fun getItemCount(): Int {
        return apList.size
    }
}
