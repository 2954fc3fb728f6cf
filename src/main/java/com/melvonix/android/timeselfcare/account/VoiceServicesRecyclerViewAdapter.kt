/*
 * Adapts a list of voice services into a RecyclerView, with an optional free-minutes row first and
 * at most one expanded row that shows home-forward details. updateDataSet records the list, picks
 * the free-minutes service and sets the initial expanded row. showThfForService is called with a
 * clicked service and moves, keeps or clears that expanded row. getItemViewType turns the current
 * state into a row type for each position, and onBindViewHolder binds the matching holder. Each
 * holder reports clicks back through the listener, which is expected to call showThfForService
 * again.
 */
package com.melvonix.android.timeselfcare.account

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.CellVoiceBasicBinding
import com.melvonix.android.timeselfcare.databinding.CellVoiceHomeForwardBinding
import com.melvonix.android.timeselfcare.databinding.CellVoiceServiceFreeMinutesBinding
import com.melvonix.android.timeselfcare.common.SimpleAnimatorListener
import com.melvonix.android.timeselfcare.service.ServicesListListener
import com.melvonix.android.timeselfcare.service.ServicesRecyclerViewAdapter
import com.melvonix.android.timeselfcare.service.VoiceServicesListListener
import com.bumptech.glide.Glide

class VoiceServicesRecyclerViewAdapter(
        private val listener: VoiceServicesListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the result of currentCollapsibleStatus as it stood at the last updateDataSet;
     * showThfForService and onBindViewHolder read the getter again instead.
     */
    private var collapsible: Boolean = false
    private var services: List<Service> = arrayListOf()
    private var mergedServices: List<Service> = arrayListOf()
    /**
     * Position in currentServices of the row drawn as an expanded home-forward cell; -1 means no
     * row is expanded.
     */
    private var showThfAtIndex = -1
    /**
     * The first service flagged with free minutes, or null; when set it occupies position 0 ahead
     * of every entry of services.
     */
    private var freeMinutesService: Service? = null

    /**
     * When a free-minutes service exists it is prepended, so positions are shifted by one from
     * services and that service appears twice, for example services [A, B] with A having free
     * minutes gives [A, A, B].
     */
    private val currentServices: List<Service>
        get() {
            return if (freeMinutesService != null) {
                listOf(freeMinutesService!!) + services
            } else {
                services
            }
        }

    /**
     * Only a group of exactly one service that has THF is locked open; an empty list or any group
     * of two or more is collapsible.
     */
    private val currentCollapsibleStatus
        get() = if (services.size == 1 && services.first().isThf == true){
            // only one voice service and it has THF => not collapsible
            false
        } else {
            true
        }.also {
            AppLog.d(TAG, ": collapsible : $it")
        }

    /**
     * Replaces the whole data set and resets the expanded row, so any row expanded before the call
     * is lost.
     */
    fun updateDataSet(voiceServices: List<Service>) {
        services = voiceServices
        // first would throw if nothing matched, so the any check guards it.
        freeMinutesService = if(voiceServices.any { it.haveFreeminutes == true }) {
            voiceServices.first { it.haveFreeminutes == true }
        } else {
            null
        }
        // Must run before showThfAtIndex is chosen, since that choice depends on it.
        collapsible = currentCollapsibleStatus
        // Set showThfAtIndex
        showThfAtIndex = if (!collapsible) {
            // Expand last THF for non-collapsible group
            currentServices.indexOfLast { it.isThf == true }
        } else {
            // No THF would be in expanded state
            -1
        }
        AppLog.d(TAG, "updateDataSet: showThfAtIndex change to $showThfAtIndex")
        notifyDataSetChanged()
    }

    /**
     * Toggles the expanded row for a clicked service; a service that is neither expanded nor THF
     * changes nothing here.
     */
    fun showThfForService(service: Service) {
        // Checks the row type before changing freeMinutesService, so a replacement is only taken
        // when a free-minutes row already exists.
        if(getItemViewType(0) == ViewType.VOICE_FREE_MINUTES.rawValue && service.haveFreeminutes == true){
            freeMinutesService = service
            notifyItemChanged(0)
        }
        // lastIndexOf compares by equality and picks the later copy, so a service that is also the
        // free-minutes row resolves to its ordinary position, not 0.
        val serviceIdx = currentServices.lastIndexOf(service)
        AppLog.d(TAG, "showThfForService: serviceNo[$serviceIdx]:${service.serviceId},prevThf=showThfAtIdx=$showThfAtIndex" )
        // Clicking the already expanded row collapses it, unless the group is locked open, in
        // which case it stays expanded.
        if (currentServices.lastIndexOf(service) == showThfAtIndex) {
            // if serviceIdx == thf -> collapse -> notifyItemChanged
            AppLog.d(TAG, "showThfForService: serviceIdx == thf -> collapse -> notifyItemChanged")
            if (currentCollapsibleStatus) {
                showThfAtIndex = -1
            } else {
                // not collapsible: keep this service expanded
                showThfAtIndex = serviceIdx
            }
            // Rebinding this one row lets getItemViewType return the new type for it.
            notifyItemChanged(serviceIdx)
        } else if (service.isThf == true) {
            // if service isThf -> expand viewItem
            val previousThfIdx = showThfAtIndex
            showThfAtIndex = serviceIdx
            AppLog.d(TAG, "showThfForService: service isThf -> expand viewItem $showThfAtIndex")
            // Both the old and the new row must be rebound so the old one drops back to a basic
            // cell; -1 means there was no old row.
            if (previousThfIdx >= 0) {
                notifyItemChanged(previousThfIdx)
            }
            notifyItemChanged(showThfAtIndex)
        }
    }

    /**
     * The free-minutes check comes first, so position 0 stays a free-minutes cell even when
     * showThfAtIndex is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // showThfAtIndex == position -> VoiceTimeHomeForward
            // freeMinuteService != null && position == 0 -> Free minutes
            // Default Voice Services
            position == 0 && freeMinutesService != null -> ViewType.VOICE_FREE_MINUTES.rawValue
            position == showThfAtIndex -> ViewType.VOICE_TIME_HOME_FORWARD.rawValue
            else -> ViewType.VOICE_BASIC.rawValue
        }
    }

    override fun getItemCount() = currentServices.size

    /**
     * Maps each ViewType raw value to its layout and holder; any unknown value falls back to the
     * basic cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            ViewType.CREDIT_LIMIT.rawValue -> CreditLimitViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_voice_service_credit_limit, parent, false)
            )
            ViewType.VOICE_FREE_MINUTES.rawValue -> VoiceFreeMinutesViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_voice_service_free_minutes, parent, false)
            )
            ViewType.VOICE_TIME_HOME_FORWARD.rawValue -> VoiceTimeHomeForwardViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_voice_home_forward, parent, false),
                    listener
            )
            else -> VoiceBasicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_voice_basic, parent, false),
                    listener
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The home-forward holder is tested first because it also is a ServiceViewHolder and needs
        // the two-argument updateData with the collapsible flag.
        if (holder is VoiceTimeHomeForwardViewHolder) {
            // Reads the service at showThfAtIndex, not at position; the two match whenever this
            // holder type was chosen by getItemViewType.
            holder.updateData(currentServices[showThfAtIndex], currentCollapsibleStatus)
        } else if (holder is ServicesRecyclerViewAdapter.ServiceViewHolder){
            holder.updateData(currentServices[position])
        }
    }

    /**
     * Inflates its layout but gets no data, since onBindViewHolder only binds ServiceViewHolder
     * subclasses.
     */
    class CreditLimitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * rawValue is the integer handed to RecyclerView as the view type, so values must stay
     * distinct.
     */
    enum class ViewType(val rawValue: Int) {
        CREDIT_LIMIT(0),
        VOICE_FREE_MINUTES(1),
        VOICE_BASIC(2),
        VOICE_TIME_HOME_FORWARD(3)
    }

    class VoiceBasicViewHolder(itemView: View, listener: ServicesListListener? = null) : ServicesRecyclerViewAdapter.ServiceViewHolder(itemView, listener) {
        private var dataBinding = DataBindingUtil.bind<CellVoiceBasicBinding>(itemView)

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "VoiceBasicViewHolder: click voice service item view")

                // When the arrow shows, the listener is told only after a 250 ms half-turn, so the
                // row is rebound after the rotation finishes.
                if (dataBinding?.showHideTHFArrow?.visibility == View.VISIBLE) {
                    dataBinding?.showHideTHFArrow?.animate()?.rotation(-180f)?.setDuration(250L)
                            ?.setListener(object : SimpleAnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    listener?.onServiceClick(service)
                                    // Clears the finished animator's listeners so this callback
                                    // does not fire again.
                                    animation.removeAllListeners()
                                }
                            })
                } else {
                    listener?.onServiceClick(service)
                }
            }
        }
        /**
         * Holders are recycled, so every bind resets the arrow image and rotation that an earlier
         * click may have changed.
         */
        override fun updateData(service: Service) {
            super.updateData(service)
            dataBinding?.service = service

            // INVISIBLE rather than GONE keeps the arrow's space, so THF and non-THF rows stay
            // aligned.
            if (service.isThf == true) {
                dataBinding?.showHideTHFArrow?.visibility = View.VISIBLE
            } else {
                dataBinding?.showHideTHFArrow?.visibility = View.INVISIBLE
            }

            dataBinding?.showHideTHFArrow?.setImageResource(R.drawable.ic_arrow_down)
            dataBinding?.showHideTHFArrow?.rotation = 0f
        }
    }

    /**
     * Built only for the expanded row; its buttons and promo box forward the bound service to the
     * voice-specific callbacks.
     */
    class VoiceTimeHomeForwardViewHolder(itemView: View, listener: VoiceServicesListListener? = null) : ServicesRecyclerViewAdapter.ServiceViewHolder(itemView, listener) {
        private var dataBinding = DataBindingUtil.bind<CellVoiceHomeForwardBinding>(itemView)

        init {
            dataBinding?.regenerateQRCodeButton?.setOnClickListener {
                AppLog.setCustomKey("User Action", "VoiceTimeHomeForwardViewHolder: click regenerate QR Code button")
                listener?.onVoiceServiceRegenerateTHF(service)
            }
            dataBinding?.downloadAppButton?.setOnClickListener {
                AppLog.setCustomKey("User Action", "VoiceTimeHomeForwardViewHolder: click download App Button")
                listener?.onVoiceServiceDownloadTHF(service)
            }
            dataBinding?.flPromoBox?.setOnClickListener {
                AppLog.setCustomKey("User Action", "VoiceTimeHomeForwardViewHolder: click download App Button")
                listener?.onVoicePromoBannerClick(service)
            }
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "VoiceTimeHomeForwardViewHolder: click voice time home forward item view")

                if (dataBinding?.showHideTHFArrow?.visibility == View.VISIBLE) {
                    // Turns the up arrow the opposite way from the basic cell before reporting the
                    // click that collapses the row.
                    dataBinding?.showHideTHFArrow?.animate()?.rotation(180f)?.setDuration(250L)
                        ?.setListener(object : SimpleAnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                listener?.onServiceClick(service)
                                animation.removeAllListeners()
                            }
                        })
                } else {
                    listener?.onServiceClick(service)
                }
            }
        }
        /**
         * collapsible defaults to true; onBindViewHolder passes the live getter value.
         */
        fun updateData(service: Service, collapsible: Boolean = true) {
            super.updateData(service)
            dataBinding?.service = service

            // Everything below runs only when the binding has the arrow view; otherwise QR code,
            // promo and entitlement are left unbound.
            dataBinding?.showHideTHFArrow?.let { showHideTHFArrow ->
                showHideTHFArrow.setImageResource(R.drawable.ic_arrow_up)
                showHideTHFArrow.rotation = 0f

                service.thfQrcodeUrl?.let { url ->
                    dataBinding?.let { binding ->
                        AppLog.d(TAG, "updateData: glide load qr code url: $url")
                        if(!url.contains("qrerror")) { // skip error QR code URLs
                            Glide.with(binding.thfQRCodeImageView.context)
                                .load(url)
                                .into(binding.thfQRCodeImageView)
                        }
                    }
                }

                // A locked-open group has nothing to collapse, so its arrow is removed entirely.
                showHideTHFArrow.visibility = if (collapsible){
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The promo section is hidden whenever the service has no promo, so stale promo
                // text from a recycled holder is not shown.
                dataBinding?.llPromo?.visibility = if (service.promo == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                service.promo?.let { promo ->
                    dataBinding?.let { binding ->
                        with(binding){
                            tvPromoNameValue.text = promo.name
                            tvPromoPeriodValue.text = promo.period
                            Glide.with(ivBannerIcon.context)
                                .load(promo.banner_icon)
                                .into(binding.ivBannerIcon)
                            Glide.with(ivTopRightIcon.context)
                                .load(promo.banner_top_right_icon)
                                .into(binding.ivTopRightIcon)
                            tvBannerTitle.text = promo.banner_title
                        }
                    }
                }

                // Blank or null entitlement hides the block; the elvis only satisfies the nullable
                // type.
                if (!service.entitlement.isNullOrBlank()) {
                    dataBinding?.clEntitlement?.visibility = View.VISIBLE
                    dataBinding?.tvEntitlementValue?.text = service.entitlement ?: ""
                } else {
                    dataBinding?.clEntitlement?.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Passes a null listener, so this row reports no clicks.
     */
    class VoiceFreeMinutesViewHolder(itemView: View) : ServicesRecyclerViewAdapter.ServiceViewHolder(itemView, null) {
        private var dataBinding = DataBindingUtil.bind<CellVoiceServiceFreeMinutesBinding>(itemView)
        override fun updateData(service: Service) {
            super.updateData(service)
            dataBinding?.service = service
            // A missing balance is shown as 0.
            dataBinding?.freeMinutesBalanceTextView?.text = "${service.freeMinutesBalance ?: 0}"

            // Both values become doubles so the division is not integer division, for example 30
            // of 120 gives 0.25.
            val ratio = (service.freeMinutesBalance?.toDouble() ?: 0.0) / (service.freeMinutesTotal?.toDouble() ?: 0.0)
            // Scales the ratio to a whole percentage, truncating toward zero, so 0.25 becomes 25
            // and 0.999 becomes 99.
            dataBinding?.voiceCreditsProgressBar?.progress = (ratio * 100).toInt()

            dataBinding?.voiceServiceNo?.text = "ServiceNo: ${service.serviceId}"
        }
    }

    companion object {
        /**
         * Class simple name used as the log tag by the adapter and its nested holders.
         */
        private val TAG = VoiceServicesRecyclerViewAdapter::class.java.simpleName
    }
}
