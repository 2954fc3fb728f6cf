/*
 * Keeps one shared record of this app install, keyed by a UUID, in a private SharedPreferences
 * file, and mirrors it to a remote service through InstallationsController. The first call to
 * current builds that record. If a stored uuid exists, it restores the token, dates and optional
 * values. Otherwise it stores a fresh UUID, asks the controller to create the record, and stamps
 * createdAt only after success. Changes go through save, which rewrites every stored key and
 * pushes a remote update only when createdAt is set and localOnly is false. Subscriptions wait in
 * a pending list and move to the confirmed list once the controller reports success, which can
 * start only once a push token is known.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.installation

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.FirebaseTokenHelper
import com.melvonix.android.timeselfcare.commonlib.utils.AppServiceChecker
import com.melvonix.android.timeselfcare.framework.orchestra.installation.InstallationsController.ListListener
import com.melvonix.android.timeselfcare.framework.orchestra.installation.InstallationsController.SimpleListener
import com.melvonix.android.timeselfcare.framework.util.DateUtils
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the identity, build data, push token, optional values and subscription lists of one
 * install. Callers normally obtain it through current so that they all share one instance.
 */
@Deprecated("Use Installation from com.melvonix.android.framework.harbour package instead.")
class Installation(
    var context: Context,
    var uuid: UUID,
) {

    private val logTag = "orchestra.Installation"
    val TAG
        get() = logTag

    /**
     * Filled from the package name by onCreateApplication and sent as app_identifier; until then
     * it stays empty.
     */
    var appIdentifier: String = ""

    /**
     * Taken from the package versionCode in onCreateApplication; until then it stays 0.
     */
    var buildNumber: Int = 0

    /**
     * Set only after remote creation succeeds or when restored from preferences. While null, save
     * sends no remote update and token association does nothing.
     */
    internal var createdAt: Date? = null
        private set

    /**
     * Null until a Firebase token arrives or an association is made. Subscriptions are sent
     * remotely only while it is non-null.
     */
    var remoteNotificationsDeviceToken: String? = null

    /**
     * Stamped on each onCreateApplication call and sent as last_launched_at.
     */
    private var lastLaunchedAt: Date? = null

    companion object {
        private val TAG = "Installation"

        /**
         * Created lazily by current and kept for the life of the process.
         */
        private var singleton: Installation? = null

        fun current(context: Context): Installation {
            if (singleton == null) {
                singleton = newOrExistingInstallation(context)
            }

            return singleton!!
        }

        /**
         * All keys live in one private file. The presence of the uuid key is what marks an install
         * as already existing.
         */
        fun sharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("Orchestra.Installation", Context.MODE_PRIVATE)
        }

        private fun newOrExistingInstallation(context: Context): Installation {
            AppLog.d(TAG, "newOrExistingInstallation: start")
            // Starts with a random UUID, which a stored uuid replaces in the restore branch.
            var installation = Installation(context, UUID.randomUUID())

            val prefs = sharedPreferences(context)

            if (prefs.contains("uuid")) {
                prefs.getString("uuid", null)?.let { uuidString ->
                    installation = Installation(context, UUID.fromString(uuidString))
                }

                prefs.getString("remoteNotificationsDeviceToken", null)?.let {
                    installation.remoteNotificationsDeviceToken = it
                }

                // Dates are stored as UTC strings in the same pattern that save writes, so they
                // round-trip through DateUtils.
                prefs.getString("lastLaunchedAt", null)?.let {
                    installation.lastLaunchedAt = DateUtils.dateFromString(
                        it,
                        "yyyy-MM-dd HH:mm:ss",
                        TimeZone.getTimeZone("UTC"),
                    )
                }

                prefs.getString("createdAt", null)?.let {
                    installation.createdAt = DateUtils.dateFromString(
                        it,
                        "yyyy-MM-dd HH:mm:ss",
                        TimeZone.getTimeZone("UTC"),
                    )
                }

                // The optional values are stored as one JSON object string; JSON nulls are skipped
                // because the map holds only non-null values.
                prefs.getString("optionalValues", null)?.let {
                    val jsonObject = JSONObject(it)
                    jsonObject.keys().forEach { key ->
                        if (!jsonObject.isNull(key)) {
                            val value = jsonObject.opt(key)

                            installation.optionalValuesMap[key] = value
                        }
                    }
                }

                // A restored install refreshes its confirmed subscriptions from the server, since
                // subscriptions are never saved locally.
                installation.fetchExistingSubscriptions(context)
            } else {
                // The uuid is written before the remote create call, so the next call to current
                // takes the restore branch whatever that call reports.
                prefs.edit().putString("uuid", installation.uuid.toString().lowercase()).apply()

                InstallationsController.shared(context)
                    .createInstallation(context, installation, object : SimpleListener {
                        override fun onComplete(error: Exception?) {
                            // On error createdAt stays null, which keeps later saves local and
                            // blocks token association.
                            if (error != null) {
                                return
                            }
                            installation.createdAt = Date()

                            // Uses the default localOnly true, so it only persists the new
                            // createdAt to preferences.
                            installation.save(context)

                            installation.fetchExistingSubscriptions(context)
                        }

                    })
            }
            AppLog.d(TAG, "newOrExistingInstallation: end")
            // For a new install, createdAt is set only inside the listener above, so it can still
            // be null when this returns.
            return installation
        }
    }

    /**
     * Confirmed and pending subscriptions live in memory only; save writes neither list.
     */
    private var subscriptions = ArrayList<Subscription>()
    private var pendingSubscriptions = ArrayList<Subscription>()

    /**
     * Its entries are merged flat into toJson after the fixed fields, so a key such as uuid here
     * replaces the fixed uuid in the payload.
     */
    private var optionalValuesMap: HashMap<String, Any> = hashMapOf()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        AppLog.d(logTag, "get: $key")
        return optionalValuesMap[key] as T?
    }

    /**
     * Each put rewrites all stored keys locally; no remote update is sent because localOnly
     * defaults to true.
     */
    fun put(context: Context, key: String, value: Any) {
        AppLog.d(logTag, "put: $key: $value")
        optionalValuesMap[key] = value

        save(context)
    }

    /**
     * Like put, this persists the whole state locally with no remote update.
     */
    fun remove(context: Context, key: String) {
        AppLog.d(logTag, "remove: $key")
        optionalValuesMap.remove(key)

        save(context)
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("uuid", uuid.toString().lowercase())
        json.put("os", "Android")
        json.put("app_identifier", appIdentifier)
        json.put("build_number", buildNumber)

        remoteNotificationsDeviceToken?.let {
            json.put("push_token", it)
        }

        lastLaunchedAt?.let {
            json.put(
                "last_launched_at",
                DateUtils.stringFromDate(
                    it,
                    "yyyy-MM-dd HH:mm:ss",
                    TimeZone.getTimeZone("UTC")
                )
            )
        }

        optionalValuesMap.keys.forEach {
            json.putOpt(it, optionalValuesMap[it])
        }

        AppLog.d(logTag, "toJson: $json")

        return json
    }

    /**
     * Writes each field and removes the key for any field that is null, so the preferences mirror
     * the current in-memory state.
     */
    fun save(context: Context, localOnly: Boolean = true) {
        AppLog.d(logTag, "save: localOnly:$localOnly")

        val editor = sharedPreferences(context).edit()

        editor.putString("uuid", uuid.toString().lowercase())

        remoteNotificationsDeviceToken?.let {
            editor.putString("remoteNotificationsDeviceToken", it)
        } ?: run {
            editor.remove("remoteNotificationsDeviceToken")
        }

        lastLaunchedAt?.let {
            editor.putString(
                "lastLaunchedAt",
                DateUtils.stringFromDate(it, "yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"))
            )
        }
        if (lastLaunchedAt == null) {
            editor.remove("lastLaunchedAt")
        }

        createdAt?.let {
            editor.putString(
                "createdAt",
                DateUtils.stringFromDate(it, "yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"))
            )
        }
        if (createdAt == null) {
            editor.remove("createdAt")
        }

        val jsonObject = JSONObject()
        optionalValuesMap.keys.forEach {
            jsonObject.putOpt(it, optionalValuesMap[it])
        }
        // An empty map removes the key instead of storing an empty JSON object, so restore skips
        // it.
        if (optionalValuesMap.keys.size == 0) {
            editor.remove("optionalValues")
        } else {
            editor.putString("optionalValues", jsonObject.toString())
        }

        // A remote update is sent only when the record exists remotely and the caller passed
        // localOnly false.
        if (createdAt != null && !localOnly) {
            InstallationsController.shared(context)
                .updateInstallation(context, this, null)
        }

        // This runs only on remote saves and receives the localOnly flag as it is.
        if (!localOnly) {
            InstallationsController.shared(context)
                .disabled = localOnly
        }

        // The edits are applied only here, after any remote call above has been issued.
        editor.apply()
    }

    /**
     * Clears only the in-memory lists; no remote call is made.
     */
    fun clearSubscriptions() {
        AppLog.d(logTag, "clearSubscriptions: ")
        subscriptions.clear()
        pendingSubscriptions.clear()
    }

    internal fun fetchExistingSubscriptions(context: Context) {
        AppLog.d(logTag, "fetchExistingSubscriptions: ")
        InstallationsController.shared(context).fetchSubscriptionsForInstallation(
            context,
            this,
            object : ListListener<Subscription> {
                override fun onComplete(records: ArrayList<Subscription>, error: Exception?) {
                    // Replaces the confirmed list with whatever records the controller hands back.
                    subscriptions.clear()
                    subscriptions.addAll(records)
                }
            })
    }

    /**
     * Retries each queued subscription. Each one that succeeds moves from pending to confirmed.
     */
    private fun handlePendingSubscriptions(context: Context) {
        AppLog.d(logTag, "handlePendingSubscriptions: ")
        pendingSubscriptions.forEach {
            InstallationsController.shared(context)
                .createSubscription(context, it, this, object : SimpleListener {
                    override fun onComplete(error: Exception?) {
                        if (error == null) {
                            subscriptions.add(it)
                            pendingSubscriptions.remove(it)
                        }
                    }
                })
        }
    }

    @Throws(JSONException::class)
    fun associateWithRemoteNotificationsDeviceToken(context: Context, deviceToken: String) {
        // Does nothing until the install exists remotely, meaning createdAt is set.
        createdAt?.let {
            remoteNotificationsDeviceToken = deviceToken
            InstallationsController.shared(context)
                .updateInstallation(context, this, object : SimpleListener {
                    override fun onComplete(error: Exception?) {
                        if (error != null) {
                            // On failure the token reverts to null, so later subscribeTo calls
                            // keep queuing instead of sending.
                            remoteNotificationsDeviceToken = null
                        } else {
                            // Once the token is accepted, subscriptions queued while there was no
                            // token are sent.
                            if (remoteNotificationsDeviceToken != null && pendingSubscriptions.size > 0) {
                                this@Installation.handlePendingSubscriptions(context)

                            }
                            save(context)
                        }
                    }
                })
        }
    }

    /**
     * Duplicates are detected with contains on both lists, so this relies on Subscription
     * equality.
     */
    fun subscribeTo(context: Context, subjectType: String, subjectUuid: UUID, related: String? = null) {

        val thisSubscription = Subscription(subjectType, subjectUuid, related)

        if (!subscriptions.contains(thisSubscription) && !pendingSubscriptions.contains(thisSubscription)) {
            pendingSubscriptions.add(thisSubscription)

            // Without a token, the subscription stays pending until a successful token association
            // flushes it.
            if (remoteNotificationsDeviceToken != null) {
                InstallationsController.shared(context).createSubscription(
                    context,
                    thisSubscription,
                    this,
                    object : SimpleListener {
                        override fun onComplete(error: Exception?) {
                            if (error == null) {
                                subscriptions.add(thisSubscription)
                                pendingSubscriptions.remove(thisSubscription)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Same flow as the other overload, for a Subscription the caller has already built.
     */
    fun subscribeTo(context: Context, subscription: Subscription) {
        AppLog.d(logTag, "subscribeTo: $subscription")

        if (!subscriptions.contains(subscription) && !pendingSubscriptions.contains(subscription)) {
            pendingSubscriptions.add(subscription)

            if (remoteNotificationsDeviceToken != null) {
                InstallationsController.shared(context).createSubscription(
                    context,
                    subscription,
                    this,
                    object : SimpleListener {
                        override fun onComplete(error: Exception?) {
                            if (error == null) {
                                subscriptions.add(subscription)
                                pendingSubscriptions.remove(subscription)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Clears the local subscription lists before asking the server to unlink. The result is only
     * logged.
     */
    fun unlinkProfile(context: Context) {
        AppLog.d(logTag, "unlinkProfile: ")
        clearSubscriptions()

        InstallationsController.shared(context).unlinkUserFromInstallation(
            context,
            this,
            object: SimpleListener {
                override fun onComplete(error: Exception?) {
                    Log.d(TAG, "Unlinked Installation from profile")
                }
            })
    }

    /**
     * Run at startup. It fills the app identifier and build number, may fetch a push token, stamps
     * lastLaunchedAt and saves locally.
     */
    fun onCreateApplication(application: Application) {
        AppLog.d(logTag, "onCreateApplication: ")
        try {
            val packageInfo = application.packageManager
                .getPackageInfo(application.packageName, 0)

            this.appIdentifier = packageInfo.packageName

            this.buildNumber = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(
                logTag, "NameNotFoundException " +
                        "while attempting to get PackageInfo for ${application.packageName}"
            )
        }

        // A token is fetched only when none is held and Google Play services are available.
        if (this.remoteNotificationsDeviceToken == null && AppServiceChecker.isGMSAvailable(context)) {
            // Fetch the push token in the background
            CoroutineScope(Dispatchers.Main).launch {
                val deviceToken = FirebaseTokenHelper.getToken()
                if (deviceToken != null) {
                    this@Installation.remoteNotificationsDeviceToken = deviceToken
                    // This local save can run after the save at the end of this method, because it
                    // waits for the token inside the coroutine.
                    save(application)
                }
            }
        }

        lastLaunchedAt = Date()

        save(application)
    }
}
