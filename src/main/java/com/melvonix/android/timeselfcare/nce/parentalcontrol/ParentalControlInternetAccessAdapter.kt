/*
 * Lists the internet-access periods of a parental-control template in a RecyclerView, with one row
 * for each entry of template.internetAccessList. Each row reads "start - end : days", and a
 * non-repeating period shows "Once" in place of the days. Taps are not handled here. They post an
 * Action named ActionInternetAccessPeriod to liveAction: op "edit" with the entry for a row tap,
 * or op "delete" for the cancel icon, each with the adapter position. When readOnly is true no
 * listeners are attached and the cancel icon is hidden.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.databinding.ItemNceInternetAccessPeriodBinding
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.InternetAccessControl
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlInternetAccessAdapter(
    private val readOnly: Boolean,
    private val devId: String,
    private val template: ParentalControlTemplate,
    private val liveAction: MutableLiveData<Action>
): RecyclerView.Adapter<ParentalControlInternetAccessAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemNceInternetAccessPeriodBinding, private val devId: String) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bindData before the row is shown, so the click handlers read the entry last bound
         * to this holder.
         */
        lateinit var data: InternetAccessControl

        init {
            with(binding) {
                // Listeners are attached once per holder and are kept across rebinds, so position
                // and data are looked up when the click happens.
                if (!readOnly) {
                    ivCancel.setOnClickListener { onCancelClicked() }
                    root.setOnClickListener { onRootClicked() }
                }
            }
        }

        private fun onRootClicked() {
            // adapterPosition is read at click time, so it gives the row's current place after
            // inserts or removals. It is RecyclerView.NO_POSITION (-1) while the holder has no
            // position.
            liveAction.value = Action("ActionInternetAccessPeriod", mapOf("op" to "edit", "position" to adapterPosition, "data" to data))
        }

        private fun onCancelClicked() {
            liveAction.value = Action("ActionInternetAccessPeriod", mapOf("op" to "delete", "position" to adapterPosition))
        }

        fun bindData(iac: InternetAccessControl) {
            data = iac
            val builder = StringBuilder().apply {
                append(data.startTime)
                append(" - ")
                append(data.endTime)
                append(" : ")
                // display "Once" if repeat mode none; else display day-of-week
                when(data.repeatMode) {
                    RepeatMode.NO_REPEAT -> {
                        append("Once")
                    }
                    else -> {
                        // Days print in fixed Sun-to-Sat order. For example, a set with
                        // DAY_OF_WEEK_5 and DAY_OF_WEEK_1 gives "Mon Fri", and an empty set leaves
                        // nothing after the colon.
                        append(toStringDayOfWeek(data.dayOfWeek))
                    }
                }
            }
            binding.tvInternetAccessDesc.text = builder
            // Set on every bind so that a recycled holder always matches readOnly.
            binding.ivCancel.visibility = if (readOnly) View.GONE else View.VISIBLE
        }

        private fun getDevTypeImage(devType: DeviceTypeInfo?): Int {
            // Returns the res of the DevType that getType matches, or OTHER's res when no type
            // info is given.
            return if (devType != null) DevType.getType(devType.deviceType).res else DevType.OTHER.res
        }
    }

    companion object {
        private const val TAG = "ParentalControlInternetAccessAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNceInternetAccessPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, devId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows index straight into internetAccessList, so it must stay in step with getItemCount,
        // and any change to the list needs a notify call before it shows.
        holder.bindData(template.internetAccessList[position])
    }

    override fun getItemCount(): Int { return template.internetAccessList.size }

    /**
     * Tests each DAY_OF_WEEK constant from 0 to 6 in turn instead of walking the set, so the set's
     * own order never changes the label. Values outside these seven add nothing.
     */
    fun toStringDayOfWeek(dayOfWeek: Set<DAY_OF_WEEK>): String {
        return mutableListOf<String>().apply {
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_0))
                this.add("Sun")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_1))
                this.add("Mon")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_2))
                this.add("Tue")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_3))
                this.add("Wed")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_4))
                this.add("Thu")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_5))
                this.add("Fri")
            if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_6))
                this.add("Sat")
        }.joinToString(" ")
    }
}
