/*
 * Adapts a list of services into rows, choosing a voice layout or a generic service layout for
 * each item. getItemViewType turns each service's category into a ViewType raw value, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then pushes the service into
 * ServiceViewHolder instances. The list is replaced wholesale through updateDataSet, and clicks
 * travel from the holders to the ServicesListListener given at construction.
 */
package com.melvonix.android.timeselfcare.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.account.VoiceServicesRecyclerViewAdapter
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.CellServiceBinding

class ServicesRecyclerViewAdapter(private val listener: ServicesListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The raw values are what getItemViewType returns and what onCreateViewHolder compares
     * against; BROADBAND and UNKNOWN both fall through to the generic cell_service layout.
     */
    enum class ViewType(val rawValue: Int) {
        VOICE(0),
        BROADBAND(1),
        UNKNOWN(-1),
    }

    private var services: List<Service> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.VOICE.rawValue) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_voice_basic, parent, false)
            VoiceServicesRecyclerViewAdapter.VoiceBasicViewHolder(
                view,
                listener
            )
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_service, parent, false)
            ServiceViewHolder(
                view,
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val service = services[position]
        // Only ServiceViewHolder instances receive the service here; any other holder is not
        // updated by this adapter.
        if (holder is ServiceViewHolder) {
            holder.updateData(service)
        }
    }

    override fun getItemCount(): Int {
        return services.count()
    }

    override fun getItemViewType(position: Int): Int {
        return when (services[position].category) {
            Service.Category.voice ->  ViewType.VOICE.rawValue
            Service.Category.broadband -> ViewType.BROADBAND.rawValue
            else -> ViewType.UNKNOWN.rawValue
        }
    }

    fun updateDataSet(services: List<Service>) {
        this.services = services

        // notifyDataSetChanged rebinds every row, since no difference between the old list and the
        // new one is computed.
        notifyDataSetChanged()
    }

    open class ServiceViewHolder(
        itemView: View,
        listener: ServicesListListener? = null
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set by updateData. The click listener reads it, so a click before the first bind would
         * fail on the uninitialized property.
         */
        lateinit var service: Service

        private var dataBinding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action",
                    "ServiceViewHolder: click service item view. $service")
                listener?.onServiceClick(service)
            }
        }

        open fun updateData(service: Service) {
            this.service = service

            (dataBinding as? CellServiceBinding)?.apply {
                setService(this@ServiceViewHolder.service)
            }
        }
    }
}
