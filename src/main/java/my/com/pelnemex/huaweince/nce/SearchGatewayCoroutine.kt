/*
 * Runs the gateway search through searchGatewayImpl, then enriches every returned
 * NCESearchedUserGateway by passing its device MAC and the entry itself to
 * getONTRegisterStatusImpl and then to getFamilyRegisterInfoOnCloudImpl. All ONT status calls
 * finish before any family info call starts. Only a response that succeeded, has no error and has
 * data is stored in nceSearchedUserGatewayList. Each branch resumes cont exactly once.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.service.user.IUserService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import my.com.pelnemex.huaweince.nce.data.NCEResponse
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway

internal suspend fun NCEWrapper.searchGatewayCoroutine(
    us: IUserService,
    cont: Continuation<NCEResponse<List<NCESearchedUserGateway>>>
) {
    // The search result is awaited before any per-gateway lookup starts.
    val response: NCEResponse<List<NCESearchedUserGateway>> = searchGatewayImpl(us)
    AppLog.d(TAG, "searchGateway: get response 1 ")

    if (response.success) {

        // A success with null data becomes a failure; success=true, data=null, error=null resumes
        // as success=false, error=null.
        if (response.error == null && response.data != null) {

            // Entries that are null or of another type are skipped in both loops.
            val list = response.data as MutableList<*>

            // get ONT status first
            list.forEach { gateway ->

                if (gateway != null && gateway is NCESearchedUserGateway) {
                    // check whether ONT is register or not
                    AppLog.d(
                        TAG,
                        "syncSearchGateway: getONTRegisterStatusImpl for ${gateway.searchedUserGateway.deviceMac}"
                    )

                    getONTRegisterStatusImpl(
                        us,
                        gateway.searchedUserGateway.deviceMac,
                        gateway
                    )
                }
            }

            // then, get family info later
            list.forEach { familyLocation ->
                if (familyLocation != null && familyLocation is NCESearchedUserGateway) {
                    AppLog.d(
                        TAG,
                        "syncSearchGateway: getFamilyRegisterInfoOnCloudImpl: ${familyLocation.searchedUserGateway.deviceMac}"
                    )

                    getFamilyRegisterInfoOnCloudImpl(
                        us,
                        familyLocation.searchedUserGateway.deviceMac,
                        familyLocation
                    )
                }
            }

            AppLog.d(TAG, "searchGateway: return response")
            // toList stores a new list, so later changes to response.data do not alter the stored
            // one.
            nceSearchedUserGatewayList = response.data!!.toList()
            cont.resume(response)

        } else {
            // Data is dropped here even when non-null, since a non-null error rules out the
            // success path.
            cont.resume(NCEResponse(success = false, data = null, error = response.error))
        }

    } else {
        cont.resume(response)
    }
}
