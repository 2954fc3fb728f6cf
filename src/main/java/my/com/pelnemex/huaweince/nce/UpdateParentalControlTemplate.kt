/*
 * Saves a parental control template, then brings the devices attached to it in line with the
 * template's MAC list. Every MAC attached in apct but missing from the template is removed, and
 * every template MAC not in apct is added. For example, apct [A,B] and template [B,C] remove A,
 * add C and leave B alone.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import my.com.pelnemex.huaweince.nce.data.NCEResponse
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

suspend fun NCEWrapper.updateParentalControlTemplate(template: ParentalControlTemplate, apct: AttachParentControlTemplate): NCEResponse<Boolean> {

    AppLog.d(TAG, "updateParentalControlTemplate: ")

    val service = HwNetopenMobileSDK.getService(IControllerService::class.java)

    val result = setParentalControlTemplateImpl(service, template)

    // If saving the template fails, no device is removed or added.
    if (!result.success) {
        return NCEResponse(false, false, result.error)
    }

    // remove
    val removeList = ArrayList<String>()
    apct.macList.forEach {
        if (!template.macList.contains(it)) {
            removeList.add(it)
        }
    }
    AppLog.d(TAG, "handle: removeList = ${removeList.joinToString()}")
    removeList.forEach {
        // A null template name is sent as an empty string. A failed removal is logged and the loop
        // goes on.
        val removeResult = removeParentalControl(service, template.devId, template.templateName ?: "", it)
        if (!removeResult.success || removeResult.error != null) {
            AppLog.e(TAG, "updateParentalControlTemplate: removeParentalControl failed. Error=${removeResult.error}")
        } else {
            AppLog.i(TAG, "updateParentalControlTemplate: removeParentalControl success.")
        }
    }

    // add
    val newMacList = ArrayList<String>()
    template.macList.forEach {
        if (!apct.macList.contains(it)) {
            newMacList.add(it)
        }
    }
    AppLog.d(TAG, "handle: newMacList = ${newMacList.joinToString()}")

    newMacList.forEach {
        val addResult = addParentalControl(service, template.devId, template.templateName ?: "", it)
        if (!addResult.success || addResult.error != null) {
            AppLog.e(TAG, "updateParentalControlTemplate: addParentalControl failed. ErrorMsg=${addResult.error}")
        }
    }

    // Reports success once the template was saved, even if some removals or additions failed,
    // since those failures are only logged.
    return NCEResponse(true, true, result.error)
}
