/*
 * Models a response carrying a status, a message and a payload of a share link, per-channel share
 * texts, integer-keyed referral and discount status maps, and a consent flag.
 */
package com.melvonix.android.timeselfcare.data.response

import com.melvonix.android.timeselfcare.data.model.HUAEDiscountStatus
import com.melvonix.android.timeselfcare.data.model.HUAEReferralStatus

import java.util.HashMap

data class ResponseHUAE(

    val status: String,
    val message: String,
    val data: Data
    ) {

    /**
     * Only icon and huae_consent are mutable and have defaults; icon is null and huae_consent is
     * "no" unless supplied.
     */
    data class Data(

        val link: String,
        val title: String,
        val description: String,
        val subject: String,
        val text: String,
        var icon: String? = null,
        val fb_id: String,
        val fb_text: String,
        val twitter_text: String,
        val whatsapp_text: String,
        val email_subject: String,
        val email_text: String,
        val link_fb: String,
        val link_twitter: String,
        val referral_status_list: HashMap<Int, HUAEReferralStatus>,
        val discount_balance: String,
        val discount_bill_date: String,
        val discount_status_list: HashMap<Int, HUAEDiscountStatus>,
        var huae_consent: String = "no"
    )
}
