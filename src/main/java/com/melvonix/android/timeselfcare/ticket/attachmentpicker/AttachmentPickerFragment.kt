/*
 * Lets the user attach images, either by taking a photo with the camera or by picking JPEG or PNG
 * documents, and passes the results to an AttachmentPickerListListener. Selecting or reselecting a
 * tab starts the camera or the document picker. The camera path asks for permission first and,
 * once it is granted, continues from onRequestPermissionsResult. Both flows end in
 * onActivityResult: the camera file is resized in place and handed over as a File, while picked
 * URIs are copied into app-private storage and handed over as a list of Photo. The listener must
 * be supplied through newInstance, and cameraOutputFile carries the capture target from
 * startCameraIntent to the result callback.
 */
package com.melvonix.android.timeselfcare.ticket.attachmentpicker

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAttachmentPickerBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.BitmapUtils
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.framework.util.MediaUtils
import com.melvonix.android.timeselfcare.framework.util.PermissionsUtils
import com.melvonix.android.timeselfcare.popFragmentStack
import com.google.android.material.tabs.TabLayout

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AttachmentPickerFragment : FragmentDialog() {

    private lateinit var binding: FragmentAttachmentPickerBinding
    private lateinit var listener: AttachmentPickerListListener
    /**
     * Set by startCameraIntent just before the camera is launched and read back when the capture
     * result arrives. It is not written to savedInstanceState, so a recreated fragment finds it
     * null and drops the result without calling the listener.
     */
    private var cameraOutputFile: File? = null

    companion object {
        private const val TAG = "AttachmentPickerFragment"
        private const val IMAGE_APP_DIR = "AppImage"

        /**
         * The listener is kept in an instance field rather than in the arguments Bundle, so only
         * this object has it. An instance the system recreates has it uninitialized, which
         * onViewCreated detects.
         */
        fun newInstance(listener: AttachmentPickerListListener) = AttachmentPickerFragment().apply {
            arguments = Bundle()
            this.listener = listener
        }
    }

    /**
     * The tab listeners compare TabLayout positions against these values, so the tabs in
     * pickerTabLayout must be ordered camera first, gallery second.
     */
    enum class AttachmentTab(val position: Int) {
        CAMERA(0),
        GALLERY(1)
    }

    /**
     * For picker results, url holds the absolute path of the local copy made by writeFileContent,
     * not the content URI, and isSelected is set to true.
     */
    open class Photo(val url: String, var isSelected: Boolean = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLog.d(TAG, "onCreate: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttachmentPickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This guard catches a fragment created without newInstance or restored by the system; it
        // closes instead of crashing later when a result is delivered.
        if (!this::listener.isInitialized) {
            AppLog.w(TAG, "onViewCreated: listener not initialize -> popFragmentStack")
            popFragmentStack()
            return
        }

        setupListeners()
    }

    private fun setupListeners() {
        val activity = this.activity ?: return
        // onTabSelected fires only when the selection changes, so onTabReselected repeats the same
        // actions; tapping the current tab again reopens the camera or the picker.
        binding.pickerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    AttachmentTab.CAMERA.position -> {
                        // Without the permission, the camera is not started here;
                        // onRequestPermissionsResult starts it when the request comes back as
                        // ALLOW.
                        if (PermissionsUtils.isPermissionGranted(
                                activity,
                                PermissionsUtils.Permission.CAMERA
                            ))
                        {
                            startCameraIntent()
                        }
                        else
                        {
                            PermissionsUtils.requestPermission(
                                activity,
                                PermissionsUtils.Permission.CAMERA
                            )
                        }
                    }
                    AttachmentTab.GALLERY.position -> {
                        performFileSearch("SearchImage01")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Here tab is nullable, and a null position matches neither branch, so nothing
                // happens.
                when (tab?.position) {
                    AttachmentTab.CAMERA.position -> {
                        if (PermissionsUtils.isPermissionGranted(activity, PermissionsUtils.Permission.CAMERA))
                        {
                            startCameraIntent()
                        }
                        else
                        {
                            PermissionsUtils.requestPermission(
                                activity,
                                PermissionsUtils.Permission.CAMERA
                            )
                        }
                    }
                    AttachmentTab.GALLERY.position -> {
                        performFileSearch("SearchImage01")
                    }
                }
            }
        })
    }

    internal fun startCameraIntent() {
        val context = context ?: return

        // The target file is remembered in the field before launch because onActivityResult reads
        // the photo from this file, not from the result Intent.
        val photoFile = IntentUtils.createCameraOutputFile(context, Bitmap.CompressFormat.JPEG)
        cameraOutputFile = photoFile

        val cameraIntent = IntentUtils.getCameraIntent(context, photoFile)
        startActivityForResult(cameraIntent, MediaUtils.REQUEST_CAMERA_CAPTURE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MediaUtils.REQUEST_CAMERA_CAPTURE -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // A null here means no capture was recorded in this instance, so the result is
                    // ignored.
                    val cameraOutputFile = cameraOutputFile ?: return
                    try {
                        // Only a null return is checked. The listener receives cameraOutputFile
                        // itself, which is the file passed with overwriteFile = true. Only
                        // MediaException is caught, so any other exception thrown here propagates.
                        val resizedPhotoFile = BitmapUtils.optimizedFromFile(
                            bitmapFile = cameraOutputFile,
                            maxImageDimension = 1920,
                            overwriteFile = true,
                            shouldFixRotation = true
                        )

                        if (resizedPhotoFile == null) {
                            showErrorDialog(Exception("Failed to get picture from camera."))
                            return
                        }

                        listener.onPhotoCaptured(cameraOutputFile)
                        // The field is cleared only after a successful hand-off. After an error it
                        // keeps its value until the next startCameraIntent replaces it.
                        this.cameraOutputFile = null
                    } catch (error: MediaUtils.MediaException) {
                        showErrorDialog(error)
                    }
                }
            }

            MediaUtils.REQUEST_GALLERY_PICK -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    var selectedURI: Uri?
                    val listPhoto: ArrayList<Photo> = ArrayList()
                    // Get the URI of the selected file
                    if (data == null) {
                        AppLog.d(TAG, "onActivityResult ResultData null")
                        return
                    }

                    // A single pick arrives in data.data and a multiple pick in clipData. Because
                    // data.data is checked first, only the single URI is used when both are
                    // present. For example, choosing three images gives a clipData with itemCount
                    // 3, and the loop below copies each of them.
                    if (data.data != null) {
                        AppLog.d(TAG, "single image")

                        val imageUri: String? = data.dataString
                        if (imageUri != null) {
                            selectedURI = Uri.parse(imageUri)
                            var filePath = writeFileContent(selectedURI)
                            if (filePath != null) {
                                val selectImage = Photo(filePath, true)
                                listPhoto.add(selectImage)
                            }
                        }

                        // The listener is called even when the copy failed, in which case it
                        // receives an empty list.
                        listener.onPhotoSelected(listPhoto)
                    } else if (data.clipData != null) {
                        val numberOfImages: Int = data.clipData!!.itemCount
                        // Write each selected image to a local file

                        for (index in 0 until numberOfImages) {
                            selectedURI = data.clipData!!.getItemAt(index).uri
                            var filePath = writeFileContent(selectedURI)
                            if (filePath != null) {
                                val selectImage = Photo(filePath, true)
                                listPhoto.add(selectImage)
                            }
                        }

                        listener.onPhotoSelected(listPhoto)

                        AppLog.d(TAG, "multiple image")
                    } else {
                        // When neither data nor clipData is set, nothing is reported to the
                        // listener.
                        AppLog.d(TAG, "File uri not found {}")
                    }
                } else {
                    AppLog.d(TAG, "User cancelled file browsing {}")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity ?: return
        // Both permission checks run for every result, each matched against one permission. ALLOW
        // for the camera starts the capture, NEVER_ASK_AGAIN shows the permission-denied dialog,
        // and any other status is ignored.
        when (PermissionsUtils.isRequestGranted(
            requestCode,
            permissions,
            grantResults,
            activity,
            PermissionsUtils.Permission.CAMERA
        ))
        {
            PermissionsUtils.PermissionStatus.ALLOW -> {
                startCameraIntent()
            }
            PermissionsUtils.PermissionStatus.NEVER_ASK_AGAIN -> {
                NewCommonDialog.showDialogForNeverAskAgain(
                    activity,
                    R.string.common_title_permission_denied,
                    R.string.common_message_camera_permission
                )
            }
            else -> {}
        }

        // An ALLOW for storage opens the picker directly, with a different chooser title than the
        // tab path uses.
        when (PermissionsUtils.isRequestGranted(
            requestCode,
            permissions,
            grantResults,
            activity,
            PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
        ))
        {
            PermissionsUtils.PermissionStatus.ALLOW -> {
                // Permission allowed, pick image from gallery.
                performFileSearch("SearchImage")
            }
            else -> {}
        }
    }

    internal  fun performFileSearch(messageTitle: String) {
        // CATEGORY_OPENABLE limits the results to documents that can be opened as a stream, which
        // writeFileContent relies on. The persistable flag asks for a read grant that can outlive
        // this activity.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION

        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val mimeType = arrayOf("image/jpeg", "image/png")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType)

        // When no app handles the intent, the failure is only logged and no picker appears.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivityForResult(
                    Intent.createChooser(intent,  messageTitle),
                    MediaUtils.REQUEST_GALLERY_PICK
                )
        } else {
            AppLog.d(TAG, "Unable to resolve Intent.ACTION_OPEN_DOCUMENT {}")
        }
    }

    /**
     * Copies the content behind uri into filesDir/AppImage/<display name> and returns the absolute
     * path. It returns null when the stream cannot be opened or the display name is unknown. If
     * the directory cannot be created, filePath was never set, so the result is also null. Picks
     * with the same display name write to the same path; for example, two images both named
     * photo.jpg leave only the later copy.
     */
    private fun writeFileContent(uri: Uri): String? {
        var filePath: String? = null

        val contentResolver = context?.contentResolver
        val instream: InputStream? = contentResolver?.openInputStream(uri)
        if (instream != null) instream.use {

                var appPrivateDir: File? = null
                appPrivateDir = File(context?.filesDir, IMAGE_APP_DIR)

                if (appPrivateDir.exists() || appPrivateDir.mkdirs()) {
                    // Returning here exits through use, which closes the input stream.
                    val displayName = getFileDisplayName(uri) ?: return null
                    // Keep only the last path segment so the file stays inside the image directory
                    filePath = appPrivateDir.absolutePath + "/" + File(displayName).name
                    FileOutputStream(filePath).use { newFile ->

                    // Create a buffer with the desired size.
                    val buffer = ByteArray(1024)
                    var read = 0

                    // Read data from the input stream into the buffer and
                    // write data from the buffer to the output stream.
                    while (instream.read(buffer).also { read = it } > 0) {
                        newFile.write(buffer, 0, read)
                    }

                    newFile.flush()
                    newFile.close()
                    }
                } else {
                    instream.close()
                }
        }

        return filePath
    }

    /**
     * Queries the provider for the URI's row and reads DISPLAY_NAME from the first row. It yields
     * null for a null uri, a missing context, a null cursor or a cursor with no rows. The cursor
     * is closed by use in every case.
     */
    private fun getFileDisplayName(uri: Uri?): String? {
        if (uri == null) return null
        val contentResolver = context?.contentResolver
        val queryString = contentResolver?.query(uri, null, null, null, null, null)

        return queryString?.use { cursor ->

            if (cursor.moveToFirst()) {
                val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                AppLog.i(TAG, "Display Name {}$displayName")
                return@use displayName
            }

            return@use null
        }
    }
}
