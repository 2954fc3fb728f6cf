/*
 * Shows HTML in a WebView found inside a given layout, preferably by writing it to a temporary
 * file in the app cache and loading that file's URI. init must run first to find the WebView and
 * set its file-access settings. setText then replaces the previous cache file with a new one and
 * loads it. If any step throws, setText loads the HTML string directly instead. removeCacheFile
 * deletes the most recently recorded file.
 */
package com.melvonix.android.timeselfcare.customview

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.IdRes
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import java.io.File
import java.io.IOException

class WebContentTextViewHelper {

    companion object {
        private const val TAG = "WebContentTextViewHelper"
    }

    private var webView : WebView? = null
    private var cacheFile : File? = null

    /**
     * The casts throw if the root view is not a ViewGroup or the inner view is not a WebView.
     */
    fun init(view : ViewGroup, @IdRes webContextTextViewRoot : Int) {
        //using root id to get webView
        webView = view.findViewById<View>(webContextTextViewRoot)
            .let { it as ViewGroup }
            .findViewById<View>(R.id.web_view)
            .let { it as WebView }
        webView!!.settings?.apply {
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            allowFileAccess = true
        }
    }

    /** Writes the html into a cache file and loads it, falling back to loading the html directly **/
    fun setText(context: Context,htmlText : String , ticketId : String) {
        if (webView == null) {
            Log.e(TAG, "setText: code logic error , init not call yet")
            return
        }

        try {
            removeCacheFile()
            // Each call deletes the previous temp file before making a new one, so removeCacheFile
            // deletes just the latest one.
            createFileForTicketId(context, ticketId, htmlText).also { cacheFile = it }
                .let {
                    if (it != null) {
                        webView!!.loadUrl(it.toURI().toString())
                    }
                }
        } catch (e : Exception) {
            // Reached when creating, writing or loading the temp file throws; the HTML string goes
            // to loadData and cacheFile is not updated.
            webView!!.loadData(
                htmlText,
                "text/html;",
                "UTF-8"
            )
        }

    }

    @Throws(IOException::class)
    private fun createFileForTicketId(context: Context, ticketId : String, htmlText : String) : File {
        // createTempFile inserts a random part between prefix and suffix, so repeated calls with
        // ticketId "42" still give distinct names such as Ticket_42-<random>.html.
        return File.createTempFile(
            "Ticket_${ticketId}-",
            ".html",
            context.cacheDir
        ).also {
            it.writeText(htmlText)
        }
    }

    fun removeCacheFile() {
        try {
            // File.delete reports failure by returning false, which is ignored. cacheFile keeps
            // its value, so a later call just tries the same path again.
            cacheFile?.delete()
        } catch (e : Exception) {
            AppLog.e(TAG, "removeCacheFile: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

}
