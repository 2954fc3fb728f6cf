/*
 * Deletes a gateway's parental-control template after detaching each device bound to it: it
 * matches attachments by template name, detaches them one by one, then removes the template.
 */
package my.com.pelnemex.huaweince.nce

import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import my.com.pelnemex.huaweince.nce.data.NCEResponse

suspend fun removeParentalControlTemplate(devId: String, tName: String, wrapper: NCEWrapper): NCEResponse<Boolean> {
    val controllerService: IControllerService =
        HwNetopenMobileSDK.getService(IControllerService::class.java)

    // detach all connected device to current parental control template
    val entries = NCEWrapper.getAttachParentControlListEx(devId)
    // Null data leaves macList null, so no device is detached and the template removal still runs.
    val macList = entries.data?.filter { it.templateName == tName }?.map { it.mac }
    macList?.forEach { macAddress ->
        wrapper.removeParentalControl(controllerService, devId, tName, macAddress)
    }

    return NCEWrapper.removeParentControlTemplateImpl(controllerService, devId, tName)
}
