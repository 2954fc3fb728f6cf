/*
 * Email login identity whose identifier is the address itself.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity;

import com.melvonix.android.timeselfcare.framework.util.StringUtils;

public class EmailIdentity extends Identity {
    private String mEmailAddress;

    public EmailIdentity(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    @Override
    public IdentityType getIdentityType() {
        return IdentityType.EMAIL;
    }

    @Override
    public String getIdentifier() {
        return mEmailAddress;
    }

    @Override
    public boolean isValid() {
        // Needs a non-empty address that StringUtils.isEmail accepts; a null address throws here.
        return !mEmailAddress.isEmpty() && StringUtils.isEmail(mEmailAddress);
    }
}
