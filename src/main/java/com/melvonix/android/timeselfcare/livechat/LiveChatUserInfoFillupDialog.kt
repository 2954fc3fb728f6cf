/*
 * Adds a red asterisk to mark a field as required, on a TextView's text or a TextInputLayout's
 * hint. Each call appends one more asterisk, so calling it twice gives two.
 */
package com.melvonix.android.timeselfcare.livechat

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.R
import com.google.android.material.textfield.TextInputLayout

fun TextView.markRequiredInRed() {
    val sb = SpannableStringBuilder()
    sb.append(this.text)
    val foregroundSpan = ForegroundColorSpan(Color.RED)
    // For text "Name", start is 4 and end is 5, so only the appended "*" is coloured.
    val start = sb.length
    sb.append("*")
    val end = sb.length
    sb.setSpan(foregroundSpan,
        start,
        end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // SpannedString stores an immutable copy, so the builder is not shared with the view.
    this.text = SpannedString(sb)
}

fun TextInputLayout.markRequiredInRed() {
    val sb = SpannableStringBuilder()
    sb.append(this.hint)
    // The layout variant takes its red from a colour resource, unlike the fixed Color.RED used for
    // TextView.
    val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this.context,  R.color.my_red))
    val start = sb.length
    sb.append("*")
    val end = sb.length
    sb.setSpan(foregroundSpan,
        start,
        end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    this.hint = SpannedString(sb)
}
