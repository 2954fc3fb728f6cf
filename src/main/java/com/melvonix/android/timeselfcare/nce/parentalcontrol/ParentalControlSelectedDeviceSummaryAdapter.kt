/*
 * Shows the devices in one parental control template as a list, with one row per MAC address in
 * template.macList, drawn from the matching entry in connectedDeviceList when there is one.
 * Binding resolves the MAC to a device, then sets the name, type icon, online tint and cancel
 * button. Taps on a row or its cancel icon post an ActionConnectedDevice Action to liveAction with
 * op edit or delete and the row's adapter position, so the observer carries out the actual edit or
 * removal.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.databinding.ItemNceDeviceSummaryBinding
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlSelectedDeviceSummaryAdapter(
        var readOnly: Boolean,
        private val devId: String,
        private val template : ParentalControlTemplate,
        private val connectedDeviceList: List<ConnectedDevice>,
        private val liveAction: MutableLiveData<Action>
) : RecyclerView.Adapter<ParentalControlSelectedDeviceSummaryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
                ItemNceDeviceSummaryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                ,devId
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(template.macList[position])
    }

    override fun getItemCount(): Int {
        // The row count follows macList, not connectedDeviceList, so MACs with no connected device
        // still get a row.
        return template.macList.size
    }

    inner class ViewHolder(val binding: ItemNceDeviceSummaryBinding, private val devId: String)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned only when bindData finds a match; for an unmatched MAC it keeps whatever an
         * earlier bind of this recycled holder set, or stays uninitialized.
         */
        lateinit var connectedDevice: ConnectedDevice
        lateinit var mac : String

        init {
            binding.ivCancel.setOnClickListener {
                onCancelClicked()
            }
            binding.root.setOnClickListener {
                onRootClicked()
            }
        }

        private fun onRootClicked() {
            // The position is read at click time; while adapter changes are pending, RecyclerView
            // can report NO_POSITION (-1), and the observer receives that value as is.
            liveAction.value = Action(
                "ActionConnectedDevice", mapOf(
                    "op" to "edit",
                    "position" to adapterPosition
                )
            )
        }

        fun bindData(macAddress: String) {
            mac = macAddress
            // Devices are matched on exact MAC string equality. A MAC with no match in
            // connectedDeviceList shows its MAC as the name, with the generic untinted icon.
            val connectedDeviceFound = connectedDeviceList.find {
                    item->item.devInfo.mac == mac
            }
            binding.tvMacAddress.text = mac

            if(connectedDeviceFound != null) {

                connectedDevice = connectedDeviceFound

                // A null or blank name, such as "  ", falls back to the MAC, so the name line is
                // never empty.
                connectedDevice.let { dm ->
                    binding.tvDevName.text = dm.devInfo.name?.takeIf { it.isNotBlank() }
                            ?: dm.devInfo.mac
                    binding.ivDevTypeIcon.setImageResource(getDevTypeImage(dm.devType))
                    // Offline devices get the grey tint; the clearColorFilter call in the other
                    // branch is needed because a recycled holder may still carry the tint from an
                    // earlier offline row.
                    if (!dm.devInfo.isOnline) binding.ivDevTypeIcon.setColorFilter(
                            ContextCompat.getColor(
                                    itemView.context,
                                    R.color.timeSelfCareGrey
                            )
                    ) else binding.ivDevTypeIcon.clearColorFilter()
                }
            } else {
                binding.tvDevName.text = mac
                binding.ivDevTypeIcon.setImageResource(getDevTypeImage(null))
                binding.ivDevTypeIcon.clearColorFilter()
            }

            // This is evaluated on every bind, so a change to readOnly only shows once the rows
            // are bound again, for example after notifyDataSetChanged.
            binding.ivCancel.visibility = if (readOnly) View.GONE else View.VISIBLE
        }

        private fun onCancelClicked()  {
            // This uses the same payload shape as the edit action but with op delete; the adapter
            // does not remove the MAC itself.
            liveAction.value = Action(
                    "ActionConnectedDevice", mapOf(
                    "op" to "delete",
                    "position" to adapterPosition
            )
            )
        }

        /**
         * A null devType, as for unmatched MACs, maps to DevType.OTHER; otherwise the SDK's
         * deviceType value is mapped through DevType.getType.
         */
        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int {
            return devType?.let {
                DevType.getType(it.deviceType).res
            } ?: DevType.OTHER.res
        }
    }
    companion object {
        private const val TAG = "ParentalControlSelectedDeviceSummaryAdapter"
    }
}
