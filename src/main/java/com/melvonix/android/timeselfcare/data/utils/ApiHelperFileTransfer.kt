/*
 * Uploads a local file as a single multipart form part to the given URL. It returns the response
 * body as a string, or null when any Exception occurs. Each call builds its own request on
 * okHttpClient and closes the response before returning.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun ApiHelper.fileTransferJob(
    dstFilename: String,
    file: File,
    url : String
): String? {
    try {
        AppLog.e(TAG, "fileTransfer : test 4")
        // The part is always labelled image/jpeg, whatever the file actually holds.
        val mediaType = "image/jpeg".toMediaType()
        val reqBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file[0]", dstFilename, file.asRequestBody(mediaType))
            .build()

        val request = Request.Builder()
            .url(url)
            .post(reqBody)
            .build()

        AppLog.d(TAG, "fileTransfer : request url=$request")

        // execute runs the call synchronously through FirebasePerfOkHttpClient so the request is
        // timed, and it blocks the calling thread until the reply arrives.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        // The HTTP status code is never checked, so an error reply still returns its body text. A
        // missing body gives null.
        val result = response.body?.run {
            string()
        }
        response.close()

        return result
    } catch (ex: Exception) {
        AppLog.e(
            TAG, "fileTransfer : " +
                    "Exception - ${ex.message}"
        )
        return null
    }
}
