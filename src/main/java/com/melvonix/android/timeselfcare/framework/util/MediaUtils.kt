/*
 * Turns the result Intent of a camera capture or gallery pick into a Bitmap, keyed by the request
 * codes defined here. The caller passes the code it started the activity with. Camera results come
 * from the "data" extra, and picks are resolved from a content or file Uri. Every failure ends in
 * MediaException rather than a null return.
 */
package com.melvonix.android.timeselfcare.framework.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore

import java.io.IOException

object MediaUtils {
    /**
     * The deprecated aliases copy these values, so either name matches the same branch in
     * getBitmapFromIntent.
     */
    val REQUEST_CAMERA_CAPTURE = 1
    @Deprecated("Use REQUEST_CAMERA_CAPTURE instead")
    val CAMERA_REQUEST_CODE = REQUEST_CAMERA_CAPTURE

    val REQUEST_GALLERY_PICK = 2
    @Deprecated("Use REQUEST_GALLERY_PICK instead")
    val GALLERY_REQUEST_CODE = REQUEST_GALLERY_PICK

    /**
     * A missing intent, an unknown request code or a null bitmap all end in MediaException.
     */
    fun getBitmapFromIntent(context: Context, requestCode: Int, data: Intent?): Bitmap {
        if (data == null) throw MediaException()

        val newProfileImage: Bitmap? = when (requestCode) {
            REQUEST_CAMERA_CAPTURE -> data.extras?.get("data") as? Bitmap
            REQUEST_GALLERY_PICK -> getBitmapFromPickIntent(context, requestCode, data)
            else -> null
        }

        return newProfileImage ?: throw MediaException()
    }

    private fun getBitmapFromPickIntent(context: Context, requestCode: Int, data: Intent?): Bitmap? {
        if (data == null) throw MediaException()
        val imageContentUri = data.data ?: throw MediaException()
        // Content Uris are decoded through the resolver first. Only if that throws IOException is
        // the path read from the DATA column, and an empty cursor or missing column gives null,
        // which the caller turns into MediaException.
        return if (imageContentUri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
            try {
                MediaStore.Images.Media.getBitmap(context.contentResolver, imageContentUri)
            } catch (e: IOException) {
                // retrieve its file path
                val projection = arrayOf(MediaStore.Images.Media.DATA)

                val cursor = context.contentResolver.query(imageContentUri, projection, null, null, null)
                        ?: throw MediaException()
                val filePath = cursor.use {
                    val columnIndex = it.getColumnIndex(projection[0])
                    if (it.moveToFirst() && columnIndex >= 0) it.getString(columnIndex) else null
                }

                filePath?.let { decodeBitmapFromPath(it) }
            }

        } else if (imageContentUri.scheme.equals("file", ignoreCase = true)) {
            // image already has file path
            val filePath = imageContentUri.path
            filePath?.let { decodeBitmapFromPath(it) }
        } else {
            // Any other scheme, including a null one, since a null receiver compares unequal here,
            // is rejected.
            throw MediaException()
        }
    }

    /** The image file at path, decoded; null when it is not an image. */
    private fun decodeBitmapFromPath(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    class MediaException : Exception()
}
