/*
 * Loads a user's accounts, account details, services and voice services, either from the server
 * through ApiHelper or from the local cache through MyDb's RepoCacheDao, and reports each result
 * to the listener tagged as server or cache. Every public load starts a coroutine in a new
 * CoroutineScope on Dispatchers.IO and returns its Job, so callers never block. Loads chain in a
 * fixed order: account info, then services, then voice services. Each step is launched as a
 * separate, unparented job, so the earlier Job can complete before the later ones finish.
 * Successful server responses are written to the cache. Failures are logged, or recorded as error
 * flags on the Account.
 */
package com.melvonix.android.timeselfcare.repo

import android.text.TextUtils
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.IAccountRepo
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResAccountInfo
import com.melvonix.android.timeselfcare.data.utils.ResAccountServiceInfo
import com.melvonix.android.timeselfcare.data.utils.ResGetAccounts
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The listener receives every result on an IO thread, not the main thread. The session is read
 * only here, so later changes to it do not reach this repo.
 */
class AccountRepo(session: AuthSession, val listener:IAccountRepoListener) : IAccountRepo {
    /**
     * Used both as the server user and as the cache key for every DAO call below.
     */
    val username: String = session.uniqueIdentifier
    /**
     * This token is captured once and sent with every ApiHelper request; a refreshed token needs a
     * new AccountRepo.
     */
    private val sessionId: String = session.token

    companion object {
        private val TAG = AccountRepo::class.java.simpleName
    }

    init {
        AppLog.d(TAG, "init: user:$username, session:$sessionId")
    }

    override fun loadAccountsFromServer():Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadAccountsFromServer: " )
            // The trailing lambda only logs the exception it receives. A null result ends the
            // coroutine, and the listener is not called.
            val accounts = ApiHelper.getAccounts(username = username, sessionId = sessionId)
            { ex ->
                AppLog.e(TAG, "loadAccountsFromServer: Exception:${ex.message}")
                AppLog.ex(TAG, ex)
            } ?: return@launch
            AppLog.d(TAG, "loadAccountsFromServer: resp: $accounts")
            // Only "ok" counts as success. "error" is treated as an expired session; any other
            // status is just logged, and no listener callback is made.
            if(accounts.status != "ok") {
                if(accounts.status== "error") {
                    AppLog.d(TAG, "loadAccountsFromServer: status[${accounts.status}] message:${accounts.message} -> invalid session -> logout")
                    val dao = MyDb.singleton().SessionDao()
                    // The stored session is deleted before the listener is told, so a logout
                    // triggered by onInvalidSession finds no session left.
                    dao.removeSession(username) // invalid session
                    listener.onInvalidSession()
                } else {
                    val details = "getAccounts failed"
                    val ex = RuntimeException(details)
                    AppLog.e(TAG, "loadAccountsFromServer: Exception:${ex.message}")
                    AppLog.ex(TAG, ex)
                }
            } else {
                val readinessInt:Int
                val accountNoList = processAccounts(accounts = accounts)
                AppLog.d(TAG, "processAccount: accountList:\n $accountNoList")
                if(accountNoList.isNotEmpty()) {
                    val firstAccountNo =  accountNoList.first().accountNo
                    // Readiness is queried only for the first account, in the iteration order of
                    // the accounts2 keys.
                    val readinessResp = ApiHelper.getAccountReadiness(username, firstAccountNo, sessionId){
                            ex ->
                        AppLog.e(TAG, "getAccountReadiness: Exception:${ex.message}")
                        AppLog.ex(TAG, ex)
                    }
                    // A null response, or a missing field, falls back to "100".
                    val readiness = readinessResp?.data?.readiness_in_percent ?: "100"
                    // Worked cases: "75" gives 75, and "7.5" fails isDigitsOnly, giving 100.
                    // "99999999999" passes isDigitsOnly but overflows Int, so toIntOrNull returns
                    // null, giving 100.
                    readinessInt = if(TextUtils.isDigitsOnly(readiness)) readiness.toIntOrNull() ?: 100 else 100
                } else {
                    readinessInt = 100
                }
                // The listener is told before anything is cached, so a database failure below
                // cannot hide a good server result.
                listener.onAccountListReady(IAccountRepoListener.Source.server, accounts = accountNoList, readinessInt)
                try {
                    val db = MyDb.singleton()
                    db.SessionDao().updateSessionTime(System.currentTimeMillis(), username, sessionId)
                    // The whole raw response is cached, not the processed list, so
                    // loadAccountsFromCache rebuilds the list with the same processAccounts.
                    db.RepoCacheDao().saveAccounts(username, accounts)
                } catch(ex:Exception) {
                    AppLog.e(TAG, "loadAccountsFromServer: Exception:${ex.message}")
                    AppLog.ex(TAG, ex)
                }
            }
        }
    }

    /**
     * A cached list always reports readiness 100, because readiness is not cached. With no cache
     * entry, nothing is reported.
     */
    override fun loadAccountsFromCache():Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadAccountsFromCache: ")
            val accounts = MyDb.singleton().RepoCacheDao().loadAccounts(username)
            if(accounts!=null) {
                val accountNoList = processAccounts(accounts = accounts)
                listener.onAccountListReady(IAccountRepoListener.Source.cache, accounts = accountNoList, 100)
            } else {
                AppLog.d(TAG, "loadAccountsFromCache: no cache")
            }
        }
    }

    override fun loadAccountInfoFrommServer(acc:Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadAccountInfoFrommServer: called")
            val resAccountInfo = ApiHelper.getAccountInfo(username, acc.accountNo, sessionId){
                ex ->
                AppLog.e(TAG, "loadAccountInfoFrommServer: Exception:${ex.message}")
                AppLog.ex(TAG, ex)
            }
            // A fresh Account built from the number is sent to the listener. A status other than ok
            // sets the error flag on both it and acc.
            val account = Account(acc.accountNo)
            if(resAccountInfo != null) {
                if(resAccountInfo.status== "ok") {
                    processAccountInfo(resAccountInfo, account, username)
                    // Caching happens only after processAccountInfo has filled the fresh account,
                    // so an exception thrown there also skips the save.
                    MyDb.singleton().RepoCacheDao().saveAccountInfo(username, resAccountInfo, account.accountNo)
                } else {
                    AppLog.e(TAG, "loadAccountInfoFrommServer: response status not ok, msg=${resAccountInfo.message}")
                    acc.accountInfoError = true  // set acc info is error
                    account.accountInfoError = true
                }
                // Called for both ok and non-ok statuses; only a null response skips it.
                listener.onAccountInfoReady(IAccountRepoListener.Source.server, account)
            } else {
                AppLog.d(TAG, "loadAccountInfoFrommServer: response is null")
            }

            // Runs even when the info request failed. It uses the fresh account, so service error
            // flags land on that copy, not on acc.
            loadServicesFromServer(username, account)
        }
    }

    /**
     * Mirrors loadAccountInfoFrommServer, but without status checks or error flags, since the
     * cache holds only responses that were ok.
     */
    override fun loadAccountInfoFromCache(acc:Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadAccountInfoFromCache: ")
            val account = Account(acc.accountNo)
            val resAccountInfo = MyDb.singleton().RepoCacheDao().loadAccountInfo(username, acc.accountNo)
            if(resAccountInfo != null) {
                processAccountInfo(resAccountInfo, account, username)
                listener.onAccountInfoReady(IAccountRepoListener.Source.cache, account)
            } else {
                AppLog.d(TAG, "loadAccountInfoFromCache: no cache")
            }
            // Service loading from the cache starts whether or not cached account info was found.
            loadServicesFromCache(username, account)
        }
    }

    override fun reloadServiceInfoFromServer(acc:Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Unlike the account-info loaders, this passes the caller's acc object itself, so
            // error flags and service links attach to it.
            loadServicesFromServer(username, acc)
        }
    }

    /**
     * Each key of accounts2 becomes an Account number, and its mapped value becomes the title. The
     * list follows the map's key order and is empty when the map is empty.
     */
    private fun processAccounts(accounts:ResGetAccounts):List<Account> {
        val data = accounts.data

        val list = mutableListOf<Account>()
        for (key in data.accounts2.keys) {
            val title = data.accounts2[key]
            AppLog.d(TAG, "processAccount: $key -> $title")
            val account = Account(key)
            account.title = title
            list.add(account)
        }

        return list
    }

    /**
     * Overwrites acc in place. Enum valueOf throws IllegalArgumentException for a name that
     * matches no constant, and nothing here catches it.
     */
    internal fun processAccountInfo(resAccountInfo:ResAccountInfo, acc: Account, username:String) {
        val data = resAccountInfo.data
        acc.title = data.account_label
        // The displayed number is simply the raw account number.
        acc.displayAccountNo = acc.accountNo
        acc.custSegment = Account.CustSegment.valueOf(data.cust_segment)

        AppLog.d(TAG, "processAccountInfo: status=${data.account_status}")
        if(data.account_status == "unknown") {
            AppLog.e(TAG, "processAccountInfo: account_status is unknown!!!")
        }
        // A null account_status becomes "unknown" before the enum lookup. An explicit "unknown" is
        // logged as an error above but is still mapped the same way.
        acc.accountStatus =
            Account.AccountStatus.valueOf(data.account_status ?: "unknown").also {
                AppLog.i(TAG, "processAccountInfo: accountStatus=$it")
            }

        acc.showBill = data.show_bill
        acc.showAutodebit = data.show_autodebit
        // When allow_shop is absent, acc keeps whatever allowShop value it already had.
        data.allow_shop?.let { acc.allowShop = it }
        acc.profileUsername = data.profile?.username ?: username
        // The profile is always created. Its username falls back to the session user, and its
        // other fields stay unset when the response has no profile.
        val profile = Profile(data.profile?.username ?: username)
        data.profile?.let {
            profile.fullname = it.fullname
            profile.ic = it.ic
            profile.brn = it.brn
            profile.email = it.email
            profile.mobileNo = it.mobile_no
            profile.officeNo = it.office_no
            profile.contactPerson = it.contact_person
            profile.billingAddress = it.billing_address
        }
        acc.profile = profile
    }

    private fun loadServicesFromServer(username: String, acc: Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadServicesFromServer: called acc:${acc.accountNo}")
            val resInfo = ApiHelper.getAccountServiceInfo(username, acc.accountNo, sessionId){
                    ex ->
                AppLog.e(TAG, "loadServicesFromServer: Exception:${ex.message}")
                AppLog.ex(TAG, ex)
            }

            if(resInfo != null) {
                // A non-ok status only sets the error flag and returns. The listener is not
                // called, and nothing is cached.
                if(resInfo.status!= "ok") {
                    AppLog.e(TAG, "loadServicesFromServer: failed. ${resInfo.message}")
                    acc.accountServicesInfoError = true
                    return@launch
                } else {
                    val services = processServices(resInfo, acc)
                    // Only a non-empty result is reported, cached and followed by the voice
                    // request.
                    if(services.isNotEmpty()) {
                        listener.onServiceReady(
                            IAccountRepoListener.Source.server,
                            acc,
                            services
                        )
                        MyDb.singleton().RepoCacheDao().saveServices(username, acc.accountNo, resInfo)
                        loadVoiceServiceInfoFromServer(username, acc)
                        return@launch
                    }
                }
            }

            // Reached for a null response and also for an ok response with no usable services, so
            // this log covers both cases.
            val details = "response return null"
            val ex = RuntimeException(details)
            AppLog.e(TAG, "loadServicesFromServer: Exception:${ex.message}")
            AppLog.ex(TAG, ex)
        }
    }

    /**
     * Services are reported only when at least one entry has a service_id. The voice cache load
     * starts whenever cached services exist.
     */
    internal fun loadServicesFromCache(username: String, acc:Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadServicesFromCache: ")
            val resInfo = MyDb.singleton().RepoCacheDao().loadServices(username, acc.accountNo)
            if(resInfo != null) {
                val services = processServices(resInfo, acc)
                if(services.isNotEmpty()) {
                    listener.onServiceReady(
                        IAccountRepoListener.Source.cache,
                        acc,
                        services
                    )
                }
                // The returned Job is never null, so this branch always returns, and "no cache" is
                // logged only when no services were cached.
                if(loadVoiceServiceInfoFromCache(username, acc)!=null) {
                    return@launch
                }
            }

            AppLog.d(TAG, "loadServicesFromCache: no cache")
        }
    }

    /**
     * Builds Service objects linked back to acc. Entries without a service_id are skipped, so the
     * result can be empty even when the map is not.
     */
    internal fun processServices(resInfo:ResAccountServiceInfo, acc:Account):ArrayList<Service> {
        val services = arrayListOf<Service>()
        val infoData = resInfo.data
        infoData?.services?.values?.forEach {
            if(it.service_id != null) {
                val service = Service(it.service_id!!)
                // Only the listed names go through valueOf. Any other category, for example
                // "fiber" or null, is logged as an exception and becomes unknown instead of
                // throwing.
                service.category = when (it.category) {
                    "broadband", "voice", "undefined", "broadband_astro" ->
                        Service.Category.valueOf(it.category ?: "unknown")
                    else -> {
                        val s = "processServices: Category[${it.category}] not found!"
                        AppLog.ex(TAG, Exception(s))
                        Service.Category.unknown
                    }
                }

                service.name = it.name
                service.plan = it.plan
                service.pricePackage = it.price
                service.address = it.address
                // Same whitelist approach: a status outside active, inactive and suspend, or a
                // null status, becomes unknown and is logged.
                service.serviceStatus = when (it.service_status) {
                    "active", "inactive", "suspend" ->
                        Service.ServiceStatus.valueOf(it.service_status ?: "unknown")
                    else -> {
                        val s = "processServices: ServiceStatus[${it.service_status}] not found!"
                        AppLog.ex(TAG, Exception(s))
                        Service.ServiceStatus.unknown
                    }
                }
                service.entitlement = it.entitlement

                service.accountAccountNo = acc.accountNo
                service.account = acc
                services.add(service)
            }
        }
        return services
    }

    /**
     * Started only after services were reported from the server. A null response logs an error and
     * ends the job without a callback.
     */
    internal fun loadVoiceServiceInfoFromServer(username: String, acc: Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadVoiceServiceInfoFromServer: called. account: ${acc.accountNo}")
            val resInfo = ApiHelper.getAccountVoiceInfo(username, acc.accountNo, sessionId){
                    ex ->
                AppLog.e(TAG, "loadVoiceServiceInfoFromServer: Exception:${ex.message}")
                AppLog.ex(TAG, ex)
            } ?: run {
                val details = "response is null"
                val ex = RuntimeException(details)
                AppLog.e(TAG, "loadVoiceServiceInfoFromServer: Exception:${ex.message}")
                AppLog.ex(TAG, ex)
                return@launch
            }

            if(resInfo.status!="ok") {
                AppLog.e(TAG, "loadVoiceServiceInfoFromServer: failed : message=${resInfo.message}")
                // A failed voice request sets only this flag, with no listener call and no cache
                // write.
                acc.accountVoicesInfoError = true
            } else {
                // Saved before notifying, unlike loadAccountsFromServer, so the cache already
                // holds the data when the listener reacts.
                MyDb.singleton().RepoCacheDao().saveVoiceService(username, acc.accountNo, resInfo)
                listener.onVoiceServiceInfoReady(
                    IAccountRepoListener.Source.server,
                    acc,
                    resInfo.data.services.values.toList()
                )
            }
        }
    }

    /**
     * Passes the cached voice entries to the listener in the map's value order. With no cache
     * entry, the listener is not called.
     */
    internal fun loadVoiceServiceInfoFromCache(username: String, acc:Account):Job {
        return CoroutineScope(Dispatchers.IO).launch {
            AppLog.d(TAG, "loadVoiceServiceInfoFromCache: ")
            val resInfo = MyDb.singleton().RepoCacheDao().loadVoiceService(username, acc.accountNo)
            if(resInfo != null) {
                listener.onVoiceServiceInfoReady(
                    IAccountRepoListener.Source.cache,
                    acc,
                    resInfo.data.services.values.toList()
                )
            } else {
                AppLog.d(TAG, "loadServicesFromCache: no cache")
            }
        }
    }
}
