/*
 * Groups shared compile-time constants: action names, dialog and fragment result keys, operation
 * verbs, categories, template and device keys, and one integer request code. Because each is a
 * const val, it is inlined wherever it is used. Matching depends only on the string value, not on
 * the constant's name.
 */
package com.melvonix.android.timeselfcare.nce

object Consts {
    /**
     * Several values here match others in this object: ACTION_EDIT and VAL_OP_EDIT are both
     * "edit", and ACTION_VIEW and VAL_OP_VIEW are both "view", so a received string alone cannot
     * tell which constant produced it.
     */
    const val ACTION_VIEW = "view"
    const val ACTION_EDIT = "edit"
    const val ACTION_EDIT_START_AT = "edit_start_at"
    const val ACTION_EDIT_CLOSE_AT = "edit_close_at"


const val ACTION_CREATE = "create"
    const val ACTION_RAISE_TICKET = "raise_ticket"
    const val ACTION_VIEW_TICKET = "view_ticket"
    const val ACTION_UNBIND_GATEWAY = "unbind_gateway"
    const val ACTION_SET_APPOINTMENT = "set_appointment"
    /**
     * Unlike the snake_case values above, these two use CamelCase strings, so comparisons must use
     * that exact casing.
     */
    const val ACTION_BLACKLIST = "ActionBlacklist"
    const val ACTION_BLOCK_WEBSITE = "ActionBlockWebsite"
    /**
     * This is the only Int in the object; every other constant is a String.
     */
    const val ACTION_UNBIND_GATEWAY_REQ_CODE = 1027

    const val ACTION = "action"

    // UI communication keys
    const val DIALOG_FRAGMENT_LISTENER_RESET_DEVICE = "reset_device"
    const val DIALOG_FRAGMENT_LISTENER_WIFI_DISABLED = "wifi_disabled"
    const val DIALOG_FRAGMENT_LISTENER_DEVICE_NOT_FOUND = "device_not_found"
    const val DIALOG_FRAGMENT_LISTENER_ADD_BLACKLIST = "add_blacklist"
    const val DIALOG_FRAGMENT_LISTENER_PARENTAL_CONTROL_ACTIVITY = "parental_control_activity"
    const val DIALOG_FRAGMENT_LISTENER_PARENTAL_CONTROL_TEMPLATE = "parental_control_template"
    /**
     * The constant name and its string differ; a listener matches on "wifi_time_edit_dlg", not on
     * the name.
     */
    const val DIALOG_FRAGMENT_LISTENER_SCHEDULE_TIME_EDIT = "wifi_time_edit_dlg"
    const val DIALOG_FRAGMENT_LISTENER_GUEST_WIFI_DURATION = "guest_wifi_duration"
    const val DIALOG_FRAGMENT_LISTENER_WIFI_CONFIGURATION = "wifi_config"
    const val FRAGMENT_LISTENER_BIND_GATEWAY = "bind_gateway"

    const val DIALOG_FRAGMENT_SOURCE = "from"
    const val DIALOG_FRAGMENT_DISMISS = "dismiss"
    const val DIALOG_FRAGMENT_IS_CANCEL = "isCancel"

    const val FRAGMENT_RESULT_CODE = "result_code"

    const val TAG_POC_APP_OPT = "POC_API_OPTIMIZATION_"

    const val ANDROID = "android"

    /**
     * The past-tense values (added, updated, deleted) and the imperative ones (add, update,
     * delete) are distinct strings, so the two sets never compare equal to each other.
     */
    const val VAL_OP_ADDED = "added"
    const val VAL_OP_UPDATED = "updated"
    const val VAL_OP_DELETED = "deleted"
    const val VAL_OP_RELOAD = "reload"
    const val VAL_OP_ADD = "add"
    const val VAL_OP_UPDATE = "update"
    const val VAL_OP_DELETE = "delete"
    const val VAL_OP_PREPARE_DELETE = "prepare_delete"
    const val VAL_OP_VALIDATE = "validate"

    const val VAL_OP_EDIT = "edit"
    const val VAL_OP_VIEW = "view"

    const val VAL_CATEGORY_PROFILE = "profile"
    /**
     * Category values may contain spaces, as here and in VAL_CATEGORY_INTERNET_ACCESS.
     */
    const val VAL_CATEGORY_BLOCK_WEBSITE = "block website"

    const val VAL_CATEGORY_DEVICES = "devices"

    const val VAL_CATEGORY_INTERNET_ACCESS = "internet access"

    const val KEY_TEMPLATE_NAME    = "tName"
    const val KEY_TEMPLATE_ALIAS_NAME    = "tAlias"
    const val KEY_OPERATION    = "op"
    const val KEY_PARENTAL_CONTROL_TEMPLATE    = "pcTemplate"
    const val KEY_ATTACH_PARENTAL_CONTROL_TEMPLATE    = "apcTemplate"
    const val KEY_CATEGORY   = "category"
    const val KEY_ACTION_TYPE   = "actionType"
    const val KEY_DEV_ID   = "devId"
    const val KEY_POSITION = "position"
    const val KEY_TITLE = "title"
    const val KEY_DATA = "data"

    const val ACTION_MAC_LIST_UPDATE   = "macListUpdate"
    const val ACTION_OPEN_PARENTAL_CONTROL_FORM   = "openTemplateForm"
    const val ACTION_CONNECTED_DEVICE   = "ActionConnectedDevice"
    const val ACTION_FILTER   = "filter"
    const val ACTION_OPEN_CONNECTED_DEVICE_LIST   = "openConnectedDeviceList"
    const val ACTION_PARENTAL_CONTROL_TEMPLATE_LIST ="ActionParentalControlTemplateList"
    const val ACTION_PARENTAL_CONTROL_TEMPLATE   = "ActionParentalControlTemplate"
    const val ACTION_URL_FILTER   = "ActionUrlFilter"
    const val ACTION_INTERNET_ACCESS_PERIOD = "ActionInternetAccessPeriod"
    const val APPOINTMENT_WITHDRAW = "withdraw"
    const val APPOINTMENT_RESCHEDULE = "reschedule"
    /**
     * This is the same string as ACTION_SET_APPOINTMENT, so either constant matches the other.
     */
    const val APPOINTMENT_SET_APPOINTMENT = "set_appointment"

}
