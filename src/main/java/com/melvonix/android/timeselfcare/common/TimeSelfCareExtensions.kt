/*
 * Extension helpers that open web pages, show tooltip and full-screen popups, mark text input
 * fields as required, list gallery images and turn photo files into attachments. Web helpers
 * either start an in-app web activity or pass the URL to IntentUtils for an outside app, logging
 * failures instead of throwing. Tooltips are built by createPopupWindow and shown by showTooltip.
 * Gallery images come from a MediaStore query, newest first, and the processing functions
 * downscale each photo with BitmapUtils before handing it back as a JPEG attachment with a random
 * UUID file name.
 */
package com.melvonix.android.timeselfcare.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.web.WebViewActivity
import com.melvonix.android.timeselfcare.framework.util.BitmapUtils
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.setting.NewWebViewActivity
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryPickerFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.UUID

/**
 * inApp defaults to false, so callers get the external path unless they opt in. The in-app path
 * sends url and title as extras under the keys "WebViewActivity.url" and "WebViewActivity.title",
 * so renaming those strings changes what the started activity receives.
 */
fun FragmentDialog.openWebUrl(
    url: String,
    title: String? = null,
    inApp: Boolean = false,
) {
    if (!inApp) {
        openExternalWebUrl(url, title)
        return
    }
    val resultIntent = Intent(context, WebViewActivity::class.java)
    resultIntent.putExtra("WebViewActivity.url", url)
    resultIntent.putExtra("WebViewActivity.title", title)

    startActivity(resultIntent)
}

/**
 * A null intent from IntentUtils and any exception from building or starting it are only logged,
 * so the user sees nothing when no app can open the URL.
 */
fun FragmentDialog.openExternalWebUrl(url: String, title: String? = null) {
    AppLog.d("TimeSelfcareExtension", "openExternalWebUrl: $url")
    try {
        val intent = IntentUtils.getThirdPartySharingIntent(context, url, title)
        if (intent != null) {
            startActivity(intent)
        } else {
            AppLog.d("TimeSelfcareExtension", "openExternalWebUrl: failed to getThirdPartySharingIntent: for url=$url")
            AppLog.ex("TimeSelfcareExtension", Exception("Intent is null"))
        }
    } catch (e: Exception) {
        AppLog.e("TimeSelfcareExtension", "openExternalWebUrl: Exception-cause[${e.cause}] msg[${e.message}]")
        AppLog.ex("TimeSelfcareExtension", e)
    }
}

/**
 * Same flow as the FragmentDialog version, for plain DialogFragment callers.
 */
fun DialogFragment.openWebUrl(
    url: String,
    title: String? = null,
    inApp: Boolean = false,
) {
    if (!inApp) {
        openExternalWebUrl(url, title)
        return
    }
    val resultIntent = Intent(context, WebViewActivity::class.java)
    resultIntent.putExtra("WebViewActivity.url", url)
    resultIntent.putExtra("WebViewActivity.title", title)

    startActivity(resultIntent)
}

/**
 * Mirrors the FragmentDialog variant: a null intent or a thrown exception is logged and swallowed.
 */
fun DialogFragment.openExternalWebUrl(url: String, title: String? = null) {
    AppLog.d("TimeSelfcareExtension", "DialogFragment openExternalWebUrl: $url")
    try {
        val intent = IntentUtils.getThirdPartySharingIntent(context, url, title)
        if (intent != null) {
            startActivity(intent)
        } else {
            AppLog.d("TimeSelfcareExtension", "DialogFragment openExternalWebUrl: failed to getThirdPartySharingIntent: for url=$url")
            AppLog.ex("TimeSelfcareExtension", Exception("Intent is null"))
        }
    } catch (e: Exception) {
        AppLog.e("TimeSelfcareExtension", "DialogFragment openExternalWebUrl: Exception-cause[${e.cause}] msg[${e.message}]")
        AppLog.ex("TimeSelfcareExtension", e)
    }
}

/**
 * Unlike the fragment variants, title comes first and inApp defaults to true. A null title reaches
 * NewWebViewActivity as an empty string.
 */
fun Context.openWebUrlNew(
    title: String? = null,
    url: String,
    navigationEnable: Boolean = false,
    inApp: Boolean = true
) {
    if (!inApp) {
        openExternalWebUrlNew(url, title)
        return
    }
    startActivity(
        NewWebViewActivity.newLaunchIntent(
            context = this,
            title = title ?: "",
            url = url,
            navigationEnabled = navigationEnable
        )
    )
}

/**
 * Uses the receiver Context both to build and to start the intent, and logs and swallows failures
 * in the same way.
 */
fun Context.openExternalWebUrlNew(url: String, title: String? = null) {
    AppLog.d("TimeSelfcareExtension", "Context openExternalWebUrl: $url")
    try {
        val intent = IntentUtils.getThirdPartySharingIntent(this, url, title)
        if (intent != null) {
            startActivity(intent)
        } else {
            AppLog.d("TimeSelfcareExtension", "Context openExternalWebUrl: failed to getThirdPartySharingIntent: for url=$url")
            AppLog.ex("TimeSelfcareExtension", Exception("Intent is null"))
        }
    } catch (e: Exception) {
        AppLog.e("TimeSelfcareExtension", "Context openExternalWebUrl: Exception-cause[${e.cause}] msg[${e.message}]")
        AppLog.ex("TimeSelfcareExtension", e)
    }
}

// method to create a PopupWindow (tooltip)
fun FragmentDialog.createPopupWindow(
    message: String? = null,
    spannableString: SpannableString? = null
): PopupWindow? {
    // Returns null when the fragment has no activity or the service is not a LayoutInflater, so
    // callers must handle a missing popup.
    val inflater =
        activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            ?: return null

    val view = inflater.inflate(R.layout.popup_tooltip, null)
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

    val tooltipTextView: TextView = view.findViewById(R.id.tooltipTextView)!!

    // message wins: spannableString is used only when message is null, and with both null the
    // layout's own text stays. LinkMovementMethod is set only for the spannable so its clickable
    // spans respond to taps.
    message?.also {

        tooltipTextView.text = it

    } ?: spannableString?.also {

        tooltipTextView.text = it
        tooltipTextView.movementMethod = LinkMovementMethod.getInstance()
    }


    // Focusable and outside-touchable with a transparent background, so a touch outside the
    // tooltip dismisses it.
    val popupWindow: PopupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        .apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    return popupWindow
}

// method to show the tooltip
fun FragmentDialog.showTooltip(
    anchorView: View,
    message: String? = null,
    spannableString: SpannableString? = null
) {
    // The popup is not kept, so once shown it closes only through touch dismissal; a null popup
    // shows nothing.
    val popupWindow = createPopupWindow(message, spannableString)
    popupWindow?.showAsDropDown(anchorView)
}

/**
 * Fires only on ACTION_UP inside the left or right padding area where compound drawables sit.
 * Example: width 400, totalPaddingRight 60, so a release at x >= 340 triggers the action.
 * Returning false leaves normal touch handling in place.
 */
inline fun TextInputEditText.setCompoundTouchAction(crossinline onTouchAction: (View) -> Unit) {
    setOnTouchListener { view, event ->
        if (event?.action == MotionEvent.ACTION_UP) {
            if (event.x <= (view as TextView).totalPaddingLeft || event.x >= view.width - view.totalPaddingRight)
                onTouchAction(view)
        }
        false
    }
}

fun TextInputLayout.markRequired(isRequired: Boolean = true) {
    // The suffix check makes repeated calls add " *" only once; unmarking strips a single " *".
    if (isRequired && hint?.endsWith(" *") != true) hint = "$hint *"
    if (!isRequired) hint?.takeIf { it.endsWith(" *") }?.let {
        hint = hint?.removeSuffix(" *")
    }
}

/**
 * Appends "*" with no leading space, so "Name" becomes "Name*" with only the asterisk colored. It
 * does not check for an existing marker, and isMarkedRequired does not detect this form.
 */
fun TextInputLayout.markRequiredInRed() {

    val ctx = context
    val builder = SpannableStringBuilder().apply {

        append(hint)
        val color = ContextCompat.getColor(ctx, R.color.my_red)
        // start is taken before appending, so the span covers exactly the one asterisk character.
        val start = length
        append("*")
        setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    hint = SpannedString(builder)
}

/**
 * True only for the plain " *" suffix added by markRequired; a null hint yields false.
 */
val TextInputLayout.isMarkedRequired: Boolean
    get() = hint?.endsWith(" *") ?: false

fun Activity.getGalleryImages(): ArrayList<GalleryPickerFragment.Photo> {
    val galleryImageUrls: ArrayList<GalleryPickerFragment.Photo> = ArrayList()
    // _ID is requested but only DATA is read, and rows come sorted by DATE_TAKEN, newest first.
    val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
    val orderBy: String = MediaStore.Images.Media.DATE_TAKEN

    val imageCursor: Cursor? = contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "$orderBy DESC")

    // A null cursor yields an empty list. Each row's DATA path becomes one Photo, in cursor order.
    imageCursor?.also { cursor ->
        cursor.count.also {
            for (i in 0 until it) {
                cursor.moveToPosition(i)
                val dataColumnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

                galleryImageUrls.add(GalleryPickerFragment.Photo(cursor.getString(dataColumnIndex)))
            }
        }
        cursor.close()
    }

    return galleryImageUrls
}

/**
 * Inflates the layout into a MATCH_PARENT popup with the activity animation; the caller must show
 * and dismiss it.
 */
fun Context.popupWindow(layoutResource: Int): PopupWindow {
    val view = getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { it as LayoutInflater }
        .inflate(layoutResource, null)

    return PopupWindow(
        view,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        animationStyle = android.R.style.Animation_Activity
    }
}


fun Context.processIntoAttachment(photo: GalleryPickerFragment.Photo, maxImageDimension: Int): Attachment? {

    // Returns null when BitmapUtils cannot produce a bitmap. The source file is left as is,
    // rotation is corrected and the result is limited by maxImageDimension.
    val bitmap = BitmapUtils.optimizedFromFile(
        bitmapFile = File(photo.url),
        maxImageDimension = maxImageDimension,
        shouldFixRotation = true,
        overwriteFile = false
    ) ?: return null
    // Keeps the original path in url and stores the bitmap as a new file; mimeType is always
    // image/jpeg.
    return Attachment().apply {
        url = photo.url
        file = BitmapUtils.getFileFromBitmap(this@processIntoAttachment, bitmap, UUID.randomUUID().toString())
        mimeType = "image/jpeg"
    }
}

fun Context.processSelectedIntoAttachments(
    photos: List<AttachmentPickerFragment.Photo>,
    maxImageDimension: Int
): ArrayList<Attachment> {

    val attachments: ArrayList<Attachment> = arrayListOf()

    for (photo in photos) {
        val bitmap = BitmapUtils.optimizedFromFile(
            bitmapFile = File(photo.url),
            maxImageDimension = maxImageDimension,
            shouldFixRotation = true,
            overwriteFile = false
        )

        // Photos that fail to decode are skipped without notice, so the result can be shorter than
        // photos and its positions need not match. Unlike processIntoAttachment, url is not set
        // here.
        if (bitmap != null) {
            attachments.add(
                Attachment().apply {
                    file = BitmapUtils.getFileFromBitmap(this@processSelectedIntoAttachments, bitmap, UUID.randomUUID().toString())
                    mimeType = "image/jpeg"
                }
            )
        }
    }

    return attachments
}
