/*
 * Keeps one record of this app installation per process, loading it from a private
 * SharedPreferences file or creating it with a fresh random UUID, and syncs it through
 * HarbourInstallationsController. current() builds the record once: the first build either
 * restores the stored fields or registers a new installation remotely, and createdAt is set only
 * after that registration succeeds. save() writes the fields to preferences and, unless localOnly,
 * also sends an update; remote updates and token association wait until createdAt exists.
 * Subscriptions requested before a push token is known wait in pendingSubscriptions, and a
 * successful token association creates them, moving each into subscriptions when its create
 * succeeds.
 */
package com.melvonix.android.timeselfcare.framework.harbour.installation

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import com.melvonix.android.timeselfcare.framework.extensions.UTCStringWithFormat
import com.melvonix.android.timeselfcare.framework.extensions.toUTCDate

import java.util.Date
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * uuid is a var because a stored UUID replaces the random one at load; the context argument is not
 * kept as a field.
 */
class Installation(context: Context, var uuid : UUID) {

    companion object {

        /**
         * Filled on the first current() call and then kept for the rest of the process.
         */
        private var singleton: Installation? = null

        internal val TAG = "harbour.Installation"

        /**
         * Returns the cached instance, building it on the first call; the context passed to later
         * calls is not used.
         */
        fun current(context: Context): Installation {
            if (singleton == null) {
                singleton = newOrExistingInstallation(context)
            }
            return singleton!!
        }

        fun sharedPreferences(context: Context): SharedPreferences {
            // All installation state read or written here lives in this private file, under the
            // keys uuid, remoteNotificationsDeviceToken, lastLaunchedAt, createdAt and
            // optionalValues.
            val prefs = context.getSharedPreferences("Orchestra.Installation", Context.MODE_PRIVATE)
            return prefs
        }

        private fun newOrExistingInstallation(context: Context) : Installation {

            // Starts with a random UUID, which is kept only when preferences hold no uuid key.
            val installation = Installation(context,UUID.randomUUID())

            val prefs = this.sharedPreferences(context)

            // The presence of the uuid key, not createdAt, decides that the installation already
            // exists, so an installation whose remote create failed still takes this branch on
            // later launches, with createdAt left null.
            if (prefs.contains("uuid")) {
                val idString = prefs.getString("uuid", null)
                if (idString != null) {
                    // A stored string that is not a valid UUID makes fromString throw
                    // IllegalArgumentException out of current().
                    installation.uuid = UUID.fromString(idString)
                }
                prefs.getString("remoteNotificationsDeviceToken", null)?.let{
                    installation.remoteNotificationsDeviceToken = it
                }
                prefs.getString("lastLaunchedAt", null)?.let{
                    // Dates are stored as UTC text in the yyyy-MM-dd HH:mm:ss pattern, the same
                    // one save() writes.
                    installation.lastLaunchedAt = it.toUTCDate("yyyy-MM-dd HH:mm:ss")
                }
                prefs.getString("createdAt", null)?.let{
                    installation.createdAt = it.toUTCDate("yyyy-MM-dd HH:mm:ss")
                }

                prefs.getString("optionalValues", null)?.let {
                    try {
                        // JSON nulls are skipped because the map holds non-null values; a string
                        // that does not parse is logged and leaves the map empty.
                        val optionalValues = JSONObject(it)
                        val iter = optionalValues.keys()
                        while (iter.hasNext()) {
                            val key = iter.next()
                            if (!optionalValues.isNull(key)) {
                                installation.optionalValuesMap.put(key,optionalValues.opt(key))
                            }
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Failed to read optionalValues JSON: ${e.message}")
                    }
                }

                // Subscriptions are refreshed from the server each time an existing installation
                // is loaded.
                installation.fetchExistingSubscriptions(context)

            } else {
                // The uuid is written before the remote create, so the next launch restores the
                // same id even if the create fails.
                prefs.edit().putString("uuid", installation.uuid.toString().lowercase()).apply()
                HarbourInstallationsController
                    .shared(context)
                    .createInstallation(context, installation, object : HarbourInstallationsController.SimpleListener {
                        // createdAt is set and saved only when the create succeeds. Remote updates
                        // in save() and token association wait for createdAt.
                        override fun onComplete(error: Exception?) {
                            if (error != null) {
                                return
                            }
                            installation.createdAt = Date()
                            // save() defaults localOnly to true, so this stores createdAt locally
                            // and sends no update right after the create.
                            installation.save(context)
                            installation.fetchExistingSubscriptions(context)
                        }
                    })
            }

            // May be returned before the remote create completes, so createdAt can still be null
            // on a new installation.
            return installation
        }
    }

    public var remoteNotificationsDeviceToken: String? = null
    var appIdentifier: String = ""
    var buildNumber: Int = 0
    /**
     * Non-null only after a successful remote create or a restore; it gates remote updates in
     * save() and token association.
     */
    internal var createdAt: Date? = null
    private var lastLaunchedAt: Date? = null
    /**
     * Free-form extra attributes, persisted as one JSON string and merged into the toJson()
     * payload.
     */
    private val optionalValuesMap = HashMap<String,Any>()

    /**
     * Subscriptions reported by the server or created successfully; fetchExistingSubscriptions
     * replaces the whole list.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * Requested but not yet created; entries leave only when a createSubscription callback reports
     * no error.
     */
    private val pendingSubscriptions = ArrayList<Subscription>()

    /**
     * Returns the stored value cast to the caller's T, or null when the key is absent; the cast is
     * unchecked, so a wrong T only fails where the value is used.
     */
    fun <T> get(key: String): T? {
        return when {
            optionalValuesMap.containsKey(key) -> optionalValuesMap[key] as T?
            else -> null
        }
    }

    /**
     * Each change is saved locally only, since save() defaults localOnly to true.
     */
    fun put(context: Context, key: String, value: Any) {
        optionalValuesMap.put(key,value)
        this.save(context)
    }

    fun remove(context: Context, key: String) {
        optionalValuesMap.remove(key)
        this.save(context)
    }

    /**
     * Optional values are written after the fixed keys, so one sharing a name such as uuid or os
     * replaces that field in the payload.
     */
    fun toJson() : JSONObject {
        val data = JSONObject()

        data.put("uuid", this.uuid.toString().lowercase())
        data.put("os", "Android")
        data.put("app_identifier", this.appIdentifier)
        data.put("build_number", this.buildNumber)

        this.remoteNotificationsDeviceToken?.let {
            data.put("push_token", it)
        }

        this.lastLaunchedAt?.let {
            data.put("last_launched_at", it.UTCStringWithFormat("yyyy-MM-dd HH:mm:ss"))
        }

        if (optionalValuesMap.keys.isNotEmpty()) {
            optionalValuesMap.keys.forEach {
                data.putOpt(it,optionalValuesMap[it])
            }
        }

        return data
    }

    /**
     * Stages every field in one preferences edit, removing keys whose value is null or empty so
     * stale data is not reloaded, and commits with apply(), which writes to disk asynchronously.
     */
    fun save(context: Context, localOnly: Boolean = true) {
        val prefs = sharedPreferences(context)
        val prefsEdit = prefs.edit()

        prefsEdit.putString("uuid", this.uuid.toString().lowercase())

        this.remoteNotificationsDeviceToken?.apply {
            prefsEdit.putString("remoteNotificationsDeviceToken",this)
        } ?: run {
            prefsEdit.remove("remoteNotificationsDeviceToken")
        }

        this.lastLaunchedAt?.let {
            prefsEdit.putString("lastLaunchedAt", it.UTCStringWithFormat("yyyy-MM-dd HH:mm:ss"))
        }
        if (lastLaunchedAt == null) {
            prefsEdit.remove("lastLaunchedAt")
        }

        this.createdAt?.let {
            prefsEdit.putString("createdAt", it.UTCStringWithFormat("yyyy-MM-dd HH:mm:ss"))
        }
        if (createdAt == null) {
            prefsEdit.remove("createdAt")
        }

        // Rebuilt from the map on every save, so removed keys drop out of the stored JSON.
        val optionalValuesJson = JSONObject()

        optionalValuesMap.keys.forEach {
            optionalValuesJson.putOpt(it,optionalValuesMap[it])
        }

        if (optionalValuesMap.keys.size > 0) {
            prefsEdit.putString("optionalValues",optionalValuesJson.toString())
        } else {
            prefsEdit.remove("optionalValues")
        }

        // A remote update needs both a completed remote create and localOnly false; while
        // createdAt is null the change stays local.
        if (this.createdAt != null && !localOnly) {
            HarbourInstallationsController
                .shared(context)
                .updateInstallation(context, this, null)
        }

        // This runs only on remote saves; a local-only save leaves the controller state as it is.
        if (!localOnly) {
            // localOnly is false inside this branch, so this sets disabled to false.
            HarbourInstallationsController.shared(context).disabled = localOnly
        }

        prefsEdit.apply()
    }

    fun clearSubscriptions() {
        subscriptions.clear()
        pendingSubscriptions.clear()
    }

    /**
     * Replaces the local list with the records the callback receives; this also happens when an
     * error is reported.
     */
    internal fun fetchExistingSubscriptions(context: Context) {
        HarbourInstallationsController.shared(context).fetchSubscriptionsForInstallation(context,
            this,
            object: HarbourInstallationsController.ListListener<Subscription> {
                override fun onComplete(records: ArrayList<Subscription>, error: Exception?) {
                    this@Installation.subscriptions.clear()
                    this@Installation.subscriptions.addAll(records)
                }
            })
    }

    /**
     * Tries to create each pending subscription; each moves to subscriptions only when its create
     * reports no error, and failures stay pending.
     */
    private fun handlePendingSubscriptions(context: Context) {
        for (subscription in this.pendingSubscriptions) {
            HarbourInstallationsController.shared(context).createSubscription(context, subscription, this, object: HarbourInstallationsController.SimpleListener {
                override fun onComplete(error: Exception?) {
                    if (error == null) {
                        subscriptions.add(subscription)
                        pendingSubscriptions.remove(subscription)
                    }
                }
            })
        }
    }

    /**
     * Does nothing until createdAt is set. The token is assigned before the update so that the
     * payload carries push_token; on failure it is reset to null, so subscribeTo keeps queuing.
     */
    fun associateWithRemoteNotificationsDeviceToken(context: Context, deviceToken: String) {
        if (this.createdAt != null) {
            this.remoteNotificationsDeviceToken = deviceToken
            HarbourInstallationsController.shared(context).updateInstallation(context, this, object: HarbourInstallationsController.SimpleListener {
                override fun onComplete(error: Exception?) {

                    if (error != null) {
                        this@Installation.remoteNotificationsDeviceToken = null
                        return
                    }

                    // If this installation has pending subscriptions,
                    // handle them
                    if (this@Installation.remoteNotificationsDeviceToken != null
                        && this@Installation.pendingSubscriptions.size > 0) {
                        this@Installation.handlePendingSubscriptions(context)
                    }

                    // The local save after success means the token is restored on the next launch.
                    this@Installation.save(context)
                }
            })
        }
    }

    /**
     * Subscription is a data class, so equality compares subjectType, subjectUuid and related; two
     * calls with the same three values add only one pending entry.
     */
    fun subscribeTo(context: Context, subjectType: String, subjectUuid: UUID, related: String? = null) {
        val subscription = Subscription(subjectType, subjectUuid,related)
        if (!subscriptions.contains(subscription) && !pendingSubscriptions.contains(subscription)) {

            // Anything waiting to create a Subscription
            // should reside in the pendingSubscriptions array.
            // Once successfully created, Subscriptions get
            // moved over to `subscriptions`
            this.pendingSubscriptions.add(subscription)

            // Without a remoteNotificationsDeviceToken the
            // Subscription is not created yet and stays pending
            if (this.remoteNotificationsDeviceToken == null) {
                return
            }

            HarbourInstallationsController.shared(context).createSubscription(context,
                subscription,
                this,
                object: HarbourInstallationsController.SimpleListener {
                    override fun onComplete(error: Exception?) {
                        if (error == null) {
                            subscriptions.add(subscription)
                            pendingSubscriptions.remove(subscription)
                        }
                    }
                })
        }
    }

    /**
     * Follows the same steps as the other subscribeTo, for a Subscription the caller has already
     * built.
     */
    fun subscribeTo(context: Context, subscription: Subscription) {
        if (!subscriptions.contains(subscription) && !pendingSubscriptions.contains(subscription)) {

            // Anything waiting to create a Subscription
            // should reside in the pendingSubscriptions array.
            // Once successfully created, Subscriptions get
            // moved over to `subscriptions`
            this.pendingSubscriptions.add(subscription)

            // Without a remoteNotificationsDeviceToken the
            // Subscription is not created yet and stays pending
            if (this.remoteNotificationsDeviceToken == null) {
                return
            }

            HarbourInstallationsController.shared(context).createSubscription(context,
                subscription,
                this,
                object: HarbourInstallationsController.SimpleListener {
                    override fun onComplete(error: Exception?) {
                        if (error == null) {
                            subscriptions.add(subscription)
                            pendingSubscriptions.remove(subscription)
                        }
                    }
                })
        }
    }

    /**
     * Local subscriptions are cleared before the remote unlink, whatever its result; the callback
     * only logs, even when an error is reported.
     */
    fun unlinkProfile(context: Context) {
        this.clearSubscriptions()
        HarbourInstallationsController.shared(context).unlinkUserFromInstallation(context, this, object : HarbourInstallationsController.SimpleListener {
            override fun onComplete(error: Exception?) {
                Log.d(TAG, "Unlinked Installation from profile")
            }
        })
    }

    /**
     * Reads the package name and version code into the fields that toJson() sends; if the lookup
     * fails they keep their defaults, an empty string and 0.
     */
    fun onCreateApplication(application: Application) {

        try {
            val packageInfo: PackageInfo = application.getPackageManager().getPackageInfo(application.packageName, 0)
            this.appIdentifier = packageInfo.packageName
            this.buildNumber = packageInfo.versionCode

        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "NameNotFoundException while attempting to get PackageInfo for ${application.packageName}")
        }

        // Record now as the most recent launched at date
        this.lastLaunchedAt = Date()
        // A local-only save, so the launch time reaches the server only with a later remote
        // update.
        this.save(application)
    }
}
