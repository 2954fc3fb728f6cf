/*
 * Acts as the app's account hub: one shared object that is both the auth framework's identity
 * delegate and the listener for an account repository. As the delegate it handles user/password
 * login, sign-up tied to an account number, and saving identities as JSON in shared preferences.
 * Loading starts with loadAccounts, loadAccountDetails or reloadServiceInfo, which clear the
 * freshness and trigger flags before asking the repository for data. The repository answers
 * through onAccountListReady, onAccountInfoReady, onServiceReady and onVoiceServiceInfoReady, each
 * tagged cache or server. Each callback compares the data with what the data controllers hold,
 * lets a server answer mark it latest so later cache answers are dropped, and notifies registered
 * Listeners on the main thread under listenerMutex; setRepo must run before any load call.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeAuthError
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResAccountVoicesInfo
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.Person
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate.CompletionListener
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate.LoginListener
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraIdentity
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Subscription
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * A Kotlin object, so every field below is process-wide state shared by all callers, and the init
 * block runs once, on first access.
 */
object TimeSelfCareAccountController : IdentityDelegate<OrchestraIdentity>, IAccountRepoListener {
    internal val TAG = TimeSelfCareAccountController::class.java.simpleName
    var isMakingPayment = false
    /**
     * Guards listeners: add, remove and every dispatch loop take this lock, so a dispatch never
     * iterates while the list is being changed. It starts unlocked.
     */
    internal val listenerMutex = Mutex(false)
    internal val listeners = mutableListOf<Listener>()

    /**
     * Set from the repository's accountReadinessLevel and bucketed by the readinessLevel functions
     * at the end, e.g. 95 counts as level 90 and 80 as level 75.
     */
    var currentReadiness: Int = 100 //100% is full readiness

    /**
     * Must be set through setRepo before loadAccounts, loadAccountDetails, reloadServiceInfo or
     * any repository callback that reaches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var iAccountRepo: IAccountRepo
    var profile: Profile? = null
    var currentAccount: Account? = null
    /**
     * Freshness flags: set true when a server result is accepted, after which a cache result for
     * the same data is ignored instead of overwriting it. The load methods clear them.
     */
    var isLatestAccountList = false
    var isLatestAccountInfo = false
    var isLatestServices = false
    var isLatestVoiceServices = false
    var isMultiAccountsUser = false

    /**
     * Record whether listeners were already notified for each kind of data in the current load
     * round; the service callbacks use them so an unchanged server result still notifies once when
     * nothing was sent before.
     */
    var didTriggerAccountList = false
    var didTriggerAccountInfo = false
    var didTriggerServices = false
    var didTriggerVoiceServices = false

    private var timerTask: TimerTask? = null

    /**
     * Restores profile for a user who is still signed in when the object is first touched; with no
     * OrchestraProfile it stays null.
     */
    init {
        val orchestraProfile = AuthUser.current().profile
        if (orchestraProfile != null && orchestraProfile is OrchestraProfile) {
            profile = convertOrchestraProfile(orchestraProfile)
        }
    }

    /**
     * Wraps the profile's JSON in a one-element array so ProfileDataController can parse it like a
     * server response, then looks the stored Profile up by the "username" detail. Returns null
     * when that detail is missing; a non-String value makes the cast throw ClassCastException.
     */
    internal fun convertOrchestraProfile(orchestraProfile: OrchestraProfile): Profile? {
        // convert OrchestraProfile -> our Profile
        val jsonArray = JSONArray()
        jsonArray.put(orchestraProfile.toJson())
        ProfileDataController.processResponse(jsonArray)
        val username = orchestraProfile.getDetail("username")
        if (username != null) {
            val name = username as String
            AppLog.i(TAG, "convertOrchestraProfile: username:$name")
            return ProfileDataController.getProfileByUsername(name)
        }
        AppLog.e(
            TAG,
            "convertOrchestraProfile: failed to get username -> return null -> the app will move to landing page"
        )
        return null
    }

    // region SignUp | Login | Logout --------------------------------------
    /**
     * Add new user to the app using
     *  @accountNo
     *  @customerIdentity
     */
    fun signUp(
        accountNo: String,
        customerIdentity: String,
        password: String,
        listener: CompletionListener
    ) {
        // The password becomes the challenge of a USERPASS identity whose identifier is
        // customerIdentity.
        val newIdentity = OrchestraIdentity(
            type = IdentityType.USERPASS,
            identifier = customerIdentity,
            challenge = password
        )
        // The new profile gets a random UUID and carries account_no, because addIdentity in this
        // object reads account_no from the user's profile and fails with "Invalid account number."
        // without it; so associateWith has to run before addIdentity.
        val uuid = UUID.randomUUID()
        val newUser = OrchestraProfile(uuid)
        newUser.setDetail("account_no", accountNo)
        AuthUser.current().associateWith(newUser)
        AuthUser.current().addIdentity(newIdentity, true, object : CompletionListener {
            override fun onComplete(error: AuthError?) {
                if (error != null) {
                    // addIdentity hands on the back end's AuthError (its message is the server's).
                    listener.onComplete(error)
                } else {
                    listener.onComplete(null)
                }
            }
        })
    }

    @Deprecated("migrate to using Api Helper")
    fun loginWithUsername(username: String, password: String, listener: LoginListener) {
        // Builds a USERPASS identity; the login itself runs through the framework's current user.
        val identity = OrchestraIdentity(
            type = IdentityType.USERPASS,
            identifier = username,
            challenge = password
        )
        AuthUser.current().loginWithIdentity(
            identity,
            object : LoginListener {
                override fun onComplete(
                    profile: AuthSession?,
                    error: AuthError?
                ) {
                    AppLog.d(
                        TAG,
                        "loginWithUsername: with profile = " + profile.toString() + ", error:" + error.toString()
                    )
                    // A failure is cast to JsonRequestError and rewrapped as TimeAuthError by
                    // getAuthError; the session value is passed on in both branches, whatever it
                    // holds.
                    if (error != null) {
                        val authError: AuthError? = getAuthError(error as JsonRequestError)
                        listener.onComplete(profile, authError)
                    } else {
                        listener.onComplete(profile, null)
                    }
                }
            }
        )
    }

    fun logout() {
        // Local controller state is cleared first, then the framework logout runs with an empty
        // callback, so completion is not awaited.
        resetController() // controller
        AuthUser.current().logout {} //data : shared preference
    }

    // endregion SignUp | Login | Logout --------------------------------------

    fun updateEmailAddress(
        context: Context,
        emailAddress: String,
        listener: CompletionListener
    ) {
        // The wrapper listener adapts the rest client's reply to the caller's CompletionListener.
        TimeSelfCareRestClient.shared(context).changeEmailAddress(
            emailAddress,
            TimeSelfCareAccountControllerUpdateEmailListener(listener)
        )
    }

    fun updateNotificationSubscriptions(context: Context) {
        // no subscriptions are collected yet
        val subscriptions = mutableListOf<Subscription>()
        for (item in subscriptions) {
            Installation.current(context).subscribeTo(context, item)
        }
    }

    /**
     * With a null account nothing loads and completion is never called. With an account, two
     * requests start and the same completion goes to both, so the caller can be called twice, in
     * whichever order the bill and auto-debit replies arrive.
     */
    fun loadAccountSummary(username: String,
                           account: Account?,
                           completion: (Exception?)->Unit) {
        val tag = "LatestBill"
        AppLog.d(tag, "$TAG.loadAccountSummary: start")
        account?.let {
            loadAccountBillInfo(account, username, completion)
        }
        AppLog.d(tag, "$TAG::getAccountAutoDebitInfo: start = $currentAccount ")
        account?.let {
            loadAccountAutoDebitInfo(account, username, completion)
        }
    }

    fun resetController() {
        // Clears the current account, profile and session id and resets each sub data controller.
        // The isLatest and didTrigger flags and the listener list are left as they are; the load
        // methods reset the flags.
        AppLog.d(TAG, "resetController: called")
        currentAccount = null
        profile = null
        ApiHelper.sessionId = null
        AccountDataController.resetController()
        ServiceDataController.resetController()
        BillDataController.resetController()
        BillingInfoDataController.resetController()
        NotificationSettingDataController.resetController()
        ActivityDataController.resetController()
        AddOnDataController.resetController()
        SsidDataController.resetController()
    }

    internal fun loadAccountBillInfo(
        selectedAccount: Account,
        username: String,
        completion: (Exception?)->Unit
    ) {
        // Only the exception of the bill result is forwarded; the loaded value is dropped here, so
        // callers read it from BillDataController.
        BillDataController.loadLatestBillNew(
            username = username,
            account = selectedAccount,
            completion = { _, exception ->
                completion(exception)
            }
        )
    }

    internal fun loadAccountAutoDebitInfo(
        selectedAccount: Account,
        username: String,
        completion: (Exception?)->Unit
    ) {
        // Same shape as loadAccountBillInfo: only the exception of the auto-debit result reaches
        // completion.
        CreditCardDataController.getAccountAutoDebitInfo(
            username = username,
            account = selectedAccount,
            completion = { _, exception ->
                completion(exception)
            }
        )
    }

    /**
     * Null in gives null out; otherwise the error is wrapped with the framework's context. The
     * JsonRequestError overload below follows the same rule.
     */
    internal fun getAuthError(error: Error?): AuthError? {
        error ?: return null
        return TimeAuthError(AuthFramework.shared().context, error)
    }

    internal fun getAuthError(openError: JsonRequestError?): AuthError? {
        openError ?: return null
        return TimeAuthError(AuthFramework.shared().context, openError)
    }

    override fun isIdentityTypeSupported(type: IdentityType): Boolean {
        // Only user/password identities are handled by this delegate.
        return (type == IdentityType.USERPASS)
    }

    /**
     * Reads the JSON array stored under "identities"; a missing key gives an empty list, and
     * malformed text makes JSONArray throw JSONException.
     */
    override fun getSavedIdentities(): List<OrchestraIdentity> {
        val identities = mutableListOf<OrchestraIdentity>()
        val sp = AuthFramework.shared().context
            .getSharedPreferences("com.melvonix.android.timeselfcare", Context.MODE_PRIVATE)
        val identitiesJson = sp.getString("identities", null)
        if (identitiesJson != null) {
            val array = JSONArray(identitiesJson)
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                // Entries that are not objects or lack "type" are skipped.
                obj?.takeIf { use ->
                    use.has("type") && use.optString("type") != null
                } ?: continue
                // The type is upper-cased before valueOf, e.g. "userpass" becomes USERPASS; a name
                // with no matching constant throws IllegalArgumentException.
                val typeStr = obj.optString("type").uppercase()
                val id = OrchestraIdentity(IdentityType.valueOf(typeStr))
                val profile = AuthUser.current()?.profile
                // The current profile is passed only when it is an OrchestraProfile, otherwise
                // null.
                id.updateWithJson(obj, if (profile is OrchestraProfile) profile else null)
                identities.add(id)
            }
        }
        return identities
    }

    override fun saveIdentities(identities: List<OrchestraIdentity>) {
        // Rewrites the whole stored list each time; identities whose toJson returns null are left
        // out, so they are missing on the next getSavedIdentities.
        val array = JSONArray()
        for (identity in identities) {
            identity.toJson()?.let { json ->
                array.put(json)
            }
        }
        val sp = AuthFramework.shared().context
            .getSharedPreferences("com.melvonix.android.timeselfcare", Context.MODE_PRIVATE)
        val identitiesJson = array.toString()
        // apply() writes asynchronously, so the file is updated after this returns.
        sp.edit()
            .putString("identities", identitiesJson)
            .apply()
    }

    /**
     * Empty, like updateIdentity, activateIdentity, changeChallengeForIdentity, resetChallenge,
     * resendChallengeForIdentity and resendActivationCode below: the listener is not called.
     */
    override fun verifyIdentity(
        identity: OrchestraIdentity,
        challenge: String,
        user: AuthUser<*>,
        listener: CompletionListener
    ) {
        // Not by this implementation
    }

    override fun addIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        login: Boolean,
        listener: CompletionListener
    ) {
        // Only an OrchestraProfile can carry the account number; any other profile type gives null
        // here.
        val orchestraProfile: OrchestraProfile? = if (user.profile is OrchestraProfile) {
            user.profile as OrchestraProfile
        } else null

        val detail = orchestraProfile?.getDetail("account_no")
        // A non-String detail counts as missing and ends in the same "Invalid account number."
        // error.
        val accountNo = if (detail is String) detail else null
        if (accountNo == null) {
            listener.onComplete(AuthError("Invalid account number."))
            return
        }
        val client = TimeSelfCareRestClient.shared(AuthFramework.shared().context)
        // The returned session is not used; success is reported only as a null error, and failures
        // are wrapped by getAuthError.
        client.signUpWithIdentity(identity, user, accountNo, object : OrchestraRestClient.ObjectRequestListener<AuthSession> {
            override fun onComplete(response: AuthSession?, error: JsonRequestError?) {
                if (error != null) {
                    listener.onComplete(getAuthError(error))
                } else {
                    listener.onComplete(null)
                }
            }
        })
    }

    override fun updateIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: CompletionListener
    ) {
        // not by this implementation
    }

    /**
     * Logs in through the shared rest client with the framework's current user.
     */
    override fun loginWithIdentity(identity: OrchestraIdentity, listener: LoginListener) {
        val client = TimeSelfCareRestClient.shared(AuthFramework.shared().context)
        client.loginWithIdentity(
            identity, AuthUser.current(),
            object : OrchestraRestClient.ObjectRequestListener<AuthSession> {
                override fun onComplete(response: AuthSession?, error: JsonRequestError?) {
                    AppLog.d(TAG, "loginWithIdentity: response = $response , error = $error")
                    if (error != null) {
                        listener.onComplete(null, getAuthError(error))
                    } else {
                        // Success also needs the current user to hold a profile after the request;
                        // if it is null the caller gets a "No Profile returned" error and no
                        // session.
                        val profile = AuthUser.current().profile
                        if (profile != null) {
                            listener.onComplete(response, null)
                        } else {
                            val authError =
                                TimeAuthError(AuthFramework.shared().context, Error("No Profile returned"))
                            listener.onComplete(null, authError)
                        }
                    }
                }
            }
        )
    }

    override fun activateIdentity(
        identity: OrchestraIdentity,
        activationCode: String,
        user: AuthUser<*>,
        listener: CompletionListener
    ) {
        // not by this implementation
    }

    override fun changeChallengeForIdentity(
        identity: OrchestraIdentity,
        fromChallenge: String,
        toChallenge: String,
        invalidateSessions: Boolean,
        listener: CompletionListener
    ) {
        // not by this implementation
    }

    override fun resetChallenge(
        identifier: String,
        identityType: IdentityType,
        listener: CompletionListener
    ) {
        // not by our implementation
    }

    override fun resendChallengeForIdentity(
        identity: OrchestraIdentity,
        listener: CompletionListener
    ) {
        // not implemented
    }

    override fun resendActivationCode(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: CompletionListener
    ) {
        // not by this implementation
    }

    fun setRepo(accountRepo: IAccountRepo) {
        iAccountRepo = accountRepo
    }

    /**
     * Starts a full round: all eight flags are cleared, then the server and cache loads are
     * requested. Answers can come back in either order, and the isLatest flags keep a late cache
     * answer from replacing server data.
     */
    fun loadAccounts() {
        isLatestAccountList = false
        isLatestAccountInfo = false
        isLatestServices = false
        isLatestVoiceServices = false

        didTriggerAccountList = false
        didTriggerAccountInfo = false
        didTriggerServices = false
        didTriggerVoiceServices = false

        iAccountRepo.loadAccountsFromServer()
        iAccountRepo.loadAccountsFromCache()
    }

    /**
     * Keeps the account-list flags and clears only those for account info, services and voice
     * services; the load runs in a coroutine on the main dispatcher.
     */
    fun loadAccountDetails(selAccount: Account) {
        isLatestAccountInfo = false
        isLatestServices = false
        isLatestVoiceServices = false

        didTriggerAccountInfo = false
        didTriggerServices = false
        didTriggerVoiceServices = false

        CoroutineScope(Dispatchers.Main).launch {
            loadAccountDetailsBlock(selAccount)
        }
    }

    /**
     * reloads the service info of [acc] from server
     */
    fun reloadServiceInfo(acc: Account) {
        // Clears only the service and voice-service flags, so the coming server answers pass the
        // same-content and cache checks as new data.
        isLatestServices = false
        isLatestVoiceServices = false
        didTriggerServices = false
        didTriggerVoiceServices = false
        iAccountRepo.reloadServiceInfoFromServer(acc)
    }

    // region implementation repo callback
    override fun onAccountListReady(
        src: IAccountRepoListener.Source,
        accounts: List<Account>,
        accountReadinessLevel: Int
    ) {
        // Readiness is stored and broadcast before any comparison, so listeners hear about it even
        // when the list itself is unchanged.
        currentReadiness = accountReadinessLevel
        CoroutineScope(Dispatchers.Main).launch {
            // dispatch a general account readiness update
            listenerMutex.withLock {
                listeners.forEach {
                    it.onAccountReadinessReady()
                }
            }
        }

        var needUpdate = false
        // Recomputed on every answer; a multi-account user bypasses the same-content shortcut in
        // the info and service callbacks.
        isMultiAccountsUser = accounts.size > 1

        // Unchanged content notifies no one. A server answer marks the list latest; an unchanged
        // cache answer sets the flag back to false.
        if (isAccountListSame(accounts = accounts)) {
            AppLog.d(TAG, "onAccountListReady: [$src] content same -> skip update")
            isLatestAccountList = (src == IAccountRepoListener.Source.server)
        }
        else if (src == IAccountRepoListener.Source.cache) {
            // A differing cache answer after a server answer is dropped; before one, it replaces
            // the stored list.
            if (isLatestAccountList) {
                AppLog.d(TAG, "onAccountListReady: already have latest source from server, discard this old callback")
            }
            else {
                AppLog.d(TAG, "onAccountListReady: update the accounts from cache")
                needUpdate = true
                AccountDataController.setAccounts(src = src, accList = accounts)
            }
        } else if (src == IAccountRepoListener.Source.server) {
            // A differing server answer always replaces the list and marks it latest.
            isLatestAccountList = true
            needUpdate = true
            AppLog.d(TAG, "onAccountListReady: [$src] - update accounts from server")
            AccountDataController.setAccounts(src = src, accList = accounts)
        }
        if (needUpdate) {
            didTriggerAccountList = true
            // The first account becomes current; an empty list leaves currentAccount null, and
            // then no listener gets onCurrentAccountChanged.
            currentAccount = accounts.firstOrNull()
            AppLog.d(TAG, "onAccountListReady: need trigger listeners")
            CoroutineScope(Dispatchers.Main).launch {
                // dispatch either recent account or landing account
                listenerMutex.withLock {
                    listeners.forEach {
                        AppLog.d(TAG, "onCurrentAccountChanged: listeners = ${it::class.java.simpleName}")
                        currentAccount?.let { account -> it.onCurrentAccountChanged(src, account) }
                    }
                }
            }
        }

        // this acc could be from cache
        currentAccount?.let {
            // The info load for the current account uses the same source as this answer and runs
            // even when the list was unchanged; that answer comes back through onAccountInfoReady.
            if (src == IAccountRepoListener.Source.cache) {
                iAccountRepo.loadAccountInfoFromCache(acc = it)
            }
            else {
                iAccountRepo.loadAccountInfoFrommServer(acc = it)
            }
        }
    }

    /**
     * currently this might get called from cache or from server
     */
    override fun onAccountInfoReady(src: IAccountRepoListener.Source, acc: Account) {
        AppLog.d(TAG, "onAccountInfoReady: src[$src] - account:${acc.accountNo}")
        var needUpdate = false
        // Only single-account users may skip: the check compares with currentAccount, which for a
        // multi-account user can be another account. It returns false when there is no current
        // account.
        if (isAccountInfoSame(acc = acc) && !isMultiAccountsUser) {
            AppLog.d(TAG, "onAccountInfoReady:[$src] content is same -> no changes")
            isLatestAccountInfo = (src == IAccountRepoListener.Source.server)
            return
        }
        else {
            // either came from cache or server
            if (src == IAccountRepoListener.Source.cache) {
                // A cache answer is ignored once server info has been accepted in this round.
                if (isLatestAccountInfo) {
                    AppLog.d(TAG, "onAccountInfoReady: already have latest account info from server -> ignore")
                }
                else {
                    AppLog.d(TAG, "onAccountInfoReady: update account info from cache")
                    needUpdate = true
                    AccountDataController.updateAccount(acc)
                    // copy the profile from current acc; one without a profile (as get_accounts
                    // gives after a tapped push) keeps the signed-in profile
                    profile = currentAccount?.profile ?: profile
                    acc.profile?.let { profile ->
                        if (ProfileDataController.getProfileByUsername(profile.username) == null) {
                            ProfileDataController.addProfile(profile)
                        }
                    }
                }
            }
            else {
                AppLog.d(TAG, "onAccountInfoReady: [$src] update account info from server")
                // A server answer is always stored, marked latest and copied onto the current
                // account's profile.
                isLatestAccountInfo = true
                needUpdate = true
                AccountDataController.updateAccount(acc)
                // make sure the current account is having the proper profile
                currentAccount?.profile = acc.profile
                // The profile is registered only when its username is unknown, so later
                // getProfileByUsername lookups find it without duplicates.
                acc.profile?.let { profile ->
                    if (ProfileDataController.getProfileByUsername(profile.username) == null) {
                        ProfileDataController.addProfile(profile)
                    }
                }
            }
        }

        if (needUpdate) {
            didTriggerAccountInfo = true
            CoroutineScope(Dispatchers.Main).launch {
                listenerMutex.withLock {
                    listeners.forEach {
                        it.onAccountInfoReady(src, acc)
                    }
                }
            }
        }
        else {
            AppLog.d(TAG, "onAccountInfoReady: content unchanged -> no trigger needed")
        }
    }

    override fun onServiceReady(
        src: IAccountRepoListener.Source,
        acc: Account,
        services: ArrayList<Service>
    ) {
        AppLog.d(TAG, "onServiceReady: [$src] - services cnt = ${services.size}")
        var needUpdate = false
        // Example: a new cache list notifies and sets didTriggerServices; the same list from the
        // server then only marks it latest and returns. If no cache answer notified first, that
        // server answer still notifies once.
        if (isServicesContentSame(acc, services) && !isMultiAccountsUser) {
            AppLog.d(TAG, "onServiceReady: content is same -> no changes")
            isLatestServices = (src == IAccountRepoListener.Source.server)
            needUpdate = (src == IAccountRepoListener.Source.server && !didTriggerServices)
            if (!needUpdate) return
        }
        else {
            if (src == IAccountRepoListener.Source.cache) {
                if (isLatestServices) {
                    AppLog.d(TAG, "onServiceReady: already have latest services from server -> ignore")
                }
                else {
                    needUpdate = true
                    AppLog.d(TAG, "onServiceReady: update service list from $src")
                    ServiceDataController.setServices(
                        IAccountRepoListener.Source.cache,
                        services
                    )

                    // The account takes the controller's list after setServices, so the next
                    // comparison is against what the controller stores.
                    acc.services = ServiceDataController.services
                }
            }
            else {
                AppLog.d(TAG, "onServiceReady: update service list from $src")
                ServiceDataController.setServices(
                    IAccountRepoListener.Source.server,
                    services
                )

                // Same storing as the cache branch, plus marking the services latest.
                acc.services = ServiceDataController.services
                isLatestServices = true
                needUpdate = true
            }
        }
        if (needUpdate) {
            didTriggerServices = true
            CoroutineScope(Dispatchers.Main).launch {
                listenerMutex.withLock {
                    listeners.forEach {
                        // Listeners receive currentAccount, not the acc passed in, and nothing is
                        // sent while it is null.
                        currentAccount?.let { account->
                            it.onServiceInfoReady(src, account)
                        }
                    }
                }
            }
        }
        else {
            AppLog.d(TAG, "onServiceReady: no trigger required")
        }
    }

    override fun onVoiceServiceInfoReady(
        src: IAccountRepoListener.Source,
        account: Account,
        services: List<ResAccountVoicesInfo.ResDataVoiceInfo>
    ) {
        AppLog.d(TAG, "onVoiceServiceInfoReady: [$src] acc[${account.accountNo}]= voice service info ready")
        var needUpdate = false
        // Compares with the services already in ServiceDataController; the flags then work as in
        // onServiceReady.
        if (isVoiceServicesContentSame(services)) {
            // no changes
            AppLog.d(TAG, "onVoiceServiceInfoReady: content is same -> no changes")
            needUpdate = (src == IAccountRepoListener.Source.server && !didTriggerVoiceServices)
            isLatestVoiceServices = (src == IAccountRepoListener.Source.server)
            if (!needUpdate) return
        }
        else {
            if (src == IAccountRepoListener.Source.cache) {
                if (isLatestVoiceServices) {
                    AppLog.d(TAG, "onVoiceServiceInfoReady: already have latest voice services -> ignore")
                }
                else {
                    needUpdate = true
                    AppLog.d(TAG, "onVoiceServiceInfoReady: update voice service list from $src")
                    // Copies the voice fields onto the matching services.
                    updateVoiceServices(services)
                }
            }
            else {
                AppLog.d(TAG, "onVoiceServiceInfoReady: update voice service list from $src")
                updateVoiceServices(services)
                needUpdate = true
                isLatestVoiceServices = true
            }
        }
        if (needUpdate) {
            didTriggerVoiceServices = true
            CoroutineScope(Dispatchers.Main).launch {
                listenerMutex.withLock {
                    listeners.forEach {
                        it.onVoiceServiceInfoReady(src, account)
                    }
                }
            }
        }
        else {
            AppLog.d(TAG, "onVoiceServiceInfoReady: no trigger required")
        }
    }


    override fun onInvalidSession() {
        // Forwarded to every listener on the main thread, with no state change here.
        CoroutineScope(Dispatchers.Main).launch {
            listenerMutex.withLock {
                listeners.forEach {
                    it.onInvalidSession()
                }
            }
        }
    }

    /**
     * Entries whose service_id has no matching service are skipped. A null generation count keeps
     * the stored count; otherwise it is converted with toInt.
     */
    private fun updateVoiceServices(voiceServices: List<ResAccountVoicesInfo.ResDataVoiceInfo>) {
        for (vs in voiceServices) {
            val serv = ServiceDataController.getServiceByServiceId(vs.service_id)
            serv?.let {
                serv.isClear = vs.is_clear
                serv.isThf = vs.is_thf
                serv.thfQrcodeCode = vs.thf_qrcode_code
                serv.thfQrcodeUrl = vs.thf_qrcode_url
                val genCount = vs.thf_qrcode_gen_count
                genCount?.let {
                    serv.thfQrcodeGenCount = genCount.toInt()
                }
                serv.haveFreeminutes = vs.have_freeminutes
                serv.promo = vs.promo
            }
        }
    }
    /**
     * List equality uses each Account's equals, in order.
     */
    private fun isAccountListSame(accounts: List<Account>): Boolean {
        return AccountDataController.accounts == accounts
    }

    /**
     * Field-by-field match against currentAccount; fields not listed, such as contactPerson, do
     * not count as changes. Returns false when no account is current.
     */
    private fun isAccountInfoSame(acc: Account): Boolean {
        currentAccount?.let {
            if (it.title != acc.title) {
                AppLog.d(TAG, "isAccountInfoSame: title different, new title = ${acc.title}")
                return false
            }
            if (it.displayAccountNo != acc.displayAccountNo) return false

            if (it.custSegment != acc.custSegment) return false

            if (it.accountStatus != acc.accountStatus) return false

            if (it.showBill != acc.showBill) return false

            if (it.showAutodebit != acc.showAutodebit) return false

            if (it.profileUsername != acc.profileUsername) return false

            if (it.profile?.fullname != acc.profile?.fullname) return false
            if (it.profile?.ic != acc.profile?.ic) return false
            if (it.profile?.brn != acc.profile?.brn) return false
            if (it.profile?.email != acc.profile?.email) return false
            if (it.profile?.mobileNo != acc.profile?.mobileNo) return false
            if (it.profile?.officeNo != acc.profile?.officeNo) return false
            if (it.profile?.billingAddress != acc.profile?.billingAddress) return false
            return true
        }

        return false
    }

    private fun isServicesContentSame(
        acc: Account,
        services: ArrayList<Service>
    ): Boolean {
        return acc.services == services
    }

    /**
     * An empty list counts as the same, so with the flags it can only notify for a server answer
     * not yet triggered.
     */
    private fun isVoiceServicesContentSame(services: List<ResAccountVoicesInfo.ResDataVoiceInfo>): Boolean {
        for (vs in services) {
            if (!isContentSameWithServiceDataController(vs)) {
                return false
            }
        }
        return true
    }

    /**
     * A service_id with no matching service counts as the same.
     */
    private fun isContentSameWithServiceDataController(vs: ResAccountVoicesInfo.ResDataVoiceInfo): Boolean {

        val serv = ServiceDataController.getServiceByServiceId(vs.service_id)
        serv?.let {
            if (serv.isClear != vs.is_clear) return false

            if (serv.isThf != vs.is_thf) return false

            if (serv.thfQrcodeCode != vs.thf_qrcode_code) return false

            if (serv.thfQrcodeUrl != vs.thf_qrcode_url) return false

            if (serv.haveFreeminutes != vs.have_freeminutes) return false

            // promo is compared by hashCode.
            if (serv.promo.hashCode() != vs.promo.hashCode()) return false

            // The generation count is checked only when the incoming one is non-null: incoming 3
            // against stored null or 2 differs, incoming null is ignored.
            if (vs.thf_qrcode_gen_count != null) {
                val incomingGenCount = vs.thf_qrcode_gen_count!!.toInt()
                if (serv.thfQrcodeGenCount == null || incomingGenCount != serv.thfQrcodeGenCount!!.toInt()) return false
            }
        }
        return true
    }


    /**
     * Every method has an empty default, so implementers override only what they need; dispatch
     * happens on the main thread while listenerMutex is held.
     */
    interface Listener {

        /**
         * Fired to tell that there is a new account list ready
         */
        fun onAccountReadinessReady() {}

        /**
         * Firing the event when account is changed
         */
        fun onCurrentAccountChanged(src: IAccountRepoListener.Source, account: Account?) {}

        /**
         * Informing the caller that the [account] detail info has been ready
         */
        fun onAccountInfoReady(src: IAccountRepoListener.Source, account: Account) {}

        /**
         * Informing the caller that the [account] service info has been ready
         */
        fun onServiceInfoReady(src: IAccountRepoListener.Source, account: Account) {}

        /**
         * Informing the caller that the [account] voice service info has been ready
         */
        fun onVoiceServiceInfoReady(src: IAccountRepoListener.Source, account: Account) {}

        fun onInvalidSession() {}
    }

    /**
     * With old non-null, its fields are overwritten with profile's and old is returned; a null
     * profile sets them to null while keeping old's username. With old null, profile is returned
     * as is.
     */
    private fun copyProfile(old: Profile?, profile: Profile?): Profile? {
        old?.run {
            profile?.let {
                // username is considered a primary key
                this.username = it.username
            }
            this.fullname = profile?.fullname
            this.ic = profile?.ic
            this.brn = profile?.brn
            this.email = profile?.email
            this.mobileNo = profile?.mobileNo
            this.officeNo = profile?.officeNo
            this.contactPerson = profile?.contactPerson
            this.billingAddress = profile?.billingAddress
            return this
        } ?: return profile
    }

    /**
     * Returns before the listener is actually added, so a dispatch launched right after can still
     * miss it. Adding the same listener twice stores it twice.
     */
    fun addListener(listener: Listener) {
        // listener registration runs on a worker thread to keep the caller's thread free
        CoroutineScope(Dispatchers.IO).launch {
            listenerMutex.withLock {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: Listener) {
        // Also asynchronous; MutableList.remove drops only the first matching entry.
        CoroutineScope(Dispatchers.IO).launch {
            listenerMutex.withLock {
                listeners.remove(listener)
            }
        }
    }

    /**
     * Buckets: below 90 is level 75, 90 to 99 is level 90, 100 and above is level 100, so exactly
     * one is true for any value.
     */
    fun readinessLevel75(): Boolean = currentReadiness < 90

    fun readinessLevel90(): Boolean = 90 <= currentReadiness && currentReadiness < 100

    fun readinessLevel100(): Boolean = currentReadiness >= 100
}
