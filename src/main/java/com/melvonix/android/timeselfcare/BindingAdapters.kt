/*
 * Data-binding adapters for image and HTML text. The image adapter loads a non-blank URL through
 * Picasso. The HTML adapter wraps the first whitespace-free token matching the pattern in an
 * anchor and parses the result. It sets the parsed text, runs Linkify, then puts the parsed URL
 * spans back before enabling link taps.
 */
@file:JvmName("TimeSelfCareApplicationKt")

package com.melvonix.android.timeselfcare

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.squareup.picasso.Picasso

import java.util.regex.Pattern

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, imageUrl: String?) {
    imageUrl?.takeIf { it.isNotBlank() }?.let { Picasso.get().load(it).into(view) }
}

@BindingAdapter("android:htmlText")
fun setHtmlTextValue(textView: TextView, htmlText: String?) {
    if (htmlText == null) {
        return
    }
    var mHtml = htmlText
    var mElement: String? = null
    val pattern =
        Pattern.compile("\\S*provider.example\\S*")
    val matcher = pattern.matcher(htmlText)
    // Only the first match is turned into an anchor, but String.replace then wraps every
    // occurrence of that token; for "see provider.example/x" the token "provider.example/x"
    // becomes a link to itself.
    if (matcher.find()) {
        mElement = matcher.group()
        val mHref = "<a href=\"$mElement\">$mElement</a>"
        mHtml = htmlText.replace(mElement, mHref)
    }
    val result =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(mHtml)
        }
    AppLog.d(
        TimeSelfCareApplication::class.java.simpleName,
        "URL Link = $mElement \n Text = $result"
    )
    textView.text = result
    // Links are added after the text is set because addLinks works on the text the view currently
    // holds. addLinks drops the URL spans the text already has, so the HTML anchors are set again
    // afterwards.
    val anchors = result.getSpans(0, result.length, URLSpan::class.java)
    Linkify.addLinks(textView, Linkify.WEB_URLS)
    Linkify.addLinks(textView, Linkify.ALL)
    (textView.text as? Spannable)?.let { text ->
        anchors.forEach { text.setSpan(it, result.getSpanStart(it), result.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    // Without LinkMovementMethod the spans render as links but taps on them are not handled.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
