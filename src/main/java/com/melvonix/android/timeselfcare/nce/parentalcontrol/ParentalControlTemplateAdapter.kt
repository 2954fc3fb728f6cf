/*
 * Lists the parental control templates attached to one device, with one row per
 * AttachParentControlTemplate in data showing its alias, MAC count, status and an enable switch.
 * Tapping a row loads the full template for devId through NCEWrapper. If found, it posts a view
 * Action carrying both the converted ParentalControlTemplate and the raw detail; otherwise it
 * shows a toast. Flipping the switch edits the bound template's isEnable in place and posts an
 * update Action, so the observer of actionObserver is responsible for persisting the change.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.ItemParentalControlTemplateBinding
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

class ParentalControlTemplateAdapter(
    private val devId: String,
    private val data: MutableList<AttachParentControlTemplate>,
    private val actionObserver: MutableLiveData<Action>
) : RecyclerView.Adapter<ParentalControlTemplateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
                ItemParentalControlTemplateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),devId
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * This only changes the backing list; no notify call is made here, so the displayed rows
     * change only once the adapter is told of the removal.
     */
    fun removeAt(pos: Int) {
        data.removeAt(pos)
    }

    inner class ViewHolder(val binding: ItemParentalControlTemplateBinding, private val devId: String) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bindData; both click handlers read it, and the switch handler writes isEnable
         * straight into this element of the shared list.
         */
        lateinit var data : AttachParentControlTemplate

        init {
            binding.rootView.setOnClickListener {
                onRootViewClicked()
            }
            binding.btnEnabled.setOnCheckedChangeListener { _, isChecked ->
                onEnabledChanged(isChecked)
            }
        }

        private fun onRootViewClicked() {
            AppLog.d(TAG,"onRootViewClicked: ")
            // The lookup uses templateName, while the row displays aliasName.
            val attachTemplate = NCEWrapper.getParentalControlTemplateDetail(devId, data.templateName)
            if(attachTemplate!=null) {
                actionObserver.value = Action(
                    "ActionParentalControlTemplate", mapOf(
                        "op" to "view",
                        "devId" to devId,
                        "tName" to data.templateName,
                        "pcTemplate" to ParentalControlTemplate.from(devId,attachTemplate),
                        "data" to attachTemplate
                    )
                )
            }else{
                Util.simpleToast(AppContext.instance,"failed to find attachParentalControlTemplate")
            }
        }

        private fun onEnabledChanged(isChecked: Boolean) {
            // This guard matters because bindData sets isChecked in code, which fires this
            // listener; at that point data.isEnable already equals the new state, so no update is
            // posted during binding.
            if(data.isEnable!=isChecked){
                data.isEnable = isChecked
                updateTemplateStatusText(isChecked)
                actionObserver.value = Action(
                    "ActionParentalControlTemplate", mapOf(
                        "op" to "update",
                        "apcTemplate" to data
                    )
                )
            }
        }

        fun bindData(value: AttachParentControlTemplate) {

            data = value

            binding.tvTemplateNickName.text = data.aliasName
            // Counts the MACs in the template; for example, three entries give "3 devices".
            binding.tvDeviceCount.text = "${data.macList.size} devices"

            updateTemplateStatusText(data.isEnable)

            binding.btnEnabled.isChecked = data.isEnable
        }

        private fun updateTemplateStatusText(enable: Boolean) {
            // When enabled, the activated string shows on my_blue; when disabled, the
            // not_activated string shows on my_red. The switch handler also calls this, so the
            // label changes as soon as the switch is toggled.
            if (enable){
                binding.tvTemplateStatus.text = AppContext.instance.getString(R.string.activated)
                binding.tvTemplateStatus.background = itemView.context.getDrawable(R.color.my_blue)
            } else {
                binding.tvTemplateStatus.text = AppContext.instance.getString(R.string.not_activated)
                binding.tvTemplateStatus.background = itemView.context.getDrawable(R.color.my_red)
            }
        }

    }

    companion object{
        private const val TAG = "ParentalControlTemplateAdapter"
    }


}
