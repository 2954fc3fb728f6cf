/*
 * Loads the full parental-control templates attached to one gateway and caches them per device. It
 * records the gateway in NCEWrapper and calls getAttachParentControlListEx first. It then asks for
 * the attached template names and uses them to fetch the template details. Failures are logged and
 * resumed with the error, and attachParentControlTemplateMap is written only when details arrive.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class AttachParentalControlTemplateListCoroutine(private val devId: String,
                                                          private val cont: Continuation<NCEResponse<List<AttachParentControlTemplate>>>) {

    suspend fun run() {
        val controlService = HwNetopenMobileSDK.getService(IControllerService::class.java)

        // Get the latest template names.
        NCEWrapper.curGatewayDevId = devId
        // The value returned here is not read, so the steps below run whatever it reports.
        NCEWrapper.getAttachParentControlListEx(devId)

        val resMap = NCEWrapper.getAttachParentControlTemplateList(controlService, devId)
        if (!resMap.success) {
            AppLog.e(NCEWrapper.TAG, "getAttachParentalControlTemplateList: failed. ${resMap.error}")
            cont.resume(NCEResponse(false, null, resMap.error))
            return
        }
        AppLog.d(NCEWrapper.TAG,
            "getAttachParentalControlTemplateList: success, size=${resMap.data?.size}")

        // Get template details.
        resMap.data?.let {
            val templateNames = it.map { it.templateName }
            val listTemplateDetailRes = NCEWrapper.getParentControlTemplateDetailList(controlService, devId, templateNames)
            if (!listTemplateDetailRes.success) {
                AppLog.e(NCEWrapper.TAG, "getAttachParentalControlTemplateList: getParentControlTemplateDetailList failed. ${listTemplateDetailRes.error}")
                cont.resume(NCEResponse(false, null, listTemplateDetailRes.error))
                return
            }

            // When detail data is null, or name data is null further out, cont resumes as success
            // with null data and the cached entry stays as it was.
            listTemplateDetailRes.data?.let {
                // The entry for devId is replaced by a mutable copy of the detail list, and the
                // same list goes to the caller.
                NCEWrapper.attachParentControlTemplateMap[devId] = it.toMutableList()
                cont.resume(NCEResponse(true, it, null))
            } ?: cont.resume(NCEResponse(true, null, null))
        } ?: cont.resume(NCEResponse(true, null, null))
    }
}
