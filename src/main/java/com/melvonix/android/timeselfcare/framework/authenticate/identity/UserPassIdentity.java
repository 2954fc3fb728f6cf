/*
 * Username-and-password login identity that keeps the password in the inherited challenge field.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity;

public class UserPassIdentity extends Identity {
    private String mIdentifier;

    public UserPassIdentity(String identifier, String password) {
        mIdentifier = identifier;
        this.challenge = password;
    }

    @Override
    public IdentityType getIdentityType() {
        return IdentityType.USERPASS;
    }

    @Override
    public String getIdentifier() {
        return mIdentifier;
    }

    @Override
    public boolean isValid() {
        // Performs no checks, so every instance counts as valid.
        return true;
    }
}
