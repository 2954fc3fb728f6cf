/*
 * Lists thirteen named resource kinds plus UNKNOWN as plain enum constants carrying no data.
 */
package com.melvonix.android.timeselfcare.data.api

enum class TimeResourceType {
    ACCOUNT,
    SERVICE,
    CREDIT_CARD,
    ADDON,
    BILL,
    BANK,
    QR_CODE,
    BILLING_INFO,
    NOTIFICATION_SETTING,
    NOTIFICATION_CENTER,
    TICKET,
    CONVERSATION,
    REWARD,
    UNKNOWN;

}
