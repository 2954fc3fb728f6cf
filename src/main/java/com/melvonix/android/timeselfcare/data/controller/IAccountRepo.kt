/*
 * Declares the account loading operations, split between cache reads and server fetches, each
 * returning a coroutine Job or null.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.data.model.Account

import kotlinx.coroutines.Job

interface IAccountRepo {
    fun loadAccountsFromCache(): Job?

    fun loadAccountInfoFromCache(acc: Account): Job?

    fun loadAccountsFromServer(): Job?

    fun loadAccountInfoFrommServer(acc: Account): Job?

    fun reloadServiceInfoFromServer(acc: Account): Job?
}
