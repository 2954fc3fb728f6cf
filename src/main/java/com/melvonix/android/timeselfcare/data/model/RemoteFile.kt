/*
 * Refers to a file by UUID, URL and MIME type, built from an id string, a server JSON object or a
 * local File. mimeType stays image/jpg unless the source provides one.
 */
package com.melvonix.android.timeselfcare.data.model

import android.webkit.MimeTypeMap

import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import com.melvonix.android.timeselfcare.framework.extensions.optNullableUUID

import java.io.File
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

class RemoteFile(val uuid: UUID) {
    lateinit var url: String
    var mimeType: String = "image/jpg"
    var file: File? = null

    /**
     * Leaves url unset, so reading it throws until it is assigned.
     */
    constructor(uuidString: String) : this(UUID.fromString(uuidString))
    constructor(jsonObject: JSONObject) : this(jsonObject.optNullableUUID("uuid") ?: UUID.randomUUID()) {
        url = jsonObject.getString("url")
        mimeType = jsonObject.optNullableString("type") ?: mimeType
    }

    constructor(file: File) : this(UUID.randomUUID()) {
        this.url = file.toURI().toURL().toString()
        this.file = file
        // For example, photo.PNG gives "png" and then image/png, while an extension unknown to
        // MimeTypeMap keeps the default.
        this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.getDefault())) ?: mimeType
    }
}
