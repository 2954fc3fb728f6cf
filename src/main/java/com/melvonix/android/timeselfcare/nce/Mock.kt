/*
 * Holds fixed test settings: a list of diagnostic test-case names, Boolean toggles, a fixed state
 * value, a score and canned JSON payloads. Almost every toggle is a const val, so it is inlined
 * into callers at compile time and changing it needs a rebuild. GUEST_WIFI_NOT_FOUND and
 * PPPOE_CREDENTIAL_RESPONSE_CODE are the only vars and can change while the app runs. Every
 * Boolean toggle here is false except SHOW_WIFI_SETTING_MENU, SHOW_75_WALK_THROUGH and
 * SHOW_75_HOME_PAGE.
 */
package com.melvonix.android.timeselfcare.nce

import com.melvonix.android.timeselfcare.SelfcareActivityVM

object Mock {
    /**
     * Thirteen case identifiers, held in a plain val because a List cannot be const; the list
     * keeps the order written here.
     */
    val mockTestCaseList: List<String> = listOf(
        "onu_error",
        "ethernet_error",
        "outage",
        "suspended",
        "terminated",
        "dns_verbiage",
        "fibre_issue_detected",
        "fibre_cut_detected",
        "poor_network",
        "poor_network_quality_good",
        "no_fibre_reading",
        "cset_internet_up",
        "cset_no_internet"
    )

    const val BYPASS_CUSTOMER_SEGMENT_CHECK = false
    const val CLICK_NCE_TRIGGER_GATEWAY_OFFLINE = false

    /**
     * This var is held in a singleton, so any change is seen by every reader for the rest of the
     * process; nothing here synchronizes access to it.
     */
    var GUEST_WIFI_NOT_FOUND = false

    /**
     *  PUSH OFFER
     */
    const val CREATE_PUSH_NEW_USER_CONTROL_HUB = false
    const val CREATE_PUSH_NEW_USER_APP_STORE = false
    const val CREATE_PUSH_NEW_USER_NONE = false

    const val DEV_INS_MOCK_CONNECTED = false
    const val DEV_INS_MOCK_WIFI_DISABLED = false
    const val DEV_INS_MOCK_INSTALL_SUCCESS = false
    const val GUEST_WIFI_NOTIFICATION_TEST = false

    const val WIFI_STRENGTH_CHECK = false
    const val DEV_INS_EMPTY_AP_LIST = false
    /**
     * This is a Float literal, hence the f suffix; the fixed score is 20.0f.
     */
    const val WIFI_STRENGTH_FINAL_SCORE = 20.0f

    const val NCE_STATE = false


    const val HUAWEI_USER_NO_BIND_GATEWAY = false


    const val BIND_GATEWAY = false
    const val BIND_GATEWAY_GATEWAY_FOUND = false
    const val BIND_GATEWAY_BIND_SUCCESS = false

    const val REPLACE_GATEWAY = false
    const val REPLACE_GATEWAY_GATEWAY_FOUND = false
    const val REPLACE_GATEWAY_REPLACE_SUCCESS = false

    const val QUICK_75_WALK_THROUGH = false

    const val CREATE_PUSH_STRUDEL_SUCCESS = false
    const val CREATE_PUSH_STRUDEL_RESCHEDULE = false
    const val CREATE_PUSH_STRUDEL_UPDATE = false
    const val CREATE_PUSH_STRUDEL_CANCELLED = false

    const val CREATE_FTTH_300MBPS_NOTIFICATION = false
    const val FIRST_TIME_USER_NCE_VALUE = false
    const val FIRST_TIME_USER_NCE = false

    /**
     * A plain val rather than const, because const accepts only primitives and String; it holds
     * the NoGateway value of SelfcareActivityVM.State.
     */
    val NCE_STATE_VALUE = SelfcareActivityVM.State.NoGateway

    const val SELF_DIAGNOSTIC = false
    /**
     * Private, so it can be reached only inside Mock. It has the same status, message and data
     * layout as the troubleshoot response, but carries a set_appointment action instead of steps.
     */
    private const val SELF_DIAGNOSTIC_RESPONSE_AWO_LINK_DOWN = "{\"status\":\"ok\",\"message\":\"\",\"data\":{\"icon\":\"https://selfcare-stg.example/v4/images/diagnostic/ethernet-port-error.png\",\"msg\":\"This is placeholder for error message copy regarding AWO related issue. Please set an appointment for our technician to visit your home/premise.\",\"action\":\"set_appointment\",\"category\":\"conn\",\"urlType\":\"live_chat\",\"subject\":\"Fibre Cut Detected For Individual Unit - LOSI/LOFi\",\"description\":\"This is placeholder for error message copy regarding AWO related issue. Please set an appointment for our technician to visit your home/premise.\"}}"
    /**
     * The data object holds a steps array of three entries; only the third carries its own action
     * and ticket_id besides str and icon.
     */
    const val SELF_DIAGNOSTIC_RESPONSE_TROUBLESHOOT = "{\"status\":\"ok\",\"message\":\"\",\"data\":{\"icon\":\"https://selfcare-stg.example/v4/images/diagnostic/onu-error.png\",\"msg\":\"<b>We can't detect your Optical Network Unit (ONU).</b>\",\"action\":\"troubleshoot\",\"steps\":[{\"str\":\"Ensure your ONU is turned on (the lights are on). If there's no power, try another power socket.\",\"icon\":\"https://selfcare-stg.example/v4/images/diagnostic/onu-led-green.png\"},{\"str\":\"Is your LOS light blinking red? If yes, check that your fibre cable is plugged in tightly.\",\"icon\":\"https://selfcare-stg.example/v4/images/diagnostic/onu-animate.gif\"},{\"str\":\"Reboot your ONU. Turn off the power and turn it back on after 30 seconds.\",\"icon\":\"https://selfcare-stg.example/v4/images/diagnostic/onu-plug.png\",\"action\":\"set_appointment\",\"ticket_id\":\"1103\"}],\"issue_desc\":\"\"}}"
    /**
     * A const may refer to another const, so pointing this at
     * SELF_DIAGNOSTIC_RESPONSE_AWO_LINK_DOWN instead swaps the canned response with no other
     * change.
     */
    const val SELF_DIAGNOSTIC_RESPONSE = SELF_DIAGNOSTIC_RESPONSE_TROUBLESHOOT
    const val showSelfDiagnosticTestCaseSelection = false
    const val TEMP_USE_FIXED_VALUE_FOR_API = false
    const val mockHuaeData = false

    const val SHOW_WIFI_SETTING_MENU = true


    const val SHOW_75_WALK_THROUGH = true
    const val SHOW_75_HOME_PAGE = true
    const val PPPOE_CREDENTIAL = false
    /**
     * A nullable Int var that starts at 500; because it is mutable, callers can set another code
     * or null at runtime.
     */
    var PPPOE_CREDENTIAL_RESPONSE_CODE: Int? = 500
    const val QUICK_NCE_TEST = false
    const val FREE_VOICE_CALL_30MIN = false


    /**
     * Concatenating string literals still yields a compile-time constant. The embedded \n and
     * spaces fall between JSON tokens, so the text parses as one object.
     */
    const val FREE_VOICE_PROMO_JSON = "{\"banner_icon\": \"https://icon-library.com/images/sale-icon-png/sale-icon-png-14.jpg\", \n" +
            "    \"banner_title\": \"FREE 30 MINUTES PROMO\", \n" +
            "    \"banner_top_right_icon\": \"https://image.similarpng.com/very-thumbnail/2020/11/Special-offer-sale-promotion-banner-template-on-transparent-background-PNG.png\",\n" +
            "    \"name\": \"Free 30 Minutes/month\", \n" +
            "    \"period\": \"1st Jan 2022- 31st Mar 2022\", \n" +
            "    \"img\": \"image  url\", \n" +
            "    \"icon_top_right_corner\": \"image url\", \n" +
            "    \"title\": \"FREE 30 MINIUTES PROMO\",\n" +
            "    \"desc\": \"1. Entitlement of 30 minutes ...\"}"
    const val showSimpleDialogNoEmailApplication = false
    const val requireUpdateAlert = false
    const val needPromptVersionUpdateMinor = false
    const val needPromptVersionUpdateMajor = false
    const val showMissingDataDialog = false
    const val showSSLErrorDialog = false

    const val update_email_address = false
    const val update_password = false
    const val password_expired = false

    const val liveChatOffline = false
    const val showLiveChatErrorDlg = false
    const val showPasswordExpiredDlg = false

    const val promptInstallDeviceStalledDialog = false
    const val promptPPPoEFailedDialog = false
    const val promptStopInstallDialog = false
    const val showBillListLoadFailedDialog = false
    const val troubleShootingLongDescription = false

    const val mockAutoDebitFlag = false
    const val mockAutoDebitValue = false

    const val showPromptGrabRewardConfirmationDlg = false

    const val allowNCEInProduction = false
    const val huaeConsentYes = false
    const val disableRepoCache = false

    /**
     * The same username and password strings are repeated as fields in SessionTimeoutHandler, so
     * changing one copy leaves the other unchanged.
     */
    const val USER_NCE_ACCOUNT_USERNAME = "demo_user"
    const val USER_NCE_ACCOUNT_PWD = "PASSWORD_PLACEHOLDER"
}
