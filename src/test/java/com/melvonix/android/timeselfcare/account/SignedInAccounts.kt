package com.melvonix.android.timeselfcare.account

import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Test helper for the account screens: signs in to the back-end stand-in as the login screen
 * does, then loads the user's accounts through the app's AccountDataController.
 */
object SignedInAccounts {

    fun signIn(context: Context, user: String = "demo.user", password: String = "Secret#2024") {
        BackendServer.start()
        // The device id that every phone has and Robolectric's device lacks; the gateway sign-in sends it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "3f8a2b6c91d4e705")
        ApiHelper.appContext = context
        AuthFramework.initializeFramework(context)
        AppPref.init(context)
        val reply = runBlocking { ApiHelper.login(user, password) { throw it } }!!
        AuthUser.becomeUser(AuthSession(reply.data.username, reply.data.session_id))
        AppPref.setUser(user)
        TimeSelfCareAccountController.profile = Profile(user)
    }

    /** Loads the accounts and makes [accountNo] the current one. */
    fun use(context: Context, accountNo: String): Account {
        var loaded: List<Account>? = null
        AccountDataController.loadAccounts(context, listener = object : TimeSelfCareRestClient.LoadListListener<Account> {
            override fun onComplete(resultList: List<Account>?, nextOffset: Int, totalCount: Int, error: Error?) {
                loaded = resultList ?: emptyList()
            }
        })
        waitUntil { loaded != null }
        // As the account repository does with a server list and each account's profile.
        AccountDataController.setAccounts(IAccountRepoListener.Source.server, loaded!!)
        val account = AccountDataController.getAccountByAccountNo(accountNo)!!
        account.profile = ProfileDataController.getProfileByUsername(account.profileUsername!!)
        TimeSelfCareAccountController.currentAccount = account
        return account
    }

    /** Loads [account]'s services, as the main screen does before the support screens open. */
    fun loadServices(context: Context, account: Account) {
        var loaded = false
        ServiceDataController.loadServices(context, account = account,
            listener = object : TimeSelfCareRestClient.LoadListListener<Service> {
                override fun onComplete(resultList: List<Service>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    loaded = true
                }
            })
        waitUntil { loaded }
    }

    /**
     * Drops the shared REST client, which keeps the context of the test that made it, so a later
     * test (with a fresh application and preferences) gets a client of its own.
     */
    fun close() {
        TimeSelfCareRestClient::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds; replies arrive from the stand-in's threads. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
