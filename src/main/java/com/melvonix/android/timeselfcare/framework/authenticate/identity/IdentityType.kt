/*
 * Lists the kinds of identity, including an UNKNOWN value.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity

enum class IdentityType {
    UNKNOWN,
    USERPASS,
    PHONE,
    EMAIL,
    SOCIAL
}
