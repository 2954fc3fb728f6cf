/*
 * One referral's name, status, signup date and activation date, as strings.
 */
package com.melvonix.android.timeselfcare.data.model

data class HUAEReferralStatus(val name: String, val status: String, val signup_date: String, val activation_date: String)
