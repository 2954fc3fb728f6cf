/*
 * Creates a parental control template on the controller service, then attaches each MAC address in
 * template.macList to it. The template step must succeed first; on failure the SDK error, or a
 * fallback exception when that is null, is returned and nothing is attached.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import my.com.pelnemex.huaweince.nce.data.NCEResponse
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

suspend fun addParentalControlTemplate(template: ParentalControlTemplate): NCEResponse<Boolean> {
    val service = HwNetopenMobileSDK.getService(IControllerService::class.java)
    val response = NCEWrapper.setParentalControlTemplateImpl(service, template)

    if (!response.success) {
        return NCEResponse(false, false, error = response.error ?: ActionException("AddParentalControlTemplateImpl failed", "failed"))
    }
    // The attach results are not checked, so the function returns true even if some attachments
    // fail.
    template.macList.forEach {
        AppLog.d(NCEWrapper.TAG, "addParentalControlTemplate: add parental control : mac:${it}")
        // A null template name is passed on as an empty string.
        NCEWrapper.addParentalControl(service, template.templateName ?: "", template.devId, it)

    }

    return NCEResponse(true, true, null)


}
