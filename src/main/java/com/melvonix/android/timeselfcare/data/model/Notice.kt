package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.utils.NoticeAutoPopup
import com.melvonix.android.timeselfcare.data.utils.NoticePopupContent

// App-wide notice state: the message, its link list and the screens it pops up on
object Notice {
    /**
     * One shared instance: values persist until reassigned, and the defaults mean no notice shown.
     */
    var show: Boolean = false
    var userClosed: Boolean = false

    var message: String? = null
    var notice_message_href_list: List<NoticePopupContent> = listOf()
    var notice_auto_popup: NoticeAutoPopup? = null
}
