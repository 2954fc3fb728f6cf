/*
 * Loads, reshapes and writes bitmaps: it decodes a file with optional EXIF-based rotation and
 * downscaling, downloads an image on a background thread into a PNG file, grabs a frame from a
 * video, and compresses a bitmap into a new temp file. The helpers share no state and can be
 * called in any order. optimizedFromFile reads the orientation tag before decoding. It builds one
 * Matrix holding the rotation and then the scale, applies both in a single createBitmap copy, and
 * can write the result back over the source file.
 */
package com.melvonix.android.timeselfcare.framework.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.Locale
import kotlin.math.min

object BitmapUtils {
    private const val TAG = "BitmapUtils"

    /**
     * Returns the processed bitmap, or null when decoding, transforming or writing throws,
     * including an undecodable file whose null bitmap fails at the width check. maxImageDimension
     * bounds the shorter side: a 4000x3000 image with a limit of 1000 is scaled by 1000/3000 to
     * about 1333x1000. The EXIF read sits outside the try, so its exceptions reach the caller
     * instead.
     */
    fun optimizedFromFile(
            bitmapFile: File,
            maxImageDimension: Int,
            shouldFixRotation: Boolean,
            overwriteFile: Boolean,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
            quality: Int = 100): Bitmap? {

        /*
         * Fix image rotation first if necessary
         */
        var rotationFix = 0
        if(shouldFixRotation) {
            val ei = ExifInterface(bitmapFile.absolutePath)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Only the three plain rotation values map to degrees; mirrored or transposed
            // orientations fall through to 0 and stay unrotated.
            rotationFix = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        try {
            var bitmap = BitmapFactory.decodeFile(bitmapFile.absolutePath)

            /*
             * Rotate the image if necessary
             */
            val matrix = Matrix().apply {
                // The scale is appended later with postScale, so the matrix rotates first and then
                // scales; since the scale is uniform, a 90 or 270 degree turn still leaves the
                // shorter side at the limit.
                preRotate(rotationFix.toFloat())
            }

            /*
             * Check if it's necessary to resize the image
             */
            val shouldResize = min(bitmap.width, bitmap.height) > maxImageDimension
            // A new bitmap is made only when something changes; otherwise the decoded one is
            // returned, and re-encoded if overwriteFile is set.
            if(shouldResize || rotationFix != 0) {
                // The factor here is always below 1 because the shorter side exceeds the limit,
                // e.g. 1000/3000 = 0.333.
                if (shouldResize) {
                    // Find size difference
                    val difference: Float = (maxImageDimension * 1.0 / min(bitmap.width, bitmap.height)).toFloat()

                    matrix.run {
                        postScale(difference.toFloat(), difference.toFloat())
                    }
                }

                /*
                 * Actually create the Bitmap with matrix derived from resize difference
                 */
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                Log.d(TAG, "Bitmap looks good, no rotation or resizing necessary")
            }

            /*
             * Compress it down into bitmapFile
             */
            if(overwriteFile) {
                val fos = FileOutputStream(bitmapFile)
                bitmap.compress(compressFormat, quality, fos)
                fos.close()
            }

            return bitmap
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to turn an
            // oversized decode into a null result.
            Log.e(TAG, "OutOfMemoryError caught while attempting to optimize bitmap from file")
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }

        return null
    }

    /**
     * Both callbacks run on the worker thread started by saveBitmapFileFromUrl, not on the
     * caller's thread.
     */
    interface OnCompletedListener {
        fun onCompleted(file: File)
        fun onError(e: IOException)
    }

    /**
     * Returns at once; results arrive only through listener, which may be null. Opening or reading
     * failures go to onError directly. Write failures, and an undecodable response whose null
     * image fails at compress, are wrapped in IOException unless they already are one.
     */
    fun saveBitmapFileFromUrl(url: String, file: File, listener: OnCompletedListener?) {
        val thread = Thread {
            try {
                val url = URL(url)
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection

                // use closes the response stream after decoding, even when decoding throws.
                val image = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                try {
                    val fos = FileOutputStream(file)
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    listener?.onCompleted(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onError(e as? IOException ?: IOException(e))
                }

                Log.i(TAG, "saveBitmapFileFromUrl: ")
            } catch (e: IOException) {
                e.printStackTrace()
                listener?.onError(e)
            }
        }
        thread.start()
    }

    /**
     * Returns the frame the retriever picks, or null if it yields none. Any exception is rethrown
     * as a plain Throwable carrying the original message, so a catch of Exception will not see it.
     * The retriever is released on both paths.
     */
    fun retrieveBitmapFromVideo(videoPath: String): Bitmap? {
        // Initialize
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null

        try {
            // Create MediaMetadataRetriever object
            mediaMetadataRetriever = MediaMetadataRetriever()

            // If the Android version is higher than or equal to 14
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Set data source
                mediaMetadataRetriever.setDataSource(videoPath, HashMap())
            } else {
                // Set data source
                mediaMetadataRetriever.setDataSource(videoPath)
            }

            // Get a representative frame of the video
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
            // If the application fails to get the bitmap
            e.printStackTrace()
            throw Throwable("Exception in retrieveBitmapFromVideo(String videoPath)" + e.message)
        } finally {
            //release
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Writes bitmap to a fresh temp file and returns it. The name is the UUID lowercased without
     * dashes, then a generated unique part, then the format's extension. If compress returns
     * false, the stream is closed first and then an exception is thrown, leaving the partial file
     * in place.
     */
    fun getFileFromBitmap(
            context: Context,
            bitmap: Bitmap,
            uuidString: String,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
            quality: Int = 90): File {

        /*
         * Temp file prefix from the UUID without dashes
         */
        val prefix = String.format("%1s", uuidString.replace("-", "").lowercase(Locale.getDefault()))

        /*
         * Saving File
         */
        val cacheDir = context.externalCacheDir
        // Formats without a branch, such as the separate lossy and lossless WEBP values, get no
        // extension.
        val extension = when (compressFormat) {
            Bitmap.CompressFormat.JPEG -> ".jpg"
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.WEBP -> ".webp"
            else -> ""
        }

        // A null externalCacheDir makes createTempFile fall back to the system temp directory. A
        // prefix under three characters makes it throw IllegalArgumentException.
        val file = File.createTempFile(prefix, extension, cacheDir)

        val fos = FileOutputStream(file)
        val compressionSuccess = bitmap.compress(compressFormat, quality, fos)
        fos.close()
        if (!compressionSuccess) throw Exception("Unable to compress image to ${compressFormat.name}")
        return file
    }
}
