package com.melvonix.android.timeselfcare.ticket

import android.content.Context
import android.os.Looper
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Test helper: signs in to the back-end stand-in as the login screen does and picks an account. */
object SupportSignIn {
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun signIn(context: Context, accountNo: String) {
        BackendServer.start()
        ApiHelper.appContext = context
        AuthFramework.initializeFramework(context)
        AppPref.init(context)
        val reply = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        AuthUser.becomeUser(AuthSession(reply.data.username, reply.data.session_id))
        TimeSelfCareAccountController.profile = Profile("demo.user")
        var loaded: List<Account>? = null
        AccountDataController.loadAccounts(context, listener = object : TimeSelfCareRestClient.LoadListListener<Account> {
            override fun onComplete(resultList: List<Account>?, nextOffset: Int, totalCount: Int, error: Error?) {
                loaded = resultList ?: emptyList()
            }
        })
        waitUntil { loaded != null }
        AccountDataController.setAccounts(IAccountRepoListener.Source.server, loaded!!)
        TimeSelfCareAccountController.currentAccount = AccountDataController.getAccountByAccountNo(accountNo)
    }
}
