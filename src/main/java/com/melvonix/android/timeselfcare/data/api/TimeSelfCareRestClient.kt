/*
 * Wraps one relay endpoint of the self-care backend in a Volley-based JSON client: every call
 * names its server action in an "action" body field rather than in the URL path. The overridden
 * POST adds a token, the session id and the username to each request, and onCreateRequestBuilder
 * sets the bearer header from the current AuthUser. Each public operation builds a request,
 * dispatches it on the shared queue and turns the JSON reply into a listener callback.
 * requestSucceeded is the single check of the reply status, and it also logs the account out on
 * session failures. Login and registration replies go through handleSessionResponse, which
 * installs the new session and profile as the current AuthUser.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.RequestFuture
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.toHashMap
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.RemoteFile
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import com.melvonix.android.timeselfcare.data.utils.ApiServer
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraIdentity
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import com.melvonix.android.timeselfcare.framework.volley.JsonRestClient
import com.melvonix.android.timeselfcare.framework.volley.MultipartFormData
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import com.melvonix.android.timeselfcare.framework.volley.RequestError
import com.melvonix.android.timeselfcare.framework.volley.RestClient
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A client for the relay endpoint that is kept as a process-wide instance through shared();
 * BASE_URL reads its environment through that instance, so the instance also decides which server
 * is used.
 */
@Suppress("UNUSED_PARAMETER", "unused")
class TimeSelfCareRestClient(context: Context) : JsonRestClient(context) {

    companion object {
        const val TAG = "TimeSelfCareRestClient"

        /**
         * Set only by shared(); BASE_URL reads its context, so the environment switch in BASE_URL
         * takes effect only after shared() has created the instance.
         */
        private var singleton: TimeSelfCareRestClient? = null
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * The endpoint is recomputed on every read from the singleton's environment string, so
         * changing that environment redirects later requests without rebuilding the client.
         */
        val BASE_URL: String = "https://staging-api.example/selfcareapi/relay.php"
            get() {
                // Maps each known environment name to its ApiServer endpoint, and any unknown
                // non-null name falls back to production; for example "relay2" selects RELAY2 and
                // "qa" selects PROD.
                val apiServer = when (singleton?.context?.environment) {
                    "development" -> ApiServer.DEV.endPoint
                    "staging" -> ApiServer.STAG.endPoint
                    "relay2" -> ApiServer.RELAY2.endPoint
                    "production" -> ApiServer.PROD.endPoint
                    // The environment is null when no singleton exists yet or it has no
                    // environment, and then the declared default value of the property is
                    // returned.
                    null -> field
                    else -> ApiServer.PROD.endPoint
                }
                return apiServer
            }

        val BASE_WEB_URL: String = ""

        /**
         * Creates the instance on the first call and keeps that call's context; contexts passed on
         * later calls are ignored.
         */
        fun shared(context: Context): TimeSelfCareRestClient {
            if (singleton == null) singleton = TimeSelfCareRestClient(context)
            return singleton!!
        }

        /**
         * Builds the per-request token from the action name: on staging it is the fixed string
         * "dev", otherwise it is the lowercase hex MD5 of the action followed by a constant
         * suffix.
         */
        fun getToken(requestPath: String): String =
            if (com.melvonix.android.timeselfcare.commonlib.ApiServer.isStaging) "dev" else {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(("$requestPath" + "API_TOKEN_SALT_PLACEHOLDER").toByteArray())
                val messageDigest = digest.digest()
                val hexString = StringBuilder()
                // Each of the 16 digest bytes becomes two hex digits, so the token is always 32
                // characters long; for example byte -1 masks to 255 and gives "ff".
                for (b in messageDigest) {
                    val h = b.toInt() and 0xFF
                    // Integer.toHexString drops leading zeros, so a value below 0x10 such as 10
                    // would give "a"; the padding turns it into "0a" and keeps two digits per
                    // byte.
                    if (h < 0x10) hexString.append("0" + Integer.toHexString(h))
                    else hexString.append(Integer.toHexString(h))
                }
                hexString.toString()
            }
    }

    /**
     * Every request built by the base client targets this single relay URL, and the action itself
     * travels in the body.
     */
    override fun getBaseUrl(): String = Companion.BASE_URL

    /**
     * Runs for each new builder and sets the Authorization header from the current session; the
     * header is removed when there is no session, so a token from an earlier login is not carried
     * over.
     */
    override fun onCreateRequestBuilder(builder: RequestBuilder) {
        super.onCreateRequestBuilder(builder)

        val currentUser = AuthUser.current()
        if (currentUser.session != null) {
            putHeader("Authorization", "Bearer ${currentUser.session.token}")
        } else {
            removeHeader("Authorization")
        }
    }

    /**
     * Logs the transport error and wraps it in a TimeApiError bound to this client's context, so
     * callers receive an Error subtype instead of the raw RequestError.
     */
    fun getTimeError(requestError: RequestError): Error {
        AppLog.e(TAG, "getTimeError: message=${requestError.message}")
        return TimeApiError(context, requestError)
    }

    /**
     * Ignores path as a URL: the request goes to the base URL with path sent as the "action" field
     * and getToken(path) as "token". Session id and username are added only when they are present.
     * Every other method of this class builds its requests through here.
     */
    override fun POST(context: Context, path: String): RequestBuilder {
        AppLog.d(TAG, "POST: path=$path")

        // An empty path passed to super keeps the URL at the base endpoint.
        val requestBuilder = super.POST(context, "").putBody("action", path)
            .putBody("token", getToken(path))
        AuthUser.current()?.session?.let {
            requestBuilder.putBody("session_id", it.token)
        }
        TimeSelfCareAccountController.profile?.username?.let {
            requestBuilder.putBody("username", it)
        }
        return requestBuilder
    }

    /**
     * Treats both "ok" and "password_expired" as success. Any other status counts as failure, and
     * when that failure's message is one of the three session messages below, the account is
     * logged out as a side effect. A reply without a "status" key throws JSONException from
     * getString.
     */
    fun requestSucceeded(result: JSONObject): Boolean {
        val status = result.getString("status")

        var isOk = (status == "ok" || status == "password_expired")
        if (!isOk && result.has("message")) {
            val message = result.getString("message")
            if (message != null) {
                // Only these exact strings trigger logout; any other failure message leaves the
                // session in place.
                when (message) {
                    "Session expired.",
                    "Invalid session id.",
                    "Please login first." -> {
                        TimeSelfCareAccountController.logout()
                    }
                }
            }
        }

        return isOk
    }

    /**
     * Posts an action with extra string fields and reports either a message or an error. On
     * success the message defaults to "success"; when the transport succeeds with a null body,
     * both callback arguments are null.
     */
    fun simplePost(action: String,
                   additionalParameters: Map<String, String> = HashMap(),
                   listener: SimpleAuthRequestListener? = null) {
        AppLog.d(TAG, "simplePost: action:$action, params:$additionalParameters")
        val requestBuilder = this.POST(context, action)

        additionalParameters.forEach {
            requestBuilder.putBody(it.key, it.value)
        }
        //  Send request
        requestBuilder.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject?, fromCache: Boolean) {
                var message: String? = null
                var error: Error? = null

                result?.let {
                    if (requestSucceeded(it)) {
                        message = it.optString("message", "success")
                    } else {
                        error = Error(it.getStringWithFallback("message", "POST request error"))
                    }
                }
                listener?.onComplete(message, error)
            }

            override fun onError(error: RequestError?) {
                listener?.onComplete(null, Error(error?.message ?: "POST request error"))
            }
        }).dispatchIn(getRequestQueue())
    }

    /**
     * Loads a list resource and hands the parsed JSON array to the listener on the main thread.
     * Only path and additionalParameters go into the request; filters, related, order, offset and
     * limit are not sent. The "meta" object is passed back on both success and status failure.
     */
    fun loadResource(path: String,
                     filters: List<String> = ArrayList(),
                     related: List<String> = ArrayList(),
                     order: List<String> = ArrayList(),
                     offset: Int = 0,
                     limit: Int = 1000,
                     additionalParameters: Map<String, String> = HashMap(),
                     responseDataKey: String? = null,
                     listener: LoadResourceArrayListener) {

        //    Building parameters
        val requestBuilder = this.POST(context, path)

        additionalParameters.forEach {
            requestBuilder.putBody(it.key, it.value)
        }

        //    Send request
        AppLog.d("LatestBill", "$TAG::loadResource: path=$path calling")
        requestBuilder.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        AppLog.d("LatestBill", "$TAG::loadResource: path=$path returned")
                        val meta = result.optJSONObject("meta")

                        //  Handle invalid result
                        if (!requestSucceeded(result)) {
                            listener.onComplete(metadata = meta,
                                    error = Error(result.getString("message")))
                            return
                        }

                        //  Parse data
                        val dataKey = responseDataKey ?: path.split("_").lastOrNull()
                        // Without an explicit responseDataKey, the key is the last
                        // underscore-separated part of the path; for example "get_latest_bills"
                        // gives "bills", which then picks the resource type for the transform.
                        if (dataKey == null) {
                            listener.onComplete(metadata = meta,
                                    error = Error("Failed to parse response data."))
                            return
                        }

                        //  Transform the data off the main thread, then report back on it
                        threadPool.submit(Runnable {
                            // The transform runs on the thread pool so that parsing large replies
                            // does not block the main thread; the request's own parameters,
                            // including "account_no", are passed along to it.
                            val resourceJsonArray = transformDataResponse(
                                context,
                                resourceTypeFromDataKey(dataKey),
                                additionalParameters["account_no"],
                                additionalParameters.toMutableMap(),
                                result
                            )
                            // The result is posted back through the main-looper handler, so
                            // listener.onComplete always runs on the main thread here, while the
                            // failure branches above call it directly from the response callback.
                            mainLoopHandler.post {
                                listener.onComplete(resourceJsonArray, meta, null)
                            }
                        })
                    }

                    override fun onError(error: RequestError?) {
                        // The transport error is forced non-null here and converted through
                        // getTimeError before it reaches the listener.
                        listener.onComplete(null, null, getTimeError(error!!))
                    }
                }).dispatchIn(getRequestQueue())
    }

    /**
     * Builds the same action request as loadResource but binds it to a Volley RequestFuture and
     * returns it without a listener. The caller waits on the future, and must do so from a
     * background thread because Volley delivers responses on the main thread.
     */
    fun loadResourceSynchronous(
        path: String,
        additionalParameters: Map<String, String> = HashMap(),
        future: RequestFuture<*>
    ): Request<*> {
        //    Building parameters
        val requestBuilder = this.POST(context, path)

        additionalParameters.forEach {
            requestBuilder.putBody(it.key, it.value)
        }

        //    Send request
        val request = requestBuilder.buildSynchronous(future)
        // Adding the request to the queue starts it; the returned Request lets the caller cancel
        // it.
        requestQueue.add(request)
        return request
    }

    /**
     * Sends the action as a multipart form: the action, token, session id and username parts
     * mirror the fields that POST adds. The entity's fields become text parts, and each attachment
     * that has a file becomes a file part.
     */
    fun saveResource(action: String,
                     entityJson: JSONObject,
                     attachments: ArrayList<Attachment> = ArrayList(),
                     listener: SimpleAuthRequestListener) {

        //    Send multi-part request
        this.POST(context, "", object : RestClient.MultipartFormDataBuilder {
                    // The text parts are UTF-8 encoded. Any exception while reading files or
                    // encoding parts is reported to the listener with a client-side message and
                    // the exception's text.
                    override fun prepareFormData(formData: MultipartFormData?) {
                        try {
                            //    Put simple fields to form data
                            formData?.appendPartWithData(action.toByteArray(charset = Charset.forName("UTF-8")),
                                    "action")
                            formData?.appendPartWithData(getToken(action).toByteArray(charset = Charset.forName("UTF-8")),
                                    "token")
                            AuthUser.current()?.session?.let {
                                formData?.appendPartWithData(it.token.toByteArray(Charset.forName("UTF-8")), "session_id")
                            }
                            TimeSelfCareAccountController.profile?.username?.let {
                                formData?.appendPartWithData(it.toByteArray(charset = Charset.forName("UTF-8")), "username")
                            }
                            entityJson.toHashMap().forEach {
                                formData?.appendPartWithData(
                                        it.value.toByteArray(charset = Charset.forName("UTF-8")),
                                        it.key
                                )
                            }

                            //    Put files to form data
                            attachments.filter { it.file != null }.forEachIndexed { index, model ->
                                model.file?.let { file ->
                                    val byteArray = FileInputStream(file).use { fis ->
                                        val bytes = ByteArray(fis.available())
                                        fis.read(bytes)
                                        bytes
                                    }
                                    // Indices count only attachments that have a file, so the
                                    // parts are numbered without gaps, for example attachment[0]
                                    // and attachment[1] even when a file-less entry lies between
                                    // them. A missing MIME type is sent as an empty string.
                                    formData?.appendPartWithData(
                                            byteArray,
                                            "attachment[$index]",
                                            file.name,
                                            model.mimeType ?: "")
                                }
                            }
                        } catch (e: Exception) {
                            listener.onComplete(message = "Client app error while preparing form data.",
                                    error = Error(e.message))
                        }
                    }

                    // The response listener is attached only when a builder is supplied, and the
                    // request is dispatched from here, so with a null builder nothing is sent.
                    override fun requestBuilder(builder: RequestBuilder?) {
                        if (builder == null) return
                        builder.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                        var message: String? = null
                                        var error: Error? = null

                                        // On failure the server message is used, falling back to
                                        // "POST request error"; on success the message falls back
                                        // to "ok".
                                        if (!requestSucceeded(result)) {
                                            error = Error(result.getStringWithFallback(
                                                    "message", "POST request error"))

                                        } else {
                                            message = result.getStringWithFallback("message", "ok")
                                        }

                                        listener.onComplete(message, error)
                                    }

                                    override fun onError(error: RequestError?) {
                                        listener.onComplete(null, Error(error?.message ?: "POST request error"))
                                    }
                                })
                                .dispatchIn(getRequestQueue())
                    }
                })
    }

    /**
     * Sends the entity's fields as plain body fields under the given action, with no attachments,
     * and reports the result as message or error using the same fallbacks as saveResource.
     */
    fun updateResource(action: String,
                       entityJson: JSONObject,
                       listener: SimpleAuthRequestListener) {

        //    Building parameters
        val requestBuilder = this.POST(context, action)
        // Each key of the entity map becomes a body field, so a key that collides with "action",
        // "token", "session_id" or "username" is sent alongside the value that POST already put
        // there.
        entityJson.toHashMap().forEach {
            requestBuilder.putBody(it.key, it.value)
        }

        //    Send request
        requestBuilder.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject?, fromCache: Boolean) {
                        //    Handle invalid result
                        var message: String? = null
                        var error: Error? = null

                        result?.let {
                            if (!requestSucceeded(it)) {
                                error = Error(it.getStringWithFallback(
                                        "message", "POST request error"))

                            } else {
                                message = it.getStringWithFallback("message", "ok")
                            }
                        }

                        listener?.onComplete(message, error)
                    }

                    override fun onError(error: RequestError?) {
                        listener?.onComplete(null, Error(error?.message ?: "POST request error"))
                    }
                })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Fetches the URL's bytes with a GET and writes them into the external cache directory. The
     * file name is the last URL segment, so two URLs with the same final segment overwrite each
     * other's file.
     */
    fun downloadFile(url: String, listener: DownloadListener) {
        val urlDownload = DownloadRequest(
                Request.Method.GET,
                url,
                Response.Listener<ByteArray> { bytes ->
                    val dir = context.externalCacheDir
                    val file = File("${dir?.path}/${url.split("/").last()}")
                    try {
                        // When bytes are null nothing is written, but the listener still receives
                        // the File object, which may not exist on disk.
                        if (bytes != null) {
                            file.createNewFile()
                            FileOutputStream(file).use { outputStream ->
                                outputStream.write(bytes)
                            }
                        }
                        listener.onComplete(file, null)
                    } catch (e: Error) {
                        // An Error thrown while writing is passed to the listener as it is, while
                        // other exceptions are logged and wrapped in a new Error.
                        Log.e("downloadFile", e.toString())
                        listener.onComplete(null, e)
                    } catch (e: Exception) {
                        AppLog.e(TAG, "downloadFile : e.toString()")
                        AppLog.ex(TAG, e)
                        listener.onComplete(null, Error(e.message))
                    }
                },
                Response.ErrorListener { error ->
                    Log.e("downloadFile", error.toString())
                    listener.onComplete(null, Error(error?.message ?: "Download request error"))
                })
        this.requestQueue.add(urlDownload)
    }

    /**
     * Reads the whole local file and uploads it as the single multipart part "file". The reply
     * must contain a "url" string, and that string is handed to the listener; a reply without it
     * is reported as a JSONException message.
     */
    fun saveRemoteFile(className: String, remoteFile: RemoteFile, listener: UploadListener) {
        try {
            val byteArray = FileInputStream(remoteFile.file).use { fis ->
                val bytes = ByteArray(fis.available())
                fis.read(bytes)
                bytes
            }

            val multipartFormData = MultipartFormData()
            multipartFormData.appendPartWithData(byteArray, "file", remoteFile.file!!.name,
                remoteFile.mimeType)

            // Because POST puts its path into the "action" field, this files path with its uuid
            // query is sent as the action name and also as the input to the token hash.
            POST(context, "files/$className/${remoteFile.uuid}?uuid=${remoteFile.uuid}")
                .setMultipartFormData(multipartFormData).setResponseListener(
                    object : RequestBuilder.OnResponseListener<JSONObject> {
                        override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                            try {
                                val urlString = result.getString("url")
                                listener.onComplete(urlString, null)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                listener.onComplete(null, Error(e.message))
                            }
                        }

                        override fun onError(error: RequestError?) {
                            listener.onComplete(null, getParsedRequestError(error!!))
                        }
                    }).dispatchIn(requestQueue)
        } catch (e: IOException) {
            e.printStackTrace()
            listener.onComplete(null, Error(e.message))
        }
    }

    //  Authentication
    @Throws(JSONException::class)
    private fun handleSessionResponse(responseJson: JSONObject): AuthSession {
        // Turns a login or registration reply into the current user. It builds a profile with a
        // fresh random UUID from "data", creates a session from that UUID and "session_id", and
        // installs both in AuthUser. A missing "data" or "session_id" throws JSONException.
        responseJson.optNullableString("status").let {
            var status = it
            //  Create profile
            val responseProfileJson = responseJson.getJSONObject("data")
            val profile = OrchestraProfile(UUID.randomUUID())
            if (status == "password_expired") responseProfileJson.put("todo", status)
            profile.updateWithJson(responseProfileJson)

            //  Create session
            val session = AuthSession(
                profile.uuid.toString().lowercase(),
                responseProfileJson.getString("session_id").toString()
            )

            //  Create user
            AuthUser.becomeUser(session)
            // becomeUser must run first: current() then returns the user for the new session, and
            // the profile and identities are attached to that user.
            AuthUser.current().associateWith(profile)

            (profile.getDetail("username") as? String)?.let { username ->
                val identities = ArrayList<OrchestraIdentity>()
                identities.add(
                    OrchestraIdentity(
                        IdentityType.USERPASS,
                        username
                    )
                )
                AuthUser.current().setIdentities(identities)
            }

            return session
        }
    }

    /**
     * Registers with the identity's identifier as "codeword", its challenge as "password" and the
     * account number as "external_id". On success it signs the new user in through
     * handleSessionResponse, so callers get a ready session.
     */
    fun signUpWithIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        accountNo: String,
        listener: OrchestraRestClient.ObjectRequestListener<AuthSession>
    ) {
        this.POST(context, path = "register")
            .putBody("codeword", identity.identifier)
            .putBody("password", identity.challenge)
            .putBody("external_id", accountNo)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    var authSession: AuthSession? = null
                    var requestError: JsonRequestError? = null

                    if (requestSucceeded(result)) {
                        authSession = handleSessionResponse(result)

                    } else {
                        requestError = JsonRequestError(
                            RequestError(result.getString("message"))
                        )
                    }

                    listener.onComplete(authSession, requestError)
                }

                override fun onError(error: RequestError) {
                    listener.onComplete(null, JsonRequestError(error))
                }
            })
            .dispatchIn(requestQueue)
    }

    /**
     * Logs in with the identity's identifier and challenge. Success installs the session through
     * handleSessionResponse; a failed status yields a JsonRequestError carrying the server
     * message.
     */
    fun loginWithIdentity(identity: OrchestraIdentity, user: AuthUser<*>,
                          listener: OrchestraRestClient.ObjectRequestListener<AuthSession>) {

        this.POST(context, path = "login")
                .putBody("username", identity.identifier)
                .putBody("password", identity.challenge)
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                var authSession: AuthSession? = null
                                var requestError: JsonRequestError? = null

                                if (requestSucceeded(result)) {
                                    authSession = handleSessionResponse(result)
                                } else {
                                    requestError = JsonRequestError(
                                            RequestError(result.getString("message"))
                                    )
                                }

                                listener.onComplete(authSession, requestError)
                            }

                            override fun onError(error: RequestError) {
                                listener.onComplete(null, JsonRequestError(error))
                            }
                        })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Sends the current password, the new one and its confirmation to the server. The reply's
     * message is always passed to the listener, with an error added when the status check fails.
     */
    fun changePassword(
        currentPassword: String, newPassword: String, confirmPassword: String,
        listener: SimpleAuthRequestListener
    ) {
        this.POST(context, path = "change_password")
            .putBody("current_password", currentPassword)
            .putBody("new_password", newPassword)
            .putBody("retype_password", confirmPassword)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    var error: Error? = null

                    if (!requestSucceeded(result))
                        error = Error(result.getString("message"))
                    listener.onComplete(result.optString("message"), error)
                }

                override fun onError(error: RequestError?) {
                    listener.onComplete(null, getTimeError(error!!))
                }
            })
            .dispatchIn(getRequestQueue())
    }

    /**
     * Requests a password reset for the username and account number. The reply's message is passed
     * on in both outcomes, so the UI can show the server's text either way.
     */
    fun resetPassword(username: String, accountNo: String,
                      listener: SimpleAuthRequestListener) {

        this.POST(context, path = "forgot_password")
                .putBody("username", username)
                .putBody("account_no", accountNo)
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                var error: Error? = null

                                if (!requestSucceeded(result)) {
                                    error = Error(result.getString("message"))

                                }
                                listener.onComplete(result.optString("message"), error)
                            }

                            override fun onError(error: RequestError?) {
                                listener.onComplete(null, getTimeError(error!!))
                            }
                        })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Callback for calls that report a server message, an error, or both; both may be set when a
     * failed reply carries a message.
     */
    interface SimpleAuthRequestListener {
        fun onComplete(message: String?, error: Error?)
    }

    /**
     * Asks the server to end the session. Only the server call happens here; local state is
     * cleared by requestSucceeded only when the reply carries one of the session-expiry messages.
     */
    fun logout(listener: SimpleRequestListener) {

        this.POST(context, path = "logout")
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                //  Handle invalid result
                                var error: Error? = null
                                if (!requestSucceeded(result)) error = Error(result.getString("message"))
                                listener.onComplete(error)
                            }

                            override fun onError(error: RequestError?) {
                                listener.onComplete(getTimeError(error!!))
                            }
                        })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Callback for calls that only report success (null) or an Error.
     */
    interface SimpleRequestListener {
        fun onComplete(error: Error?)
    }

    /**
     * Sends the new email address; any status other than ok or password_expired returns the server
     * message as an error.
     */
    fun changeEmailAddress(emailAddress: String, listener: SimpleRequestListener) {

        this.POST(context, path = "change_email_address")
            .putBody("email_address", emailAddress)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    //  Handle invalid result
                    var error: Error? = null
                    if (!requestSucceeded(result)) error = Error(result.getString("message"))
                    listener.onComplete(error)
                }

                override fun onError(error: RequestError?) {
                    listener.onComplete(getTimeError(error!!))
                }
            })
            .dispatchIn(getRequestQueue())
    }

    /**
     * Reports the server's strength verdict. Only status "bad" is treated as an error; every other
     * status, including failure statuses, comes back as a plain message.
     */
    fun checkPasswordStrength(password: String, listener: SimpleAuthRequestListener) {

        this.POST(context, path = "check_password")
                .putBody("password", password)
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                val status = result.getString("status")
                                var message: String = result.getString("message")
                                // A blank server message is replaced by one built from the status;
                                // for example status "weak" gives "Password strength: Weak".
                                if (message.isBlank()) {
                                    message = "Password strength: " +
                                            status.toString().capitalize()
                                }
                                if (result.getString("status") == "bad") {
                                    listener.onComplete(message, Error(message))
                                    return
                                }
                                listener.onComplete(message, null)
                            }

                            override fun onError(error: RequestError?) {
                                listener.onComplete(null, getTimeError(error!!))
                            }
                        })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Reads the minimum Android build from "get_timeapp_info". The status field is not checked,
     * and org.json optInt returns 0 when "build" is missing or not numeric, so the listener then
     * receives 0 rather than null.
     */
    fun getMinimumAppVersion(listener: LoadResponseObjectListener<Int>) {

        this.POST(context, "get_timeapp_info")
                .putBody("device_type", "android")
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                                AppLog.d(TAG, "onSuccess[get_timeapp_info]: result:\n\t$result ")
                                val build: Int? = result.optInt("build")
                                listener.onComplete(build, null)
                            }

                            override fun onError(error: RequestError?) {
                                AppLog.e(TAG, "onError: Exception-cause[${error?.statusCode}]" +
                                        ":${error?.message}")
                                listener.onComplete(null, getTimeError(error!!))
                            }
                        })
                .dispatchIn(getRequestQueue())
    }

    /**
     * Runs a diagnostic action against the account's first broadband service. The full JSON reply
     * is always returned, along with an error when the status check fails. A non-empty
     * mockTestCase is sent as "test".
     */
    fun performSelfDiagnostics(action: String, account: Account,
        listener: LoadResponseObjectListener<JSONObject>, mockTestCase: String? = null
    ) {
        val service = account.services.firstOrNull {
            it.category == Service.Category.broadband
        }
        val services = service?.serviceId
        // Without a broadband service that has an id, the listener gets the not-available message
        // and no request is sent.
        if (services == null) {
            listener.onComplete(null, Error(context.getString(R.string.self_diagnostics_not_available)))
            return
        }
        val request = POST(context, action)
        if (!mockTestCase.isNullOrEmpty()) {
            request.putBody("test", mockTestCase)
        }
        request.putBody("account_no", account.accountNo).putBody("service_id", services!!)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        var error: Error? = null
                        val requestSucceeded = requestSucceeded(result)
                        // Gson parses the whole reply here and throws if it is malformed, since
                        // this parse sits outside the try block below.
                        val systemDiagnostic: ResponseSelfDiagnostic = Gson().fromJson(result.toString(), ResponseSelfDiagnostic::class.java)

                        if (!requestSucceeded) {
                            try { //  Construct error message and send as onComplete callback
                                // Picks the error text in order: data.msg, then the top-level
                                // message, then the not-available string. The try catches a
                                // missing data object or message, which Gson leaves null, and
                                // falls back to the same string.
                                if (!systemDiagnostic.data.msg.isBlank()) {
                                    error = Error(systemDiagnostic.data.msg)
                                } else if (!systemDiagnostic.message.isBlank()) {
                                    error = Error(systemDiagnostic.message)
                                } else {
                                    error = Error(context.getString(R.string.self_diagnostics_not_available))
                                }

                            } catch (e: Exception) {
                                AppLog.e(TAG, "performSelfDiagnostics: " +
                                        "Exception-cause[${e.cause}] msg[${e.message}]")
                                AppLog.ex(TAG, e)
                                error = Error(context.getString(R.string.self_diagnostics_not_available))
                            }
                        }
                        Log.d("performSelfDiagnostics", "Result : $result")
                        listener.onComplete(result, error)

                    } override fun onError(error: RequestError?) {
                        listener.onComplete(null, getTimeError(error!!))
                    }
                }).dispatchIn(getRequestQueue())
    }

    fun getHUAEData(action: String, accountNo: String, listener: LoadResponseObjectListener<JSONObject>) {
        // The account number is sent twice, as both "account_no" and "sales_order_no"; the reply
        // is returned whole, with the parsed message as the error on failure.
        this.POST(context, action).putBody("account_no", accountNo).putBody("sales_order_no", accountNo)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject?, fromCache: Boolean) {
                    var error: Error? = null
                    val requestSucceeded = requestSucceeded(result!!)
                    val systemDiagnostic: ResponseHUAE = Gson().fromJson(result.toString(), ResponseHUAE::class.java)

                    if (!requestSucceeded) {
                         error = Error(systemDiagnostic.message)
                    }
                    Log.d("getHUAEData", "Result : $result")
                    listener.onComplete(result, error)
                } override fun onError(error: RequestError?) {
                    listener.onComplete(null, getTimeError(error!!))
                }
            }).dispatchIn(getRequestQueue())
    }

    /**
     * Generic single-result callback; the result is null when the request itself failed.
     */
    interface LoadResponseObjectListener<T> {
        fun onComplete(responseObject: T?, error: Error?)
    }

    interface LoadListListener<T> {
        fun onComplete(resultList: List<T>?, nextOffset: Int,
                       totalCount: Int, error: Error?)
    }

    /**
     * The array is non-null only on the success path of loadResource, and metadata is the reply's
     * "meta" object when present.
     */
    interface LoadResourceArrayListener {
        fun onComplete(resourceArray: JSONArray? = null, metadata: JSONObject? = null,
                       error: Error? = null)
    }

    /**
     * Receives the cached file, or null and an Error when the download or the write failed.
     */
    interface DownloadListener {
        fun onComplete(file: File?, error: Error?)
    }

    /**
     * An unbounded cached pool used by loadResource for transforms; idle threads are reused, so
     * bursts of loads each get a worker without a fixed queue.
     */
    @JvmField
    val threadPool: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Bound to the main looper so that work posted from the pool reaches listeners on the main
     * thread.
     */
    @JvmField
    val mainLoopHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Receives the uploaded file's "url" from saveRemoteFile, or an Error.
     */
    interface UploadListener {
        fun onComplete(urlString: String?, error: Error?)
    }
}
