/*
 * Wraps one sign-in identity (email, phone or another type) with its own uuid, the owning
 * profile's uuid, and activation and verification flags, and converts it to and from JSON.
 * updateWithJson reads a server object and toJson writes the same keys back, with the type
 * lowercased on output and uppercased on input, so an identity can round-trip through the two.
 */
package com.melvonix.android.timeselfcare.framework.harbour.identity

import com.melvonix.android.timeselfcare.framework.authenticate.identity.Identity
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.extensions.isEmail
import com.melvonix.android.timeselfcare.framework.extensions.isPhone

import java.util.UUID

import org.json.JSONObject

class HarbourIdentity(type: IdentityType, identifier: String = "", challenge: String = "") : Identity() {

    var uuid: UUID = UUID.randomUUID()
        set(value) { field = value }

    var provider = "identity-provider.example"
    private var identifier: String = identifier
    override fun getIdentifier() = identifier
    init { this.challenge = challenge }
    var isActivated = false
        set(value) { field = value }
    private var identityType: IdentityType = type
    override fun getIdentityType() = identityType
    /**
     * Email and phone identifiers must pass their format checks, and every other type counts as
     * valid.
     */
    override fun isValid(): Boolean {
        return when (identityType) {
            IdentityType.EMAIL -> identifier.isEmail()
            IdentityType.PHONE -> identifier.isPhone()
            else -> true
        }
    }

    private var userProfileUuid: UUID? = null

    fun updateWithJson(json: JSONObject, profile: HarbourProfile? = null) {
        // Fields are assigned one at a time, so if the type string is unknown, uuid and
        // userProfileUuid have already been replaced while identifier and both flags keep their
        // old values.
        try {
            uuid = UUID.fromString(json.optString("uuid"))

            // Without user_profile_uuid in the JSON, the given profile's uuid is used, or null
            // when no profile is passed.
            if (json.has("user_profile_uuid"))
                userProfileUuid = UUID.fromString(json.optString("user_profile_uuid"))
            else
                userProfileUuid = profile?.uuid


            // For example "email" becomes EMAIL; a missing type gives an empty string, which
            // valueOf rejects.
            val typeIdentifier = (json.optString("type") ?: "").uppercase()
            identityType = IdentityType.valueOf(typeIdentifier)
            identifier = json.optString("identifier")
            isActivated = json.optBoolean("is_activated")
            verified = json.optBoolean("verified")
        }
        catch (err: IllegalArgumentException) {
            // Invalid uuid or unknown identity type: stop updating
        }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("uuid", uuid.toString())
        // putOpt leaves the key out when there is no profile uuid.
        putOpt("user_profile_uuid", userProfileUuid?.toString())
        put("type", identityType.name.lowercase())
        put("identifier", identifier)
        put("verified", verified)
        put("is_activated", isActivated)
    }
}
