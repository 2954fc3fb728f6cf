/*
 * Wraps the Orchestra REST API in one shared JsonRestClient subclass. Each method builds a single
 * request with the inherited POST, GET, PATCH or DELETE builder, adds a JSON body or URL
 * parameters, and dispatches it on the inherited request queue. Results arrive asynchronously
 * through one of three listener interfaces, with failures wrapped in JsonRequestError. The
 * authentication calls share state through AuthUser: on success they install a new AuthSession,
 * attach the profile and identities, and set the Authorization header so that later requests carry
 * the bearer token. onCreateRequestBuilder derives that header again from the current session
 * whenever a builder is created, and shared() hands out one lazily created instance.
 */
package com.melvonix.android.timeselfcare.framework.orchestra

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraIdentity
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Subscription
import com.melvonix.android.timeselfcare.framework.orchestra.settings.Setting
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import com.melvonix.android.timeselfcare.framework.volley.JsonRestClient
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import com.melvonix.android.timeselfcare.framework.volley.RequestError

import org.json.JSONException
import org.json.JSONObject

import java.util.UUID

/**
 * Global client interface to access Orchestra REST API
 */
class OrchestraRestClient protected constructor(context: Context): JsonRestClient(context) {

    /**
     * Definition of a callback to receive the result of a single entity request
     */
    interface ObjectRequestListener<T> {
        /**
         * Receives a single entity. Most callers pass a null result with a non-null error on
         * failure, but updateProfile passes the submitted profile together with the error.
         */
        fun onComplete(result: T?, error: JsonRequestError?)
    }

    /**
     * Definition of a callback to receive the result of a collection request
     */
    interface ListRequestListener<T> {
        /**
         * The callers here never pass a null list: on failure they pass a fresh empty list with
         * the error, so an empty list alone does not mean success.
         */
        fun onComplete(list: ArrayList<T>, error: JsonRequestError?)
    }

    /**
     * Definition of a callback to receive the result of a void request
     */
    interface SimpleRequestListener {
        /**
         * A null error means success. The installation and subscription calls also report null
         * when their onError receives a null RequestError.
         */
        fun onComplete(error: JsonRequestError?)
    }

    /**
     * Injects the Orchestra application key headers.
     */
    init {
        // Both header names carry the same Orchestrate.applicationKey value. They are set once,
        // when the instance is constructed, so the key is read at construction time only.
        putHeader("X-Application-Key", Orchestrate.applicationKey)
        putHeader("X-Harbour-Application-Key", Orchestrate.applicationKey)
    }

    /**
     * Delegates to Orchestrate.baseUrl without caching, so the value is read fresh each time this
     * is called.
     */
    override fun getBaseUrl() : String? {
            return Orchestrate.baseUrl
        }

    /**
     * Overriding to inject Orchestra Session Token in the `Authorization` header
     */
    override fun onCreateRequestBuilder(builder: RequestBuilder) {
        // The superclass hook runs first. The Authorization change below then goes through the
        // client's putHeader and removeHeader, not through the builder passed in.
        super.onCreateRequestBuilder(builder)

        // Uses a reference check on the session object. With a session, the header becomes "Bearer
        // " followed by its token. Without one, the header is removed, so a request built after
        // the session is gone carries no leftover token.
        if (AuthUser.current().session !== null) {
            putHeader("Authorization", "Bearer " + AuthUser.current().session?.token)
        } else {
            removeHeader("Authorization")
        }
    }


    /**
     *   Requests anonymous authentication.
     */
    fun createAnonymousSession(context: Context, listener: ObjectRequestListener<AuthSession?>) {

        // Posts with no body. Only the response decides the new local authentication state.
        POST(context, "anonymous/session").setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                // optString returns an empty string when the key is absent, so the isNullOrEmpty
                // check below skips becomeUser when no token came back.
                val sessionToken = result.optString("session_token")
                val profileJson = result.optJSONObject("profile")

                // Update Authentication Context
                if (!sessionToken.isNullOrEmpty()) {
                    // The session id is a random UUID generated on the device; only the token
                    // comes from the server.
                    AuthUser.becomeUser(AuthSession(UUID.randomUUID().toString(), sessionToken))
                }

                if (profileJson != null) {
                    // UUID.fromString throws IllegalArgumentException unless the profile object
                    // carries a well-formed uuid value.
                    val profile = OrchestraProfile(UUID.fromString(profileJson.optString("uuid")))
                    AuthUser.current().associateWith(profile)
                }

                // Unlike addIdentity and loginWithIdentity, this sets the header from whatever
                // session AuthUser holds after the steps above, not directly from the parsed
                // token.
                AuthUser.current().session?.let {
                    putHeader("Authorization", "Bearer " + it.token)
                }

                // Success reports the session AuthUser now holds, not a value parsed straight from
                // this response.
                listener.onComplete(AuthUser.current().session, null)
            }

            override fun onError(error: RequestError) {
                // Failure carries a null session and the wrapped request error.
                listener.onComplete(null, JsonRequestError(error))
            }
        }).dispatchIn(requestQueue)

    }

    /**
     * Attempt to add an identity to an anonymous profile or create new session
     */
    fun addIdentity(context: Context, identity: OrchestraIdentity, user: AuthUser<*>, login: Boolean, listener: ObjectRequestListener<AuthSession?>) {

        // The body starts from the user's profile JSON when there is one, otherwise from an empty
        // object. The identity fields are then written into that same object, so a profile key
        // named uuid, identifier, type or challenge is overwritten by the identity's value.
        var userProfile: JSONObject? = null
        if (user.profile != null) {
            userProfile = user.profile?.toJson()
        }

        if (userProfile == null) {
            userProfile = JSONObject()
        }

        // The type is sent as the lowercased enum constant name, the same form that
        // loginWithIdentity, activateIdentity and resetChallenge send.
        userProfile.put("uuid", identity.uuid.toString().lowercase())
            .put("identifier", identity.identifier)
            .put("type", identity.identityType.name.lowercase())
            .put("challenge", identity.challenge)

        // Safe cast: only an OrchestraProfile adds user_profile_uuid. Any other profile type sends
        // just its own JSON plus the identity fields.
        val orchestraProfile = (user.profile as? OrchestraProfile)
        if (orchestraProfile != null) {
            userProfile.put("user_profile_uuid", orchestraProfile.uuid.toString().lowercase())
        }

        // The builder is kept in a variable so the login parameter can be added conditionally
        // before dispatch.
        val builder = POST(context, "identity")
                .setBody(userProfile)
                .setResponseListener(object:RequestBuilder.OnResponseListener<JSONObject>{
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        val sessionToken = result.optString("session_token")
                        val profileJson = result.optJSONObject("profile")
                        val identitiesJson = result.optJSONArray("identities")

                        // Update Authentication Context
                        if (!sessionToken.isNullOrEmpty()) {
                            // The header is set directly from the new token, and only when a token
                            // arrived. Without a token, the previous session and header stay in
                            // place.
                            AuthUser.becomeUser(AuthSession(UUID.randomUUID().toString(), sessionToken))
                            putHeader("Authorization", "Bearer " + sessionToken)
                        }

                        if (profileJson != null) {
                            // The profile is built from its uuid and then filled from the rest of
                            // its JSON before it is associated, so the identities parsed below can
                            // refer to it.
                            val profile = OrchestraProfile(UUID.fromString(profileJson.optString("uuid")))
                            profile.updateWithJson(profileJson)
                            AuthUser.current().associateWith(profile)
                        }

                        if (identitiesJson != null) {
                            val identities = arrayListOf<OrchestraIdentity>()
                            // Iterates from 0 through length-1. For an empty array the range 0..-1
                            // is empty, and an empty list then replaces the user's identities.
                            // Each type string is uppercased for IdentityType.valueOf, which
                            // throws on a name that matches no constant.
                            for(i in 0..(identitiesJson.length()-1)) {
                                val identityJson = identitiesJson.optJSONObject(i)
                                val type = IdentityType.valueOf(identityJson.optString("type").uppercase())
                                val identity = OrchestraIdentity(type)

                                // The unchecked cast requires the current profile to be an
                                // OrchestraProfile. When the response also carried a profile, this
                                // holds, because that profile was associated just above.
                                identity.updateWithJson(identityJson, AuthUser.current().getProfile() as OrchestraProfile)
                                identities.add(identity)
                            }
                            // Identities are replaced only when the array is present; a missing
                            // identities key leaves the existing list untouched.
                            AuthUser.current().setIdentities(identities)
                        }

                        // As in createAnonymousSession, the listener receives AuthUser's current
                        // session rather than the raw token.
                        listener.onComplete(AuthUser.current().session, null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(null, JsonRequestError(error))
                    }
                })

        // When login is false, no login parameter is sent at all, rather than login=false.
        if (login) {
            builder.putUrlParameter("login", "true")
        }

        builder.dispatchIn(requestQueue)
    }


    /**
     * Attempt to login with a given identity.
     * (Calls `/identity/session` endpoint)
     */
    fun loginWithIdentity(context: Context, identity: OrchestraIdentity, listener: ObjectRequestListener<AuthSession?>) {
        // Sends the identifier, challenge and lowercased type as separate body fields instead of a
        // full profile object as addIdentity does.
        POST(context, "identity/session")
                .putBody("identifier", identity.identifier)
                .putBody("challenge", identity.challenge)
                .putBody("type", identity.identityType.name.lowercase())
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        val sessionToken = result.optString("session_token")
                        var profileJson = result.optJSONObject("profile")
                        var identitiesJson = result.optJSONArray("identities")

                        AppLog.d(TAG, "onSuccess")

                        // Update Authentication Context
                        if (!sessionToken.isNullOrEmpty()) {
                            // Same session handling as addIdentity: a new AuthSession with a
                            // random id, and the header set straight from the token.
                            AuthUser.becomeUser(AuthSession(UUID.randomUUID().toString(), sessionToken))
                            putHeader("Authorization", "Bearer " + sessionToken)
                        }

                        if (profileJson != null) {
                            val profile = OrchestraProfile(UUID.fromString(profileJson.optString("uuid")))
                            profile.updateWithJson(profileJson)
                            AuthUser.current().associateWith(profile)
                        }

                        // Same parsing as addIdentity. A present identities array fully replaces
                        // the user's identities, and each entry is tied to the current profile by
                        // an unchecked cast.
                        if (identitiesJson != null) {
                            val identities = arrayListOf<OrchestraIdentity>()
                            for(i in 0..(identitiesJson.length()-1)) {
                                val identityJson = identitiesJson.optJSONObject(i)
                                val type = IdentityType.valueOf(identityJson.optString("type").uppercase())
                                val identity = OrchestraIdentity(type)

                                identity.updateWithJson(identityJson, AuthUser.current().getProfile() as OrchestraProfile)
                                identities.add(identity)
                            }
                            AuthUser.current().setIdentities(identities)
                        }

                        listener.onComplete(AuthUser.current().session, null)
                    }

                    override fun onError(error: RequestError) {
                        // A failed login still inspects the response body. An error.identity
                        // object, when present, becomes the user's only identity before the error
                        // is reported.
                        var restError:JsonRequestError = JsonRequestError(error)

                        var responseJson = restError.getResponseObject()
                        // Only a JSONObject response is searched for the nested error structure;
                        // any other response type skips straight to reporting the error.
                        if (responseJson is JSONObject) {

                            var errorJson = responseJson.optJSONObject("error")
                            if (errorJson != null) {
                                val identityJson = errorJson.optJSONObject("identity")
                                if (identityJson != null) {
                                    val identities = arrayListOf<OrchestraIdentity>()
                                    val type = IdentityType.valueOf(identityJson.optString("type").uppercase())
                                    val identity = OrchestraIdentity(type)

                                    // This cast is a safe one, so identity parsing goes ahead with
                                    // a null profile when the current user holds no
                                    // OrchestraProfile.
                                    identity.updateWithJson(identityJson, AuthUser.current().getProfile() as? OrchestraProfile?)
                                    identities.add(identity)
                                    AuthUser.current().setIdentities(identities)
                                }
                            }
                        }

                        // The session is reported as null on every failure, whether or not an
                        // identity was extracted above.
                        listener.onComplete(null, restError)
                    }
                })
                .dispatchIn(requestQueue)


    }


    /**
     * Activate a given identity with an activation code (sent to that identity previously).
     * (Calls `identity/activate` endpoint)
     */
    fun activateIdentity(context: Context, identity: OrchestraIdentity, activationCode: String, listener: SimpleRequestListener) {
        // No local state is touched. Success and failure only reach the listener, and the response
        // body is ignored.
        POST(context, "identity/activate")
                .putBody("type", identity.identityType.name.lowercase())
                .putBody("identifier", identity.identifier)
                .putBody("activation_code", activationCode)
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        listener.onComplete(null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }


    /**
     * Logout from current session.
     * (Calls `identity/session` endpoint with `DELETE` method)
     */
    fun logout(context: Context, listener: SimpleRequestListener) {
        // Only the server session is deleted. AuthUser and the Authorization header are not
        // changed here, so any local sign-out state must be cleared by the caller.
        DELETE(context, "identity/session")
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        listener.onComplete(null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }


    /**
     * Change the identity challenge (password), given the current challenge
     * and the new challenge.
     * This call accepts an option to invalidate all previous user sessions
     * (`invalidateSessions` parameter).
     * (Calls `identity/:identity_uuid/challenge` endpoint)
     */
    fun changeChallenge(context: Context,  identity: OrchestraIdentity,  fromChallenge: String, toChallenge: String, invalidateSessions: Boolean, listener: SimpleRequestListener) {
        // The identity uuid enters the path through UUID.toString, which already yields lowercase
        // hex. invalidate_sessions travels on the URL as the text true or false, while both
        // challenges go in the body.
        POST(context, "identity/" + identity.uuid + "/challenge")
                .putUrlParameter("invalidate_sessions", invalidateSessions.toString())
                .putBody("old_challenge", fromChallenge)
                .putBody("challenge", toChallenge)
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        listener.onComplete(null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }


    /**
     * Reset the identity challenge (password).
     * (Calls `identity/reset` endpoint)
     */
    fun resetChallenge(context: Context, identifier: String, type: IdentityType, listener: SimpleRequestListener) {
        // Takes an identifier and type directly rather than an OrchestraIdentity, so a reset can
        // be requested without an identity object.
        POST(context, "identity/reset")
                .putBody("identifier", identifier)
                .putBody("type", type.name.lowercase())
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        listener.onComplete(null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }


    /**
     * Obtain the current user profile.
     * (Calls `profiles/me` endpoint).
     */
    fun fetchProfile(context: Context, listener: ObjectRequestListener<OrchestraProfile>) {
        GET(context, "profiles/me")
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {

                        // Identities are parsed before the fetched profile object exists, so they
                        // are tied to the profile AuthUser already holds. That profile must be an
                        // OrchestraProfile whenever the array is present.
                        var identitiesJson = result.optJSONArray("identities")
                        if (identitiesJson != null) {
                            val identities = arrayListOf<OrchestraIdentity>()

                            for(i in 0..(identitiesJson.length()-1)) {
                                val identityJson = identitiesJson.optJSONObject(i)
                                val type = IdentityType.valueOf(identityJson.optString("type").uppercase())
                                val identity = OrchestraIdentity(type)

                                identity.updateWithJson(identityJson, AuthUser.current().getProfile() as OrchestraProfile)
                                identities.add(identity)
                            }

                            AuthUser.current().setIdentities(identities)
                        }

                        // The fetched profile is returned to the listener but is not associated
                        // with AuthUser here. The response must hold a valid top-level uuid.
                        val profile = OrchestraProfile(UUID.fromString(result.optString("uuid")))

                        profile.updateWithJson(result)
                        listener.onComplete(profile, null)
                    }

                    override fun onError(error: RequestError) {
                        listener.onComplete(null, JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }


    /**
     * Update the current user profile.
     */
    fun updateProfile(context: Context, orchestraProfile: OrchestraProfile, listener: ObjectRequestListener<OrchestraProfile>) {
        // PATCHes the user_profiles data resource, addressed by the lowercased uuid, with the
        // profile's full JSON.
        PATCH(context, "data/user_profiles/" + orchestraProfile.uuid.toString().lowercase())
                .setBody(orchestraProfile.toJson())
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        // The response body is ignored; the local object passed in is what gets
                        // associated and returned.
                        AuthUser.current()?.associateWith(orchestraProfile)

                        listener.onComplete(orchestraProfile, null)
                    }

                    override fun onError(error: RequestError) {
                        // On failure the listener still gets the submitted profile, now paired
                        // with the error.
                        listener.onComplete(orchestraProfile, JsonRequestError(error))
                    }
                })
                .dispatchIn(requestQueue)
    }

    /**
     * Create installation
     */
    @Throws(JSONException::class)
    fun createInstallation(context: Context, installation: Installation, listener: SimpleRequestListener?) {

        AppLog.d(TAG, "createInstallation: ")

        // If installation.toJson throws JSONException, it does so synchronously while the request
        // is built, before anything is dispatched, which matches the @Throws declaration.
        POST(context, "installations")
            .setBody(installation.toJson())
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    listener?.onComplete(null)
                }
                // A null RequestError is reported to the listener as success.
                override fun onError(error: RequestError?) {
                    if (error != null) {
                        listener?.onComplete(JsonRequestError(error))
                    } else {
                        listener?.onComplete(null)
                    }
                }
            })
            .dispatchIn(requestQueue)
    }

    /**
     * Update installation
     */
    @Throws(JSONException::class)
    fun updateInstallation(context: Context, installation: Installation, listener: SimpleRequestListener?) {
        // Sends the same body as createInstallation, but PATCHed to the installation's own
        // lowercased uuid path.
        PATCH(context, "installations/" + installation.uuid.toString().lowercase())
            .setBody(installation.toJson())
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    listener?.onComplete(null)
                }
                override fun onError(error: RequestError?) {
                    if (error != null) {
                        listener?.onComplete(JsonRequestError(error))
                    } else {
                        listener?.onComplete(null)
                    }
                }
            })
            .dispatchIn(requestQueue)
    }

    /**
     * Unlink installation from current session user
     * (detaches the installation from a user)
     */
    fun unlinkUserFromInstallation(context: Context, installation: Installation,  listener: SimpleRequestListener?) {
        // DELETE on the installation's user_profile_uuid sub-resource, with no body.
        DELETE(context, "installations/" + installation.uuid.toString().lowercase() + "/user_profile_uuid")
                .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                    override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                        listener?.onComplete(null)
                    }
                    override fun onError(error: RequestError?) {

                        if (error != null) {
                            listener?.onComplete(JsonRequestError(error))
                        } else {
                            listener?.onComplete(null)
                        }
                    }
                })
                .dispatchIn(requestQueue)
    }

    /**
     * Get all the subscriptions for a given installation.
     */
    fun fetchSubscriptionsForInstallation(context: Context, installation: Installation,  listener:  ListRequestListener<Subscription>?) {

        // The scope name and its installation_uuid value go out as bracketed URL parameters, e.g.
        // scope[params][installation_uuid] set to the installation's lowercased uuid.
        val builder = GET(context, "data/installation_subscriptions")
            .putUrlParameter("scope[name]", "subscriptionsByInstallation")

        builder.putUrlParameter("scope[params][installation_uuid]", installation.uuid.toString().lowercase())
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {

                    val list = arrayListOf<Subscription>()

                    // Expects a resource array in the response. Each entry needs a subject_uuid
                    // that parses as a UUID, and related is read with optString as a plain string.
                    val subscriptionsJson = result.optJSONArray("resource")
                    for(i in 0..(subscriptionsJson.length()-1)) {
                        val subscriptionJson = subscriptionsJson.optJSONObject(i)
                        val subjectUUIDStr = subscriptionJson.optString("subject_uuid")
                        val subjectType = subscriptionJson.optString("subject_type")

                        val subjectUUID:UUID
                        var subscription:Subscription?
                        if (subjectUUIDStr != null && subjectType != null) {
                            subjectUUID = UUID.fromString(subjectUUIDStr)
                            subscription = Subscription(subjectType, subjectUUID, subscriptionJson.optString("related"))
                            list.add(subscription)
                        }
                    }
                    // The list keeps the order of the resource array.
                    listener?.onComplete(list, null)
                }

                override fun onError(error: RequestError?) {
                    if (error != null) {
                        // On failure the listener still gets an empty list, never null.
                        listener?.onComplete(arrayListOf<Subscription>(), JsonRequestError(error))
                    } else {
                        listener?.onComplete(arrayListOf<Subscription>(), null)
                    }
                }
            })
            .dispatchIn(requestQueue)
    }

    /**
     * Subscribe an installation to a given resource endpoint (entity).
     */
    fun createSubscription(context: Context, subscription: Subscription, forInstallation: Installation,  listener: SimpleRequestListener?) {

        AppLog.d(TAG, "createSubscription: start")
        // The subscription's JSON is POSTed to the installation's subscribe action, addressed by
        // its lowercased uuid.
        POST(context, "installations/" + forInstallation.uuid.toString().lowercase() + "/subscribe")
            .setBody(subscription.toJson())
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {
                    listener?.onComplete(null)
                    AppLog.d(TAG, "createSubscription: end success")
                }

                override fun onError(error: RequestError?) {
                    if (error != null) {
                        listener?.onComplete(JsonRequestError(error))
                    } else {
                        listener?.onComplete(null)
                        AppLog.d(TAG, "createSubscription: end error")
                    }
                }
            })
            .dispatchIn(requestQueue)
    }

    /**
     * Get all the settings for a given platform and application identifier.
     */
    fun refreshSettings(context: Context, appIdentifier: String?, listener: ListRequestListener<Setting>?) {
        AppLog.d(TAG, "refreshSettings: start")
        // A null appIdentifier leaves the path ending at settings/Android/. The fromCache flag is
        // not consulted, so cached and network results reach the listener in the same way.
        GET(context, "settings/Android/" + (appIdentifier ?: ""))
            .setCachePolicy(RequestBuilder.CachePolicy.CACHE_THEN_NETWORK)
            .setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
                override fun onSuccess(result: JSONObject, fromCache: Boolean) {

                    val list = arrayListOf<Setting>()

                    // Each setting keeps its name and value as strings read with optString, in
                    // array order.
                    val settingsJson = result.optJSONArray("resource")
                    for(i in 0..(settingsJson.length()-1)) {
                        val settingJson = settingsJson.optJSONObject(i)
                        val settingName = settingJson.optString("name")
                        val settingValue = settingJson.optString("value")

                        if (settingName != null && settingValue != null) {
                            list.add(Setting(settingName, settingValue))
                        }
                    }
                    listener?.onComplete(list, null)
                    AppLog.e(TAG, "onSuccess: refreshSetting")
                }

                // As with subscriptions, failure delivers an empty list with the error.
                override fun onError(error: RequestError?) {
                    if (error != null) {
                        listener?.onComplete( arrayListOf<Setting>(), JsonRequestError(error))
                        AppLog.e(TAG, "onError: refreshSettings end")
                    } else {
                        listener?.onComplete(arrayListOf<Setting>(), null)
                        AppLog.e(TAG, "onError: refreshSetting end")
                    }

                }
            })
            .dispatchIn(requestQueue)
    }

    companion object {
        private val TAG = OrchestraRestClient::class.java.simpleName

        /**
         * Holds the single instance handed out by shared(). It is created on the first call and
         * never reset in this class.
         */
        private var singleton: OrchestraRestClient? = null

        /**
         *
         * Returns the shared instance of the client.
         * @param context the context used to create the client
         */
        fun shared(context:Context): OrchestraRestClient {
            // if the Singleton was already created, just return it
            if (singleton == null) {
                // otherwise, create the Singleton object
                singleton = OrchestraRestClient(context)
            }
            // The context from the first call builds the instance; contexts passed on later calls
            // are ignored.
            return singleton!!
        }


    }

}
