/*
 * Keeps an in-memory cache of accounts and loads accounts from the REST resource "get_accounts".
 * loadAccounts turns its optional arguments into quoted filter strings. loadAccountData then
 * requests four related collections and hands the returned array to processResponse.
 * processResponse forwards nested profiles, credit cards and services to their own controllers and
 * parses the accounts themselves. setAccounts and updateAccount merge parsed accounts into the
 * shared list by accountNo, updating existing entries in place, and resetController empties that
 * list for every caller.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile

import org.json.JSONArray
import org.json.JSONObject

object AccountDataController {
    val TAG = "AccountDataController"
    /**
     * Shared cache held by the singleton. Entries are matched by accountNo and mutated in place by
     * updateAccount, so references returned by getAccountByAccountNo see later updates.
     */
    val accounts: MutableList<Account> = mutableListOf()

    /**
     * Returns the first cached account with that number, or null. updateAccount never appends a
     * second entry for a number already present.
     */
    fun getAccountByAccountNo(accountNo: String): com.melvonix.android.timeselfcare.data.model.Account? {
        return accounts.firstOrNull { it.accountNo == accountNo }
    }

    /**
     * Merges accList into the cache, then drops cached entries that are not in accList. Example:
     * cache {A, B} and accList {B, C} leave B updated, C appended and A removed. The source is
     * only logged.
     */
    fun setAccounts(src: IAccountRepoListener.Source, accList: List<com.melvonix.android.timeselfcare.data.model.Account>) {
        AppLog.d(TAG, "setAccounts: from [$src] accList size = ${accList.size}")

        accList.forEach {
            updateAccount(it)
        }

        // filter builds a separate list first, so removing from accounts while iterating it does
        // not disturb the iteration. Membership here is decided by contains, that is by Account
        // equality, not by comparing accountNo.
        accounts.filter {
            !accList.contains(it)
        }.forEach {
            accounts.remove(it)
        }
        AppLog.d(TAG, "setAccounts: (final) size = ${accounts.size}")
    }

    fun debugAccountUpdate() {
        AppLog.d(TAG, "updateAccount: current accounts info -- start")
        accounts.forEach {
            AppLog.d(TAG, "updateAccount: ${it.accountNo} \n ${it.debugPrint()}")
        }
    }

    private fun insert(incomingItems: List<com.melvonix.android.timeselfcare.data.model.Account>) {
        val diff = HashSet<String?>()
        incomingItems.forEach {
            diff.add(it.accountNo)
        }
        val deleteItems = accounts.filter { !diff.contains(it.accountNo) }

        val updateItems = diff.mapNotNull { targetId -> incomingItems.firstOrNull { it.accountNo == targetId } }
        AppLog.e(TAG, "insert: shit accounts has been overrided -> ignore it")
    }

    /**
     * Parses each array element into an Account. An element whose constructor throws has its stack
     * trace printed and is skipped, so the result can be shorter than the input. An empty array
     * gives the range 0..-1, which is empty, so an empty list is returned.
     */
    private fun process(jsonArray: JSONArray): List<com.melvonix.android.timeselfcare.data.model.Account> {
        val arr: MutableList<com.melvonix.android.timeselfcare.data.model.Account> = mutableListOf()
        (0..(jsonArray.length() - 1)).map { jsonArray.optJSONObject(it) }.forEach { jsonObject ->
            var account: com.melvonix.android.timeselfcare.data.model.Account? = null
            try {
                account = com.melvonix.android.timeselfcare.data.model.Account(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (account != null) {
                arr.add(account)
            }
        }
        return arr
    }

    /**
     * Each element is read as an account object that may carry nested relation objects or arrays
     * under the four names requested by loadAccountData.
     */
    fun processResponse(responseObject: JSONArray): List<com.melvonix.android.timeselfcare.data.model.Account> {
        val profiles = JSONArray()
        (0..(responseObject.length() - 1)).forEach {
            val profile = responseObject.optJSONObject(it).optJSONObject("profiles_by_profile_username")
            if (profile != null) {
                profiles.put(profile)
            }
        }
        // Profiles are passed to ProfileDataController before the accounts are parsed. The call is
        // skipped when no element carried a profile.
        if (profiles.length() > 0) {
            ProfileDataController.processResponse(profiles)
        }

        val newArray = process(responseObject)
        insert(newArray)

        // Credit cards from all accounts are flattened into one array. For example, two accounts
        // with 2 and 3 cards yield 5 entries, passed in a single call.
        val creditCards = JSONArray()
        (0..(responseObject.length() - 1)).forEach {
            val creditCardArray = responseObject.optJSONObject(it).optJSONArray("credit_cards_by_account_account_no")
            if (creditCardArray != null) {
                (0..(creditCardArray.length() - 1)).forEach {
                    creditCards.put(creditCardArray.optJSONObject(it))
                }
            }
        }
        if (creditCards.length() > 0) {
            CreditCardDataController.processResponse(creditCards)
        }

        // Services are flattened the same way and handed to ServiceDataController only when at
        // least one was found.
        val services = JSONArray()
        (0..(responseObject.length() - 1)).forEach {
            val servicesArray = responseObject.optJSONObject(it).optJSONArray("services_by_account_account_no")
            if (servicesArray != null) {
                (0..(servicesArray.length() - 1)).forEach {
                    services.put(servicesArray.optJSONObject(it))
                }
            }
        }
        if (services.length() > 0) {
            ServiceDataController.processResponse(services)
        }

        val addOn = JSONArray()
        (0..(responseObject.length() - 1)).forEach {
            val addOnArray = responseObject.optJSONObject(it).optJSONArray("add_ons_by_account_account_no")
            if (addOnArray != null) {
                (0..(addOnArray.length() - 1)).forEach {
                    addOn.put(addOnArray.optJSONObject(it))
                }
            }
        }

        // Returns the parsed accounts; the cache itself changes only through setAccounts,
        // updateAccount or resetController.
        return newArray
    }

    private fun loadAccountData(context: Context,
                                related: MutableList<String> = mutableListOf(),
                                filters: MutableList<String> = mutableListOf(),
                                order: MutableList<String> = mutableListOf(),
                                offset: Int = 0,
                                limit: Int = 1000,
                                listener: TimeSelfCareRestClient.LoadListListener<com.melvonix.android.timeselfcare.data.model.Account>) {
        // The four relation names are always appended after any caller-supplied ones, so each
        // response carries the nested data that processResponse splits out.
        val effectiveRelated = ArrayList<String>(related)
        effectiveRelated.addAll(
            arrayListOf(
                "profiles_by_profile_username", "credit_cards_by_account_account_no",
                "services_by_account_account_no", "add_ons_by_account_account_no"
            )
        )
        // Adding an empty list produces new lists, leaving the caller's lists untouched.
        val effectiveFilters = filters + mutableListOf<String>()
        val effectiveOrder = order + mutableListOf<String>()
        val client = TimeSelfCareRestClient.shared(context)
        client.loadResource(
            "get_accounts",
            effectiveFilters,
            effectiveRelated,
            effectiveOrder,
            offset,
            limit,
            listener = object : TimeSelfCareRestClient.LoadResourceArrayListener {
                override fun onComplete(
                    resourceArray: JSONArray?,
                    metadata: JSONObject?,
                    error: Error?
                ) {
                    AppLog.d(
                        TAG,
                        "onComplete[get_accounts]:\n\tresourceArray:$resourceArray\n\tmetadata:$metadata\n\terror:$error"
                    )

                    // A null resourceArray yields an empty list, which is still reported to the
                    // listener together with any error.
                    val newArray = ArrayList<com.melvonix.android.timeselfcare.data.model.Account>()
                    if (resourceArray != null) {
                        newArray.addAll(processResponse(resourceArray))
                    }

                    // next defaults to 0 when metadata or its key is missing. count falls back to
                    // the parsed size only when metadata itself is null; metadata present without
                    // a count key gives 0.
                    val next = metadata?.optInt("next", 0) ?: 0
                    val count = metadata?.optInt("count", 0) ?: newArray.size
                    listener.onComplete(newArray, next, count, error)
                }
            })
    }

    fun loadAccounts(context: Context,
                     accountNo: String? = null,
                     profile: Profile? = null,
                     searchText: String? = null,
                     order: MutableList<String> = mutableListOf(),
                     offset: Int = 0,
                     limit: Int = 1000,
                     listener: TimeSelfCareRestClient.LoadListListener<com.melvonix.android.timeselfcare.data.model.Account>) {
        // Each non-null argument adds one parenthesised filter. With no arguments the list stays
        // empty and no filter is sent.
        val filters: MutableList<String> = mutableListOf()
        if (accountNo != null) {
            filters.add("(accountNo='${quoteFilterValue(accountNo)}')")
        }
        if (profile != null) {
            filters.add("(profile_username='${quoteFilterValue(profile.username)}')")
        }
        if (searchText != null) {
            // The search text is wrapped in % wildcards for a like match on code.
            filters.add("(code like '%${quoteFilterValue(searchText)}%')")
        }
        // Only filters, order and paging are forwarded; the related relations come from
        // loadAccountData itself.
        loadAccountData(context, filters = filters, order = order, offset = offset, limit = limit, listener = listener)
    }

    /**
     * Doubles single quotes so the value stays inside its quoted literal: O'Neil becomes O''Neil,
     * and null becomes an empty string.
     */
    private fun quoteFilterValue(value: String?): String {
        return (value ?: "").replace("'", "''")
    }

    fun resetController() {
        accounts.clear()
    }

    /**
     * Updates the cached account with the same accountNo in place and returns it; otherwise it
     * appends acc and returns acc. allowShop is copied only when non-null, so a missing value
     * keeps the previous one. Every other listed field is overwritten, including with null.
     */
    fun updateAccount(acc: com.melvonix.android.timeselfcare.data.model.Account): com.melvonix.android.timeselfcare.data.model.Account {
        val existingAcc = accounts.firstOrNull { it.accountNo == acc.accountNo }
        if (existingAcc != null) {
            existingAcc.title = acc.title
            existingAcc.displayAccountNo = acc.displayAccountNo
            existingAcc.custSegment = acc.custSegment
            existingAcc.accountStatus = acc.accountStatus
            existingAcc.showBill = acc.showBill
            existingAcc.showAutodebit = acc.showAutodebit
            val allowShop = acc.allowShop
            if (allowShop != null) {
                existingAcc.allowShop = allowShop
            }
            existingAcc.accountInfoError = acc.accountInfoError
            existingAcc.accountVoicesInfoError = acc.accountVoicesInfoError
            existingAcc.accountServicesInfoError = acc.accountServicesInfoError
            existingAcc.profileUsername = acc.profileUsername
            existingAcc.profile = copyProfile(existingAcc.profile, acc.profile)
            AppLog.d(TAG, "updateAccount: updated ${existingAcc.accountNo}")
            return existingAcc
        } else {
            AppLog.d(TAG, "updateAccount: added ${acc.accountNo}")
            accounts.add(acc)
            return acc
        }
    }

    /**
     * Reuses the existing Profile instance when there is one. username is kept if the incoming
     * profile is null, while the other fields take the incoming values and so become null in that
     * case. Without an existing profile, the incoming one is returned as is.
     */
    private fun copyProfile(old: Profile?, profile: Profile?): Profile? {
        if (old != null) {
            if (profile != null) {
                old.username = profile.username
            }
            old.fullname = profile?.fullname
            old.ic = profile?.ic
            old.brn = profile?.brn
            old.email = profile?.email
            old.mobileNo = profile?.mobileNo
            old.officeNo = profile?.officeNo
            old.contactPerson = profile?.contactPerson
            old.billingAddress = profile?.billingAddress
            return old
        }
        return profile
    }
}
