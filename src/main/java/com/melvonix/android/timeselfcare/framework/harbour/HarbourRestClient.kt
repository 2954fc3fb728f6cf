package com.melvonix.android.timeselfcare.framework.harbour

import android.content.Context

import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.harbour.identity.HarbourIdentity
import com.melvonix.android.timeselfcare.framework.harbour.identity.HarbourProfile
import com.melvonix.android.timeselfcare.framework.harbour.installation.Installation
import com.melvonix.android.timeselfcare.framework.harbour.installation.Subscription
import com.melvonix.android.timeselfcare.framework.harbour.settings.RemoteSetting
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import com.melvonix.android.timeselfcare.framework.volley.JsonRestClient
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import com.melvonix.android.timeselfcare.framework.volley.RequestError

import java.util.UUID

import org.json.JSONObject

/**
 * Harbour REST provides communication between Harbour client and Harbour server
 */
open class HarbourRestClient protected constructor(context: Context) : JsonRestClient(context) {

	interface SimpleRequestListener {
		/**
		 * Called when an asynchronous request operation is finished.
		 * @param error an error object that indicates why the request failed, or 'null' if the request succeeded.
		 */
		fun onComplete(error: JsonRequestError?)
	}

	interface ObjectRequestListener<T> {
		/**
		 * Called when an asynchronous object request operation is finished.
		 * @param result the result object, or 'null' if the request failed.
		 * @param error an error object that indicates why the request failed, or  'null' if the request succeeded.
		 */
		fun onComplete(result: T?, error: JsonRequestError?)
	}

	interface ListRequestListener<T> {
		/**
		 * Called when an asynchronous list request operation is finished.
		 * @param results the results, or an empty list if the request failed.
		 * @param error an error object that indicates why the request failed, or  'null' if the request succeeded.
		 */
		fun onComplete(results: ArrayList<T>, error: JsonRequestError?)
	}

	companion object {
		/**
		 * The shared REST client object. This object can be used to access a Harbour server.
		 */
		private var singleton: HarbourRestClient? = null

        /**
         * Built on first call; the context passed then is the one the client keeps, and later
         * calls ignore their argument.
         */
        fun shared(context: Context): HarbourRestClient {
            if (singleton == null) {
                singleton = HarbourRestClient(context)
            }
            return singleton!!
        }
	}

	init {
		// Both header names carry the same application key, so every request from this client
		// identifies the app under either name.
		putHeader("X-Application-Key", Harbour.applicationKey)
		putHeader("X-Harbour-Application-Key", Harbour.applicationKey)
	}

	override fun getBaseUrl(): String {
		return Harbour.baseUrl
	}

	/**
	 * Runs for each new request builder, so the Authorization header follows the current session:
	 * it is added while a session exists and removed once it is gone, so a logged-out user's token
	 * is not sent.
	 */
	override fun onCreateRequestBuilder(builder: RequestBuilder) {
		super.onCreateRequestBuilder(builder)

		// add a bearer token to the request
		if (AuthUser.current().session != null)
			putHeader("Authorization", "Bearer " + AuthUser.current().session!!.token)
		else
			removeHeader("Authorization")
	}

	/**
	 * Applies a login-style response to the current AuthUser: the session token first, then the
	 * profile, then identities. Identities are parsed after the profile is associated because each
	 * identity is linked to AuthUser.current().profile.
	 */
	private fun handleSessionResponse(responseJson: JSONObject) {
		val sessionToken = responseJson.optString("session_token").takeIf { it.isNotEmpty() }
		val profileJson = responseJson.optJSONObject("profile")

		// update auth session with new token
		sessionToken?.let {
			// The session gets a fresh random id on every response. The header is also set
			// directly so requests built after this point carry the new token.
			AuthUser.becomeUser(AuthSession(UUID.randomUUID().toString(), sessionToken))
			putHeader("Authorization", "Bearer $sessionToken")
		}

		// update auth user with harbour profile from login response
		profileJson?.let {
			// UUID.fromString throws IllegalArgumentException if the profile's "uuid" is missing
			// or malformed.
			val profile = HarbourProfile(UUID.fromString(profileJson.optString("uuid")))
			profile.updateWithJson(profileJson)
			AuthUser.current().associateWith(profile)
		}

		// register session identities with current auth user
		if (responseJson.has("identities")) {
			val identitiesJson = responseJson.optJSONArray("identities")
			identitiesJson?.let {
				val identities = ArrayList<HarbourIdentity>()
				for (i in 0 until identitiesJson.length()) {
					val identityJson = identitiesJson.optJSONObject(i)
					// The server's type is upper-cased to match the enum constant names, e.g.
					// "social" -> SOCIAL. valueOf throws IllegalArgumentException for an unknown
					// type.
					val identity = HarbourIdentity(IdentityType.valueOf(identityJson
							.optString("type").uppercase()))
					identity.updateWithJson(identityJson, AuthUser.current().profile as? HarbourProfile)
					identities.add(identity)
				}
				AuthUser.current().setIdentities(identities)
			}
		}
		else if (responseJson.has("identity")) {
			val identityJson = responseJson.optJSONObject("identity")
			identityJson?.let {
				val identity = HarbourIdentity(IdentityType.valueOf(identityJson
						.optString("type").uppercase()))
				identity.updateWithJson(identityJson, AuthUser.current().profile as? HarbourProfile)

				// keep the existing identities except the one being replaced
				val newIdentities = ArrayList<HarbourIdentity>()
				(AuthUser.current()?.existingIdentities as? ArrayList<HarbourIdentity>)?.filterTo(newIdentities) {
					it.uuid != identity.uuid
				}
				newIdentities.add(identity)
				AuthUser.current().setIdentities(newIdentities)
			}
		}
	}

	/**
	 * Create an anonymous session on the server.
	 * @param listener object to call once the server returns a result
	 */
	fun createAnonymousSession(context: Context, listener: ObjectRequestListener<AuthSession>) {
		// Sent without a body; the server response alone sets up the session.
		POST(context, "identity/session/anonymous")
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						this@HarbourRestClient.handleSessionResponse(result)
						listener.onComplete(AuthUser.current().session, null)
					}

					override fun onError(error: RequestError) {
						listener.onComplete(null, JsonRequestError(error))
					}
				}).dispatchIn(requestQueue)
	}

	/**
	 * Associate an identity with the given user; returns the updated session
	 * @param identity identity to associate
	 * @param login whether to log in with the identity right away
	 * @param listener object to call once the server returns a result
	 */
	fun addIdentity(context: Context, identity: HarbourIdentity, user: AuthUser<*>, login: Boolean,
					listener: ObjectRequestListener<AuthSession>) {
		// create a json request with the user's existing profile (if it exists)
		val jsonBody = user.profile?.toJson() ?: JSONObject()
		// The identity fields are put after the profile JSON is copied, so any "uuid" or "type"
		// key from the profile is overwritten. The profile's own uuid is sent separately as
		// "user_profile_uuid", and only for a HarbourProfile.
		jsonBody.put("uuid", identity.uuid.toString().lowercase())
				.put("identifier", identity.identifier)
				.put("type", identity.identityType.name.lowercase())
				.put("challenge", identity.challenge)
		(user.profile as? HarbourProfile)?.let {
			jsonBody.put("user_profile_uuid", it.uuid.toString().lowercase())
		}

		val builder = POST(context, "identity").setBody(jsonBody)
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						this@HarbourRestClient.handleSessionResponse(result)
						listener.onComplete(AuthUser.current().session, null)
					}

					override fun onError(error: RequestError) {
						// the error body may still carry session details
						val requestError = JsonRequestError(error)
						(requestError.responseObject as? JSONObject)?.let {
							// Session details in an error body may be nested under "error" or sit
							// at the top level; both shapes are accepted. They are applied before
							// the listener is told of the failure, so the listener already sees
							// any session or identity change.
							val responseJson = it.optJSONObject("error") ?: it
							this@HarbourRestClient.handleSessionResponse(responseJson)
						}
						listener.onComplete(null, requestError)
					}
				})
		// Added after the listener is set but before dispatch; the flag has no effect once the
		// request has been queued.
		if (login) {
			builder.putUrlParameter("login", "true")
		}
		builder.dispatchIn(requestQueue)
	}

	/**
	 * Create a new Harbour session using an identity and challenge.
	 * @param identity identity to use for login
	 * @param listener object to call once the server returns a result
	 */
	fun loginWithIdentity(context: Context, identity: HarbourIdentity, listener: ObjectRequestListener<AuthSession>) {
		// Social identities use a separate endpoint, and "provider" is sent for every type.
		POST(context, if (identity.identityType == IdentityType.SOCIAL)
							"identity/session/social" else "identity/session")
				.putBody("identifier", identity.identifier)
				.putBody("challenge", identity.challenge)
				.putBody("type", identity.identityType.name.lowercase())
				.putBody("provider", identity.provider)
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						this@HarbourRestClient.handleSessionResponse(result)
						listener.onComplete(AuthUser.current().session, null)
					}

					override fun onError(error: RequestError) {
						// the error body may still carry session details
						val requestError = JsonRequestError(error)
						(requestError.responseObject as? JSONObject)?.let {
							// Same handling as in addIdentity: session details in a failed login
							// are still applied before the error is reported.
							val responseJson = it.optJSONObject("error") ?: it
							this@HarbourRestClient.handleSessionResponse(responseJson)
						}
						listener.onComplete(null, requestError)
					}
				}).dispatchIn(requestQueue)
	}

	/**
	 * Activate an identity using an identifier and an activation code
	 * @param identity identity with which to activate
	 * @param activationCode activation code with which to activate
	 * @param listener object to call once the server returns a result
	 */
	fun activateIdentity(context: Context, identity: HarbourIdentity, activationCode: String,
						 listener: SimpleRequestListener) {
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
				}).dispatchIn(requestQueue)
	}

	/**
	 * Resend an activation code.
	 * @param identity resend activation code to this identity
	 * @param listener object to call once the server returns a result
	 */
	fun resendActivationCode(context: Context, identity: HarbourIdentity, listener: SimpleRequestListener) {
		POST(context, "identity/" + identity.uuid + "/activate/resend")
				.putBody("type", identity.identityType.name.lowercase())
				.putBody("identifier", identity.identifier)
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener.onComplete(null)
					}

					override fun onError(error: RequestError) {
						listener.onComplete(JsonRequestError(error))
					}
				}).dispatchIn(requestQueue)
	}

	/**
	 * Begin the logout process for an associated server
	 * @param listener object to call once the server returns a result
	 */
	fun logout(context: Context, listener: SimpleRequestListener) {
		DELETE(context, "identity/session")
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener.onComplete(null)
					}

					override fun onError(error: RequestError) {
						listener.onComplete(JsonRequestError(error))
					}
				}).dispatchIn(requestQueue)
	}

	/**
	 * Change the challenge for the current identity.
	 * @param fromChallenge the old challenge method for the identity
	 * @param toChallenge a new challenge method to be used for the identity
	 * @param invalidateSessions whether to invalidate sessions on the server
	 * @param listener object to call once the server returns a result
	 */
	fun changeChallenge(context: Context, identity: HarbourIdentity, fromChallenge: String, toChallenge: String,
						invalidateSessions: Boolean, listener: SimpleRequestListener) {
		// invalidate_sessions goes in the query string as "true" or "false", not in the body.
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
				}).dispatchIn(requestQueue)
	}

	/**
	 * Reset the challenge for an associated identity on the server.
	 * @param identifier the identifier to reset
	 * @param type the type of identity to reset
	 * @param listener object to call once the server returns a result
	 */
	fun resetChallenge(context: Context, identifier: String, type: IdentityType,
					   listener: SimpleRequestListener) {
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
				}).dispatchIn(requestQueue)
	}

	/**
	 * Get the profile of the currently logged in user
	 * @param listener object to call once the server returns a result
	 */
	fun fetchProfile(context: Context, listener: ObjectRequestListener<HarbourProfile>) {
		GET(context, "profiles/me")
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						// create identities based on the returned json
						val rawIdentities = result.optJSONArray("identities")
						rawIdentities?.let {
							val newIdentities = ArrayList<HarbourIdentity>()
							// An empty array gives an empty range, which clears the user's
							// identities. A missing array leaves them untouched.
							for (i in 0..rawIdentities.length() - 1) {
								val identityJson = rawIdentities.optJSONObject(i)
								val identity = HarbourIdentity(IdentityType.valueOf(identityJson
										.optString("type").uppercase()))
								// The identity is linked to the current user's profile only when
								// that profile is a HarbourProfile.
								identity.updateWithJson(identityJson, AuthUser.current().profile as? HarbourProfile)
								newIdentities.add(identity)
							}
							AuthUser.current().setIdentities(newIdentities)
						}

						// The returned profile is handed to the listener but is not associated
						// with the AuthUser here. Only the identities are stored on the user.
						val profile = HarbourProfile(UUID.fromString(result.optString("uuid")))
						profile.updateWithJson(result)
						listener.onComplete(profile, null)
					}

					override fun onError(error: RequestError) {
						listener.onComplete(null, JsonRequestError(error))
					}
				}).dispatchIn(requestQueue)
	}

	/**
	 * Apply the changes of the given `HarbourProfile` to the database on the server.
	 */
	fun updateProfile(context: Context, harbourProfile: HarbourProfile, listener: ObjectRequestListener<HarbourProfile>) {
		PATCH(context, "data/user_profiles/${harbourProfile.uuid.toString().lowercase()}")
				.setBody(harbourProfile.toJson())
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						// The profile is associated only after the server accepts the change, so a
						// failed update leaves the user's stored profile as it was.
						AuthUser.current()?.associateWith(harbourProfile)
						listener.onComplete(harbourProfile, null)
					}

					override fun onError(error: RequestError) {
						// On failure the listener still gets the local, unsaved profile along with
						// the error. Callers must check the error, not the result.
						listener.onComplete(harbourProfile, JsonRequestError(error))
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Create the installation record for the app instance
	 */
	fun createInstallation(context: Context, installation: Installation, listener: SimpleRequestListener?) {
		POST(context, "installations")
				.setBody(installation.toJson())
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener?.onComplete(null)
					}

					// A null error is reported to the listener as success.
					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(JsonRequestError(it))
						} ?: run {
							listener?.onComplete(null)
						}
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Update the local installation details with Harbour
	 */
	fun updateInstallation(context: Context, installation: Installation, listener: SimpleRequestListener?) {
		PATCH(context, "installations/${installation.uuid.toString().lowercase()}")
				.setBody(installation.toJson())
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener?.onComplete(null)
					}

					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(JsonRequestError(it))
						} ?: run {
							listener?.onComplete(null)
						}
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Unlink the installation from any profile(s)
	 */
	fun unlinkUserFromInstallation(context: Context, installation: Installation, listener: SimpleRequestListener?) {
		DELETE(context, "installations/${installation.uuid.toString().lowercase()}/user_profile_uuid")
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener?.onComplete(null)
					}

					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(JsonRequestError(it))
						} ?: listener?.onComplete(null)
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Fetch subscriptions for the supplied installation
	 */
	fun fetchSubscriptionsForInstallation(context: Context, installation: Installation,
										  listener: ListRequestListener<Subscription>?) {
		// Built filter, e.g. for installation uuid "ab-12": "((installation_uuid=ab-12) AND
		// (deleted_at IS NULL))".
		GET(context, "data/installation_subscriptions")
				.putUrlParameter("filter",
								"((installation_uuid=${installation.uuid.toString().lowercase()})" +
									" AND (deleted_at IS NULL))")
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						val newSubscriptions = ArrayList<Subscription>()
						val subscriptionsList = result.optJSONArray("resource")
						for (i in 0..subscriptionsList.length() - 1) {
							val subscriptionJson = subscriptionsList.optJSONObject(i)
							val subjectUuidString = subscriptionJson.optString("subject_uuid")
							val subjectTypeString = subscriptionJson.optString("subject_type")

							if (subjectUuidString != null && subjectTypeString != null) {
								// UUID.fromString throws IllegalArgumentException for a malformed
								// "subject_uuid", which ends the whole parse.
								val subscription = Subscription(subjectTypeString, UUID.fromString(subjectUuidString),
										subscriptionJson.optString("related"))
								newSubscriptions.add(subscription)
							}
						}

						listener?.onComplete(newSubscriptions, null)
					}

					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(ArrayList<Subscription>(), JsonRequestError(it))
						} ?: listener?.onComplete(ArrayList<Subscription>(), null)
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Create a new subscription for the supplied installation
	 */
	fun createSubscription(context: Context, subscription: Subscription, forInstallation: Installation,
						   listener: SimpleRequestListener?) {
		POST(context, "installations/${forInstallation.uuid.toString().lowercase()}/subscribe")
				.setBody(subscription.toJson())
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						listener?.onComplete(null)
					}

					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(JsonRequestError(it))
						} ?: listener?.onComplete(null)
					}
				})
				.dispatchIn(requestQueue)
	}

	/**
	 * Refresh settings from the remote server.
	 * Settings can be overridden based on identifier if an identifier is present.
	 */
	fun refreshSettings(context: Context, appIdentifier: String?, listener: ListRequestListener<RemoteSetting>?) {
		// A null identifier requests "settings/Android/" with a trailing slash, which gives the
		// settings that are not overridden per app.
		GET(context, "settings/Android/" + (appIdentifier ?: ""))
				// cache this request and return cached results while retrieving remote settings
				.setCachePolicy(RequestBuilder.CachePolicy.CACHE_THEN_NETWORK)
				.setResponseListener(object : RequestBuilder.OnResponseListener<JSONObject> {
					// With CACHE_THEN_NETWORK this can run twice, first with cached data and then
					// with the network result. The listener should expect a second, replacing
					// list.
					override fun onSuccess(result: JSONObject, fromCache: Boolean) {
						val newSettings = ArrayList<RemoteSetting>()
						val settingsList = result.optJSONArray("resource")
						for (i in 0..settingsList.length() - 1) {
							val settingJson = settingsList.optJSONObject(i)
							val settingName = settingJson.optString("name")
							val settingValue = settingJson.optString("value")

							// A JSON null value comes back from optString as the text "null", so
							// settings whose value is null are dropped rather than stored as that
							// string.
							if (settingName != null && settingValue != null && settingValue != "null") {
								val setting = RemoteSetting(settingName, settingValue)
								newSettings.add(setting)
							}
						}

						listener?.onComplete(newSettings, null)
					}

					override fun onError(error: RequestError?) {
						error?.let {
							listener?.onComplete(ArrayList<RemoteSetting>(), JsonRequestError(it))
						} ?: listener?.onComplete(ArrayList<RemoteSetting>(), null)
					}
				})
				.dispatchIn(requestQueue)
	}
}
