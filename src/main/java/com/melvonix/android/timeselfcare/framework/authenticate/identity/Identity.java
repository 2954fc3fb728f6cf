/*
 * Abstract base for login identities: each subclass supplies a type, an identifier and its own
 * validity check. Two identities are equal when type and identifier match. The challenge field
 * holds the secret that goes with the identity.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity;

import org.json.JSONObject;

public abstract class Identity {

    public String challenge;
    public boolean verified;

    public Identity() {
        this.verified = false;
    }

    public Identity(JSONObject json) {

    }

    public abstract IdentityType getIdentityType();

    public abstract String getIdentifier();

    public abstract boolean isValid();

    public JSONObject toJson() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof  Identity)) {
            return false;
        }

        final Identity otherIdentity = (Identity) obj;


        return (this.getIdentityType() == otherIdentity.getIdentityType() &&
                this.getIdentifier().equals(otherIdentity.getIdentifier()));
    }

    @Override
    public int hashCode() {
        // A null type or identifier contributes 0, and the same two values decide equals, so equal
        // identities always share a hash code.
        final IdentityType type = getIdentityType();
        final String identifier = getIdentifier();
        int result = (type == null) ? 0 : type.hashCode();
        return 31 * result + ((identifier == null) ? 0 : identifier.hashCode());
    }
}
