/*
 * Shows a fixed list of WifiDevice entries in a RecyclerView, one ItemWifiDeviceBinding row per
 * entry. Each row looks up its device by MAC through NCEWrapper.getConnectedDevice and takes the
 * name, MAC and type icon from that record, not from the WifiDevice itself. A device with no match
 * shows placeholder text and the OTHER icon. The adapter keeps the list as passed in and sends no
 * change notifications.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ItemWifiDeviceBinding
import com.melvonix.android.timeselfcare.nce.parentalcontrol.DevType
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice
import my.com.pelnemex.huaweince.nce.NCEWrapper

class GuestWifiDeviceListAdapter (
    private val wifiDeviceList: List<WifiDevice>
) : RecyclerView.Adapter<GuestWifiDeviceListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemWifiDeviceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wifiDeviceList[position])
    }

    override fun getItemCount() = wifiDeviceList.size

    inner class ViewHolder(val binding: ItemWifiDeviceBinding) : RecyclerView.ViewHolder(binding.root){

        lateinit var data: WifiDevice

        fun bind(wifiDevice: WifiDevice) {

            data = wifiDevice

            val connectedDevice = NCEWrapper.getConnectedDevice(data.mac)

            if(connectedDevice != null){

                // A name that is null, empty or only spaces, such as "  ", makes the row show the
                // MAC instead.
                if(connectedDevice.devInfo.name.isNullOrBlank()){
                    binding.tvTypeName.text = connectedDevice.devInfo.mac
                }
                else{
                    binding.tvTypeName.text = connectedDevice.devInfo.name
                }

                binding.tvMacAddress.text = connectedDevice.devInfo.mac

                binding.ivDevTypeIcon.setImageResource(getDevTypeImage(connectedDevice.devType))

                // Rows are recycled, so both branches must set the tint; otherwise a grey filter
                // from an earlier offline device would stay on an online one.
                if(!connectedDevice.devInfo.isOnline){
                    binding.ivDevTypeIcon.setColorFilter(ContextCompat.getColor(itemView.context,R.color.timeSelfCareGrey))
                }else{
                    binding.ivDevTypeIcon.clearColorFilter()
                }
            }else{
                binding.tvTypeName.text = "???"
                binding.tvMacAddress.text = "???"
                binding.ivDevTypeIcon.setImageResource(getDevTypeImage(null))
                // Cleared for the same reason: a reused row may still carry an offline tint.
                binding.ivDevTypeIcon.clearColorFilter()
            }

        }

        /**
         * A null type maps to DevType.OTHER; otherwise the deviceType value goes through
         * DevType.getType.
         */
        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int {
            return devType?.let {
                DevType.getType(it.deviceType).res
            } ?: DevType.OTHER.res
        }
    }
}
