/*
 * Shows a list of connected devices as checkable rows and keeps the caller's selectedMac set in
 * step with the checkboxes. The set is mutated in place, so the caller sees each toggle directly,
 * and getMacList gives a snapshot of it. Binding sets each checkbox from the set, and both a
 * checkbox change and a tap on the row end in onSelectCheckChanged, which adds or removes that
 * row's MAC.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ItemNceDeviceBinding
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

/**
 * This is the adapter class that populate the selected list of devices relate to restriction profile
 */
class ParentalControlSelectedDeviceAdapter constructor(
        private val devId: String,
        private val dataList: List<ConnectedDevice>,
        private val selectedMac: MutableSet<String>
    ) :
    RecyclerView.Adapter<ParentalControlSelectedDeviceAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "ParentalControlSelectedDeviceAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemNceDeviceBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding, devId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns a copy, so later toggles do not change a list already handed out.
     */
    fun getMacList(): List<String> {
        return selectedMac.toList()
    }

    inner class ViewHolder(
        val binding: ItemNceDeviceBinding,
        private val devId: String
    ): RecyclerView.ViewHolder(binding.root){
        lateinit var data: ConnectedDevice

        /**
         * The listeners are attached once per holder and act on whichever device was last bound
         * into data.
         */
        init {
            binding.chkSelect.setOnCheckedChangeListener { _, isChecked ->
                onSelectCheckChanged(isChecked)
            }

            binding.rootView.setOnClickListener {
                // mimic checkbox state change when root view is clicked
                binding.chkSelect.isChecked = !binding.chkSelect.isChecked
            }
        }

        fun bindData(newData: ConnectedDevice) {
            // data must be assigned before the checkbox state is set, because that assignment can
            // fire onSelectCheckChanged, which reads data.devInfo.mac.
            data = newData

            // A null or blank name falls back to the MAC, so the row never shows an empty title.
            binding.tvDevName.text = if (data.devInfo.name.isNullOrBlank())
                data.devInfo.mac
            else
                data.devInfo.name

            binding.tvMacAddress.text = data.devInfo.mac

            // the default checkbox state is not selected except that the device already part of restriction profile
            binding.chkSelect.isChecked = selectedMac.contains(data.devInfo.mac)

            // set the device type icon
            binding.ivDevTypeIcon.setImageResource(getDevTypeImage(data.devType))

            // if status is offline change the item color
            if (!data.devInfo.isOnline) {
                binding.ivDevTypeIcon.setColorFilter(ContextCompat.getColor(this.itemView.context, R.color.timeSelfCareGrey))
            } else {
                // Holders are recycled, so the grey tint from an offline row must be cleared for
                // an online one.
                binding.ivDevTypeIcon.clearColorFilter()
            }
        }

        /**
         * Get the device type drawable res id.
         * If not found, assign the default id
         */
        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int = if (devType != null) {
            DevType.getType(devType.deviceType).res
        } else {
            DevType.OTHER.res
        }

        /**
         * During binding the checkbox is set to match the set, so this callback then adds a MAC
         * already present or removes one already absent, leaving the set unchanged.
         */
        private fun onSelectCheckChanged(isSelected: Boolean) {
            if (isSelected) {
                selectedMac.add(data.devInfo.mac!!)
                AppLog.d(TAG, "onSelectCheckChanged: add mac ${data.devInfo.name}")
            } else {
                AppLog.d(TAG, "onSelectCheckChanged: remove mac ${data.devInfo.name}")
                selectedMac.remove(data.devInfo.mac)
            }
        }
    }
}
