/*
 * Converts a parental control template in both directions between the app's mutable model, keyed
 * by devId, and the Huawei SDK's AttachParentControlTemplate. from fills a new model by clearing
 * and refilling each list, and toAttachParentControlTemplate builds a fresh SDK object, turning
 * each access entry into a ControlSegment.
 */
package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy

data class ParentalControlTemplate(
    val devId: String,
    var templateName: String? = null,
    var aliasName: String? = null,
    var enabled: Boolean = true,
    val internetAccessList: MutableList<InternetAccessControl> = mutableListOf(),
    var enableUrlFilter: Boolean = false,
    var filterPolicy: UrlFilterPolicy? = null,
    val urlFilterList: MutableList<String> = mutableListOf(),
    val macList: MutableList<String> = mutableListOf()
) {

    fun toAttachParentControlTemplate(): AttachParentControlTemplate {
        return AttachParentControlTemplate().apply {
            templateName = this@ParentalControlTemplate.templateName
            aliasName = this@ParentalControlTemplate.aliasName
            controlList = arrayListOf<ControlSegment>().apply {
                addAll(this@ParentalControlTemplate.internetAccessList.map { it.toControlSegment() })
            }
            isEnable = this@ParentalControlTemplate.enabled
            // URL filtering is sent as on only when the template is enabled and has at least one
            // URL, so an enabled template with an empty list sends false. The enableUrlFilter
            // field is not read here.
            isUrlFilterEnable = if (!isEnable) false else this@ParentalControlTemplate.urlFilterList.isNotEmpty()
            // A null policy is sent as BLACK_LIST.
            urlFilterPolicy = this@ParentalControlTemplate.filterPolicy ?: UrlFilterPolicy.BLACK_LIST
            urlFilterList = this@ParentalControlTemplate.urlFilterList
            macList = this@ParentalControlTemplate.macList
        }
    }

    companion object {
        fun from(devId: String, pct: AttachParentControlTemplate): ParentalControlTemplate {
            return ParentalControlTemplate(devId = devId).apply {
                templateName = pct.templateName
                aliasName = pct.aliasName
                enabled = pct.isEnable
                internetAccessList.clear()
                // A null control list from the SDK leaves internetAccessList empty.
                internetAccessList.addAll(pct.controlList?.map { InternetAccessControl.from(it) }?.toMutableList() ?: mutableListOf())
                macList.clear()
                macList.addAll(pct.macList)
                filterPolicy = pct.urlFilterPolicy
                enableUrlFilter = pct.isUrlFilterEnable
                urlFilterList.clear()
                // A null URL list likewise leaves urlFilterList empty.
                urlFilterList.addAll(pct.urlFilterList ?: emptyList())
            }
        }
    }
}
