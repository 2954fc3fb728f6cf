/*
 * Pairs an SDK SearchedUserGateway with its ONT register status and family register info, both
 * null until a caller sets them.
 */
package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway

data class NCESearchedUserGateway(val searchedUserGateway: SearchedUserGateway) {
    var ontRegisterStatus: ONTRegisterStatus? = null
    var familyResigterInfo: FamilyResigterInfo? = null
}
