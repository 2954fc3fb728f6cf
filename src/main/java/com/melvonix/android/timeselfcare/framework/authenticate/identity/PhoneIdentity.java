/*
 * Phone login identity built from a country code and a national number.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity;

import com.melvonix.android.timeselfcare.framework.util.StringUtils;

public class PhoneIdentity extends Identity {
    private String mCountryCode;
    private String mPhoneNumber;

    public PhoneIdentity(String countryCode, String phoneNumber) {
        mCountryCode = countryCode;
        mPhoneNumber = phoneNumber;
    }

    @Override
    public IdentityType getIdentityType() {
        return IdentityType.PHONE;
    }

    @Override
    public String getIdentifier() {
        // Concatenates the two parts with no separator; country code "44" and number "123" give
        // "44123".
        return String.format("%s%s", mCountryCode, mPhoneNumber);
    }

    @Override
    public boolean isValid() {
        // Both parts must be non-empty, and the joined identifier must pass StringUtils.isPhone.
        return !mCountryCode.isEmpty() &&
                !mPhoneNumber.isEmpty() &&
                StringUtils.isPhone(getIdentifier());
    }
}
