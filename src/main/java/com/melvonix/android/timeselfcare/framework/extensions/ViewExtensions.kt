/*
 * View helpers that capture a view as a bitmap and share it. getFullScreenshotBitmap draws a view
 * onto a new bitmap, and getScreenshotUri compresses that bitmap into the app cache and returns a
 * FileProvider Uri for it.
 */
package com.melvonix.android.timeselfcare.framework.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Deprecated(
    message = "Deprecated since it does not give the most optimum result",
    replaceWith = ReplaceWith("getFullScreenshotBitmap")
)
fun View.getScreenshotBitmap(): Bitmap? {
    isDrawingCacheEnabled = true
    drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
    buildDrawingCache(true)
    // The cache can be null, for example when the view has no size, and then no screenshot is
    // made.
    if (getDrawingCache(true) == null) return null // Failed to take screenshot
    // The cached bitmap is copied here because destroyDrawingCache below frees the cache it
    // belongs to.
    val snapshot = Bitmap.createBitmap(getDrawingCache(true))
    isDrawingCacheEnabled = false
    destroyDrawingCache()
    return snapshot
}

@Throws(IOException::class)
fun View.getScreenshotUri(
    view: View,
    height: Int,
    width: Int,
    manifestProviderAuthorities: String,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): Uri {
    val cachePath = File(context.cacheDir, "images")
    cachePath.mkdirs()
    val fileTypeString = if (compressFormat == Bitmap.CompressFormat.PNG) "png" else "jpg"
    // The file name is fixed, so each call overwrites the previous screenshot of the same format.
    val outputStream = FileOutputStream("$cachePath/screenshot.$fileTypeString")
    try {
        val bitmap = getFullScreenshotBitmap(view)
        bitmap.compress(compressFormat, quality, outputStream)
    } finally {
        outputStream.close()
    }

    val imagePath = File(context.cacheDir, "images")
    val newFile = File(imagePath, "screenshot.$fileTypeString")
    // The authority must match a provider declared in the manifest whose paths include
    // cache/images.
    return FileProvider.getUriForFile(context, manifestProviderAuthorities, newFile)
}

fun View.getFullScreenshotBitmap(view: View): Bitmap {
    // Bitmap.createBitmap throws when the view has zero width or height, such as before layout.
    val bitmap = Bitmap.createBitmap(
        view.width,
        view.height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)

    // Fall back to a white background when the view has none
    view.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)

    // Drawing the view after the background places its content on top.
    view.draw(canvas)
    return bitmap
}
