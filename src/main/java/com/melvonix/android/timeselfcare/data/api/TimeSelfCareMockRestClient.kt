/*
 * Serves canned JSON responses from raw resources instead of calling a server, so account data and
 * login can work offline. loadResource and loginWithIdentity both read the resource for a path
 * through mockJsonResponse and check its status with requestSucceeded, which logs out the current
 * user on session errors. On failure they pass the response's message on as an error; on success
 * they hand the data onward. loadResource parses on a cached thread pool and calls its listener on
 * the main looper, while loginWithIdentity makes a new session current in AuthUser and calls back
 * on the caller's thread. loadResourceSynchronous alone builds a real POST and adds it to the
 * request queue.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.Request
import com.android.volley.toolbox.RequestFuture
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraIdentity
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import com.melvonix.android.timeselfcare.framework.volley.JsonRestClient
import com.melvonix.android.timeselfcare.framework.volley.RequestError
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TimeSelfCareMockRestClient(context: Context): JsonRestClient(context) {
    companion object {
        private var singleton: TimeSelfCareMockRestClient? = null

        /**
         * Returns the first instance created; the context passed on any later call is ignored.
         */
        fun shared(context: Context): TimeSelfCareMockRestClient {
            if (singleton == null) { singleton = TimeSelfCareMockRestClient(context) }
            return singleton!!
        }
    }

    override fun getBaseUrl(): String = "mock.api.example"
    private val threadPool: ExecutorService = Executors.newCachedThreadPool()
    internal val mainLoopHandler = Handler(Looper.getMainLooper())

    /**
     * Success means "status" equals "ok"; getString throws if "status" is missing. On failure, the
     * two session messages log out the current user with an empty callback, and any other message
     * only yields false.
     */
    private fun requestSucceeded(result: JSONObject): Boolean {
        val r = result.getString("status") == "ok"

        if (!r && result.has("message")) {
            val message = result.getString("message")

            var errorRelevantToSession = false

            when (message) {
                "Invalid session id." -> { errorRelevantToSession = true }
                "Session expired." -> { errorRelevantToSession = true }
            }

            if (errorRelevantToSession) {
                val u = AuthUser.current()
                u?.logout { }
            }
        }

        return r
    }

    /**
     * Unknown paths give -1, which openRawResource rejects by throwing
     * Resources.NotFoundException.
     */
    private fun getRawResourceIdFromPath(path: String): Int {
        return when (path) {
            "get_account_addons" -> R.raw.get_account_addons
            "get_account_bill_info" -> R.raw.get_account_bill_info
            "get_account_past_bills" -> R.raw.get_account_past_bills
            "get_account_autodebit_info" -> R.raw.get_account_autodebit_info
            "get_account_services_info" -> R.raw.get_account_services_info
            "get_account_voices_info" -> R.raw.get_account_voices_info
            "get_account_info" -> R.raw.get_account_info
            "get_accounts" -> R.raw.get_accounts
            "login" -> R.raw.login
            else -> -1
        }
    }

    public fun mockJsonResponse(path: String): JSONObject {
        // Read the mocked response from the raw resource matching the path.
        var inputStream: InputStream? = null

        var jsonResponse: JSONObject

        // Any read or JSON parse exception goes to the caller, and the finally block still closes
        // the stream.
        try {
            inputStream = context.resources.openRawResource(getRawResourceIdFromPath(path))

            val isReader = InputStreamReader(inputStream, "UTF-8")
            val responseString = isReader.readText()

            jsonResponse = JSONObject(responseString)
        } finally {
            inputStream?.close()
        }

        return jsonResponse
    }

    fun loadResource(path: String, filters: List<String> = ArrayList(), related: List<String> = ArrayList(), order: List<String> = ArrayList(), offset: Int = 0, limit: Int = 1000, additionalParameters: Map<String, String> = HashMap(), responseDataKey: String? = null, listener: TimeSelfCareRestClient.LoadResourceArrayListener) {
        val response = mockJsonResponse(path)

        // A failed status calls the listener right away on the caller's thread, not on the main
        // looper.
        if (!requestSucceeded(response)) {
            listener.onComplete(null, null, Error(response.getString("message")))
            return
        }

        // Without an explicit key, the last underscore-separated part of the path is used, so
        // "get_account_addons" gives "addons" and "login" gives "login".
        val dataKey = if (responseDataKey != null) {
            responseDataKey
        } else {
            val filename = path
            val keyParts = filename.split("_")
            keyParts.lastOrNull()
        }

        if (dataKey == null) {
            listener.onComplete(null, null, Error("Failed to parse response data."))
            return
        }

        var resourceJsonArray: JSONArray? = null

        // Prepare the parsing task for being done off of the main thread
        threadPool.submit(Runnable {
            // Parsing runs on a pool thread, and the result goes to the main thread through the
            // captured variable.
            resourceJsonArray = transformDataResponse(
                context,
                resourceTypeFromDataKey(dataKey),
                additionalParameters["account_no"],
                response
            )
            // Posting to the main looper lets listeners touch UI; on this path the second and
            // third arguments are always null.
            mainLoopHandler.post({
                listener.onComplete(resourceJsonArray, null, null)
            })
        })
    }

    /**
     * Performs a synchronous API request
     *
     * @param path The relative path to the API resource.
     * @param additionalParameters The request body.
     * @param future The `RequestFuture` that will execute the request synchronously.
     */
    public fun loadResourceSynchronous(path: String, additionalParameters: Map<String, String> = HashMap(), future: RequestFuture<*>): Request<*> {
        // Each parameter becomes a body field of the POST, and the request is tied to future,
        // which the caller waits on for the response.
        val r = POST(context, path)
        for (i in additionalParameters) {
            r.putBody(i.key, i.value)
        }

        val request = r.buildSynchronous(future)
        requestQueue.add(request)
        return request
    }

    private fun handleSessionResponse(responseJson: JSONObject): AuthSession {
        val sessionProperties = responseJson.getJSONObject("data")

        // Each login gets a fresh random UUID, so profile identity does not carry over between
        // logins.
        val uuid_ = UUID.randomUUID()
        val profile = OrchestraProfile(uuid_)
        profile.updateWithJson(sessionProperties)

        // The lowercased profile UUID and the response's session_id make up the session.
        val session = AuthSession(
            profile.uuid.toString().lowercase(),
            sessionProperties.getString("session_id")
        )

        // becomeUser must run first so that current() returns the user for this new session before
        // the profile and identities are attached.
        AuthUser.becomeUser(session)
        AuthUser.current().associateWith(profile)

        // A username/password identity is recorded only when the profile's "username" detail is a
        // String.
        val username = profile.getDetail("username") as? String

        if (username != null) {
            val userIdentities = ArrayList<OrchestraIdentity>()
            userIdentities.add(OrchestraIdentity(IdentityType.USERPASS, username))
            AuthUser.current().setIdentities(userIdentities)
        }

        return session
    }

    fun loginWithIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: OrchestraRestClient.ObjectRequestListener<AuthSession>
    ) {
        val response = mockJsonResponse("login")
        val r = requestSucceeded(response)

        var error: JsonRequestError? = null
        var session: AuthSession? = null

        if (r) {
            session = handleSessionResponse(response)
        } else {
            error = JsonRequestError(RequestError(response.getString("message")))
        }

        // Called synchronously, with exactly one of session or error non-null.
        listener.onComplete(session, error)
    }

}
