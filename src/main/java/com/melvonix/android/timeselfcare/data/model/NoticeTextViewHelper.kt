/*
 * Turns the global Notice message from HTML into styled text for a TextView and makes each
 * configured href phrase tappable. bindTextView stores the callback, builds a SpannableString, and
 * attaches one MyClickableSpan per matching entry of Notice.notice_message_href_list. When a span
 * is tapped, it calls the helper's current callback with its own NoticePopupContent.
 */
package com.melvonix.android.timeselfcare.data.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.NoticePopupContent
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml

class NoticeTextViewHelper {
    var callback: ((NoticePopupContent) -> Unit)? = null

    companion object {
        private const val TAG: String = "NoticeTextViewHelper"
    }

    fun bindTextView(tv: TextView, callback: ((NoticePopupContent) -> Unit)) {
        this.callback = callback

        // Create Spannable Text
        val strictNoticeMessage = Notice.message!!
        val spanned = strictNoticeMessage.fromHtml()
        val spannedText: CharSequence = spanned
        val string = SpannableString(spannedText)

        // Add onClick actions for text with href attribute
        Notice.notice_message_href_list.forEach {
            val myClickableSpan = MyClickableSpan(it)

            // Only the first occurrence of the href text is linked, and an entry whose text is
            // absent gets no span. For example, "terms" found at index 10 spans 10 to 15.
            val pair = spanned?.findAnyOf(listOf(it.href))
            AppLog.d(TAG, "createSpannedTextViewForNotice: pairList: $pair")
            pair?.let {
                string.setSpan(
                    myClickableSpan,
                    it.first,
                    it.first + it.second.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        tv.text = string
        // Without LinkMovementMethod the TextView never dispatches taps to ClickableSpan.onClick.
        tv.movementMethod = LinkMovementMethod()
        tv.highlightColor = Color.TRANSPARENT
    }

    inner class MyClickableSpan(private val noticePopupContent: NoticePopupContent) :
        ClickableSpan() {
        override fun onClick(view: View) {
            callback?.invoke(noticePopupContent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#F454CD")
            ds.isUnderlineText = false
        }
    }
}
