/*
 * Shows a cancelable dialog saying live chat is offline, with the messenger name inside the
 * message turned into a pink link. The companion `show` builds a transaction that swaps out any
 * earlier copy of the dialog found under the same tag. It then waits for the activity to be
 * resumed before showing the dialog. `onViewCreated` replaces the inherited message with a plain
 * string resource and styles a range inside it. `linkifyHtml` turns HTML into a Spannable whose
 * HTML links survive autolinking.
 */
package com.melvonix.android.timeselfcare.livechat

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.openWebUrl
import com.melvonix.android.timeselfcare.framework.extensions.substringRange
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.StringUtils

class LiveChatOfflineDlg : NewCommonDialog("", "Live Chat is currently offline", cancelable = true) {

    companion object {
        private const val TAG = "LiveChatOfflineDlg"

        /**
         * Removing the fragment already found under TAG before showing a new one keeps at most one
         * copy from this path; the removal only commits together with the new dialog's show.
         */
        fun show(activity: FragmentActivity) {
            val ft = activity.supportFragmentManager.beginTransaction()
            val prev =
                    activity.supportFragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            // launchWhenResumed defers the show until the activity is resumed, so a call made
            // while it is paused waits instead of committing then.
            activity.lifecycleScope.launchWhenResumed {
                LiveChatOfflineDlg().show(
                        ft,
                        TAG
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val str = getString(R.string.live_chat_offline_message_no_html)
        // The message is set from a resource without HTML, so the range below is found in plain
        // text.
        message = str

        // Make the Facebook Messenger part of the message clickable
        context?.let {
            // The clickable range is wherever the localized messenger name occurs inside the
            // message, so both strings must stay consistent across translations.
            val clickableRange: StringUtils.Range = message.substringRange(it.getString(R.string.facebook_messenger))

            val builder = StringUtils.StyledSpannableBuilder(message,it)
                .setClickableSpan({ view ->
                    openWebUrl("https://m.me/TIMEinternet", it.getString(R.string.facebook_messenger))
                }, clickableRange, binding.bodyMessage)

            // Colour and click handler share the same range, so the link is both pink and tappable
            // over exactly the same characters.
            builder.setColor(R.color.primary_pink, clickableRange)
            binding.bodyMessage.text = builder.build()
        }

    }

    /**
     * Keeps links written in the HTML while also autolinking bare URLs, phone numbers and so on,
     * according to linkifyMask.
     */
    private fun linkifyHtml(html: String, linkifyMask: Int): Spannable {
        val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Link spans are gathered from the parsed text before Linkify runs on the copy, so their
        // positions are still known afterwards.
        val extraSpans = text.getSpans(0, text.length, URLSpan::class.java)

        val buffer = SpannableString(text)
        Linkify.addLinks(buffer, linkifyMask)

        // Put back the URL spans from the HTML, which Linkify removes
        for (span in extraSpans) {
            val end = text.getSpanEnd(span)
            val start = text.getSpanStart(span)
            // Offsets carry over unchanged because the buffer holds the same characters as text;
            // flags 0 is the default span behaviour.
            buffer.setSpan(span, start, end, 0)
        }

        return buffer
    }


    private fun makeClickableSpan() {
    }


}
