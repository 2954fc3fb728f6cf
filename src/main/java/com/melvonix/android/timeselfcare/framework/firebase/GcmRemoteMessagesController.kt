/*
 * Keeps an in-memory list of received remote messages and mirrors it to a private JSON file in app
 * storage. Application startup loads the file into the list. Receiving a message, marking one
 * message read or marking all of them read each change the list and then rewrite the whole file.
 * If the list is empty when a message arrives, the file is reloaded first so the new message joins
 * the stored history. Callers get the live list itself, not a copy, so their changes affect what
 * is saved next.
 */
package com.melvonix.android.timeselfcare.framework.firebase

import android.app.Application
import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GcmRemoteMessagesController {

    private const val FILENAME = "gcm_notifications.json"
    private val threadPool: ExecutorService = Executors.newCachedThreadPool()
    private val messages = ArrayList<GcmRemoteMessage>()

    fun onCreateApplication(application: Application) {
        loadRemoteMessages(application.applicationContext)
    }

    fun receiveMessage(context: Context, message: GcmRemoteMessage) {
        // An empty list may mean the file was never loaded in this process; without loading first,
        // the save would replace the stored file with just this one message.
        if (messages.isEmpty()) {
            loadRemoteMessages(context) {
                messages.add(message)
                save(context)
            }
        } else {
            messages.add(message)
            save(context)
        }
    }

    fun allMessages(): ArrayList<GcmRemoteMessage> {
        return messages
    }

    fun markAsRead(context: Context, message: GcmRemoteMessage) {
        val foundIndex = messages.indexOfFirst { it.uuid == message.uuid }
        // indexOfFirst gives -1 when no uuid matches, so getOrNull yields null and nothing is
        // marked, but the file is still rewritten.
        messages.getOrNull(foundIndex)?.readAt = Date()
        save(context)
    }

    fun markAllMessagesRead(context: Context) {
        messages.forEach { it.readAt = Date() }
        save(context)
    }

    /**
     * Writes the full list each time, not just the change, and MODE_PRIVATE replaces whatever the
     * file held before.
     */
    fun save(context: Context) {
        val applicationContext = context.applicationContext
        //Persist all messages in memory to a JSON file so we can access it whenever we need
        val jsonObjects = messages.map { it.toJson() }
        val jsonArray = JSONArray()
        jsonObjects.forEach { jsonArray.put(it) }
        try {
            applicationContext.openFileOutput(FILENAME, Context.MODE_PRIVATE).use { outputStream ->

                outputStream.flush()
                outputStream.write(jsonArray.toString().toByteArray(Charsets.UTF_8))
                outputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The completion runs in finally, so it fires even when the file is missing, unreadable or
     * malformed, with the list left as it was before the call.
     */
    private fun loadRemoteMessages(context: Context, completion: (() -> Unit)? = null) {
        try {
            val bytes = BufferedInputStream(context.openFileInput(FILENAME)).use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                buffer
            }

            val str = String(bytes, Charsets.UTF_8)
            val jsonArray = JSONArray(str)

            // Cleared only after the whole file has parsed as a JSON array, so a missing file or
            // one that is not a valid array leaves the current list untouched.
            messages.clear()

            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(index)
                messages.add(GcmRemoteMessage(jsonObject))
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            completion?.invoke()
        }
    }
}
