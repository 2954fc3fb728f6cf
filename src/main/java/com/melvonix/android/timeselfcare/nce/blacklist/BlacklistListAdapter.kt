/*
 * Displays ConnectedDevice rows, each showing a title, the MAC address and a device-type icon that
 * is tinted grey when the device is offline. The adapter keeps the list reference it is given, so
 * the caller must notify it after changing that list.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ItemBlacklistBinding
import com.melvonix.android.timeselfcare.nce.parentalcontrol.DevType
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class BlacklistListAdapter(private val blacklistList: List<ConnectedDevice>): RecyclerView.Adapter<BlacklistListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBlacklistBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind, so it holds the device currently shown by this row.
         */
        lateinit var data: ConnectedDevice

        fun bind(device: ConnectedDevice) {
            data = device

            // A null, empty or whitespace name, for example "  ", shows the MAC as the title
            // instead.
            if (data.devInfo.name.isNullOrBlank()) {
                binding.tvTypeName.text = data.devInfo.mac
            } else {
                binding.tvTypeName.text = data.devInfo.name
            }

            binding.tvMacAddress.text = data.devInfo.mac
            binding.ivDevTypeIcon.setImageResource(getDevTypeImage(data.devType))

            // Offline devices are greyed out; recycled views must not keep the tint
            if (!data.devInfo.isOnline) binding.ivDevTypeIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.grayDisabled))
            else binding.ivDevTypeIcon.clearColorFilter()
        }

        /**
         * Missing type info falls back to DevType.OTHER's icon; otherwise DevType.getType picks it
         * from deviceType.
         */
        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int {
            return devType?.let {
                DevType.getType(it.deviceType).res
            } ?: DevType.OTHER.res
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemBlacklistBinding = ItemBlacklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Expects position in 0 until getItemCount, which RecyclerView guarantees while the list
        // matches the last notified size.
        holder.bind(blacklistList[position])
    }

    override fun getItemCount(): Int = blacklistList.size
}
