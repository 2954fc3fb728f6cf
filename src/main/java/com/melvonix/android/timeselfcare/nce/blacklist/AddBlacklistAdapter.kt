/*
 * Lists connected devices as rows, each with a checkbox that marks whether the device is on the
 * block list. bindData fills a row with the device name or MAC, a type icon, and a grey tint when
 * the device is offline. A checkbox change writes isBlackList on the device, toggles its MAC in
 * the shared changedMacList set, and republishes that set to observers. Tapping anywhere on the
 * row flips the checkbox, so it takes the same path.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ItemNceDeviceBinding
import com.melvonix.android.timeselfcare.nce.parentalcontrol.DevType
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class AddBlacklistAdapter(
    private val dataList: List<ConnectedDevice>,
    private val changedMacList: MutableLiveData<MutableSet<String>>
) : RecyclerView.Adapter<AddBlacklistAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "AddBlacklistAdapter"
    }

    inner class ViewHolder(val binding: ItemNceDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        lateinit var data: ConnectedDevice

        init {
            binding.chkSelect.setOnCheckedChangeListener { _, isChecked ->
                onSelectCheckChanged(isChecked)
            }

            binding.rootView.setOnClickListener {
                // Flipping the checkbox fires its listener, so a row tap updates the device and
                // the set just as a direct checkbox tap does.
                binding.chkSelect.isChecked = !binding.chkSelect.isChecked
            }
        }

        fun bindData(value: ConnectedDevice) {
            data = value

            // When the name is null or blank, the MAC is shown instead.
            if (data.devInfo.name.isNullOrBlank()) {
                binding.tvDevName.text = data.devInfo.mac
            } else {
                binding.tvDevName.text = data.devInfo.name
            }

            // bind mac address
            binding.tvMacAddress.text = data.devInfo.mac

            // bind data changed event to checkbox
            binding.chkSelect.setOnCheckedChangeListener(null)
            // The listener is detached first so that restoring a recycled row's state does not
            // count as a user change and toggle the MAC in the set.
            binding.chkSelect.isChecked = data.devInfo.isBlackList
            binding.chkSelect.setOnCheckedChangeListener { _, isChecked ->
                onSelectCheckChanged(isChecked)
            }

            // bind devtype icon
            binding.ivDevTypeIcon.setImageResource(getDevTypeImage(data.devType))

            // set device icon color grey if device is offline
            if (!data.devInfo.isOnline) {
                binding.ivDevTypeIcon.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.timeSelfCareGrey
                    )
                )
            } else {
                // The tint must be cleared because a recycled view may still carry the grey from
                // an offline device.
                binding.ivDevTypeIcon.clearColorFilter()
            }
        }

        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int {
            return if (devType != null) {
                DevType.getType(devType.deviceType).res
            } else {
                // A null type falls back to the generic icon.
                DevType.OTHER.res
            }
        }


        private fun onSelectCheckChanged(isSelected: Boolean) {
            data.devInfo.isBlackList = isSelected

            // update the changedMacList livedata (store changed blacklisted mac address list)
            if (changedMacList.value?.contains(data.devInfo.mac) == true) {
                changedMacList.value?.remove(data.devInfo.mac)
            } else {
                changedMacList.value?.add(data.devInfo.mac)
            }
            // The same set instance is posted, and observers receive it later on the main thread.
            changedMacList.postValue(changedMacList.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNceDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
