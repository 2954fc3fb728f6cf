/*
 * Declares callbacks that deliver account lists, per-account info, services and voice service
 * details, each tagged with whether it came from cache or server, plus an invalid-session signal.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ResAccountVoicesInfo

interface IAccountRepoListener {
    /**
     * Lets receivers tell cached data apart from fresh server data.
     */
    enum class Source { cache, server }

    fun onAccountListReady(
        src: Source,
        accounts: List<Account>,
        accountReadinessLevel: Int
    )

    fun onAccountInfoReady(
        src: Source,
        acc: Account
    )

    fun onServiceReady(
        src: Source,
        acc: Account,
        services: ArrayList<Service>
    )

    fun onVoiceServiceInfoReady(
        src: Source,
        account: Account,
        services: List<ResAccountVoicesInfo.ResDataVoiceInfo>
    )

    fun onInvalidSession()
}
