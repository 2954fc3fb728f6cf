/*
 * Models one login identifier (an email, a phone number or another IdentityType) and round-trips
 * it through JSON. toJson writes the uuid, the optional profile UUID, the lowercase type name, the
 * identifier and both flags. updateWithJson reads the same keys back, uppercasing the type name
 * for IdentityType.valueOf. A new instance gets a random UUID and stays unactivated until
 * updateWithJson replaces these values.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.identity

import com.melvonix.android.timeselfcare.framework.authenticate.identity.Identity
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.util.StringUtils
import org.json.JSONObject
import java.util.UUID

class OrchestraIdentity(type: IdentityType, identifier: String = "", challenge: String = "") : Identity()
{
    var uuid: UUID = UUID.randomUUID()
    var isActivated: Boolean = false

    private var userProfileUuid: UUID? = null
    private var identityType: IdentityType = type
    override fun getIdentityType() = identityType
    private var identifier: String = identifier
    override fun getIdentifier() = identifier
    /**
     * Only EMAIL and PHONE identifiers are checked against a format; every other type counts as
     * valid, even with an empty identifier.
     */
    override fun isValid(): Boolean =
        {
            when (identityType)
            {
                IdentityType.EMAIL ->
                    StringUtils.isEmail(identifier)

                IdentityType.PHONE ->
                    StringUtils.isPhone(identifier)

                else ->
                    true
            }
        }()

    init {
        this.challenge = challenge
    }

    override fun toJson(): JSONObject
    {
        val json = JSONObject()
        json.put("uuid", this.uuid.toString())
        // putOpt leaves the key out when no profile UUID is set, so the output then has no
        // "user_profile_uuid" entry.
        json.putOpt("user_profile_uuid", this.userProfileUuid?.toString())
        json.put("type", this.identityType.name.lowercase())
        json.put("identifier", this.identifier)
        json.put("verified", this.verified)
        json.put("is_activated", this.isActivated)

        return json
    }

    fun updateWithJson(json: JSONObject, orchestraProfile: OrchestraProfile? = null)
    {
        try
        {
            // A missing or malformed uuid throws IllegalArgumentException, because optString
            // returns "" when the key is absent. A type string matching no IdentityType constant
            // throws the same exception. The exception is caught below and stops the update at
            // that point, so later fields keep their old values; an unknown type, for example,
            // leaves the identifier and both flags unchanged.
            this.uuid = UUID.fromString(json.optString("uuid"))

            if (json.has("user_profile_uuid"))
            {
                this.userProfileUuid = UUID.fromString(json.optString("user_profile_uuid"))
            }
            else
            {
                // Fall back to the given profile's UUID when the JSON has none
                this.userProfileUuid = orchestraProfile?.uuid
            }

            this.identityType = IdentityType.valueOf((json.optString("type") ?: "").uppercase())
            this.identifier = json.optString("identifier")
            this.isActivated = json.optBoolean("is_activated")
            this.verified = json.optBoolean("verified")
        }
        catch (e: IllegalArgumentException)
        {
        }
    }

}
