/*
 * Builds a flat list of MAC-to-template pairs for one gateway by chaining two NCEWrapper calls. It
 * fetches the attached template names, then the details of those templates, and expands each
 * detail's macList into AttachParentControl entries. Every exit path resumes cont exactly once,
 * passing along the first error met.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse

internal class AttachParentControlListExCoroutine(
    private val devId: String,
    private val cont: Continuation<NCEResponse<List<AttachParentControl>>>) {

    suspend fun run() {
        val controlService = HwNetopenMobileSDK.getService(IControllerService::class.java)

        // Get attached parent control template list.
        val listTemplateNameRes = NCEWrapper.getAttachParentControlTemplateList(controlService, devId)
        if (!listTemplateNameRes.success) {
            cont.resume(NCEResponse(false, null, listTemplateNameRes.error))
            return
        }

        // Get template detail list.
        val data = listTemplateNameRes.data
        // Success with null data is treated as failure with a new ActionException, so the name
        // mapping below never runs on null.
        if (data == null) {
            cont.resume(NCEResponse(false, null, ActionException("null data")))
            return
        }
        val templateNames = data.map { it.templateName }
        val listTemplateDetailRes = NCEWrapper.getParentControlTemplateDetailList(controlService, devId, templateNames)
        if (!listTemplateDetailRes.success) {
            cont.resume(NCEResponse(false, null, listTemplateDetailRes.error))
            return
        }

        // Merge MAC addresses with template name.
        val responseData = mutableListOf<AttachParentControl>()
        // For example, template t1 with MACs A and B and template t2 with MAC C give three
        // entries: A/t1, B/t1 and C/t2. Null detail data yields a successful empty list.
        listTemplateDetailRes.data?.forEach { templateDetail ->
            templateDetail.macList.forEach { macAddr ->
                val ac = AttachParentControl().apply {
                    mac = macAddr
                    templateName = templateDetail.templateName
                }
                responseData.add(ac)
            }
        }

        // Notify caller and complete.
        cont.resume(NCEResponse(true, responseData.toList(), null))
    }
}
