/*
 * Shows device images in a four-column grid and lets the user pick them, or switch to a camera tab
 * to take a new photo. newInstance is the only place the GalleryListListener is set. Grid
 * selections go from GalleryRecyclerViewAdapter straight to that listener, and camera captures
 * arrive through onActivityResult. Storage and camera access are checked through PermissionsUtils
 * first. When access is missing, a request is made, and its answer comes back in
 * onRequestPermissionsResult, which then loads the images or opens the camera. After every camera
 * result the gallery tab is selected again.
 */
package com.melvonix.android.timeselfcare.ticket.gallerypicker

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.getGalleryImages
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentGalleryPickerBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.BitmapUtils
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.framework.util.MediaUtils
import com.melvonix.android.timeselfcare.framework.util.PermissionsUtils
import com.melvonix.android.timeselfcare.popFragmentStack
import com.google.android.material.tabs.TabLayout

import java.io.File

class GalleryPickerFragment : FragmentDialog() {
    /**
     * Each position is compared against TabLayout.Tab.position, so it must match that tab's index
     * in pickerTabLayout.
     */
    enum class GalleryTab(val position: Int) {
        CAMERA(0), GALLERY(1)
    }

    /**
     * It is open, so other types may extend it, and it is not a data class and defines no equals,
     * so two instances with the same url are not equal.
     */
    open class Photo(val url: String, var isSelected: Boolean = false)

    /**
     * Set only by newInstance and not saved in arguments, so it is lost when the system recreates
     * the fragment; onViewCreated checks for that.
     */
    private lateinit var listener: GalleryListListener
    private lateinit var binding: FragmentGalleryPickerBinding
    /**
     * Created in setupLayouts; toggleSelectedImageView and the storage-permission result both use
     * it, so they must not run before the view is set up.
     */
    private lateinit var galleryAdapter: GalleryRecyclerViewAdapter

    // Intent
    private var cameraOutputFile: File? = null
    /**
     * Read from arguments in onCreate, defaulting to true when there are no arguments or no key,
     * and handed to the grid adapter.
     */
    private var isMultiSelectEnabled: Boolean = true

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate: ")

        // load default argument
        isMultiSelectEnabled =
            arguments?.getBoolean(ARG_MULTI_SELECT_ENABLED, true) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle if the listener is being recreate
        if (!::listener.isInitialized) {
            AppLog.w(TAG, "onViewCreated: listener not initialize -> popFragmentStack")
            // popFragmentStack closes this picker, and the early return skips setupLayouts, which
            // would otherwise read the uninitialized listener.
            popFragmentStack()
            return
        }

        // setupLayouts must run first because it creates galleryAdapter, which later callbacks
        // use.
        setupLayouts()
        setupListeners()
    }

    /**
     * Setup Layouts
     */

    private fun setupLayouts() {
        // Returns silently when detached, leaving the grid without an adapter.
        val activity = activity ?: return

        // Layouts Manager
        val columnCount = 4
        // Four columns, scrolling vertically, not reversed.
        val layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)

        // Adapter
        if (!::listener.isInitialized) {
            AppLog.w(TAG, "setupLayouts: crash here: uninitialized property <- reproducible with don't keep acitivities (developer mode)")
        }
        // The adapter gets the caller's listener itself, not this fragment.
        galleryAdapter = GalleryRecyclerViewAdapter(isMultiSelectEnabled, listener)

        binding.galleryRecyclerView.layoutManager = layoutManager
        binding.galleryRecyclerView.adapter = galleryAdapter

        // Request permission
        val activityListener = activity as View.OnCreateContextMenuListener
        // Activity implements View.OnCreateContextMenuListener, so the cast holds for any host
        // activity. Images load at once if storage access is already granted; otherwise the load
        // waits for onRequestPermissionsResult.
        if (PermissionsUtils.isPermissionGranted(
                activityListener,
                PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            val images = requireActivity().getGalleryImages()
            galleryAdapter.updateDataSet(images)
        } else {
            PermissionsUtils.requestPermission(
                activityListener,
                PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Setup Listeners
     */

    private fun setupListeners() {
        val activity = activity ?: return
        // The gallery tab is selected before the listener is attached, so this initial selection
        // does not open the camera.
        binding.pickerTabLayout.getTabAt(GalleryTab.GALLERY.position)?.select()
        binding.pickerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Fires only when the selected tab changes; onActivityResult moves back to the gallery
            // tab so that a later tap on the camera tab fires this again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Camera Tab Selected
                if (tab.position == GalleryTab.CAMERA.position) {
                    val activityListener = activity as View.OnCreateContextMenuListener
                    // With permission the camera starts at once; otherwise the request's answer
                    // reaches onRequestPermissionsResult, which starts the camera on ALLOW.
                    if (PermissionsUtils.isPermissionGranted(
                            activityListener,
                            PermissionsUtils.Permission.CAMERA
                        )
                    ) {
                        startCameraIntent()
                    } else {
                        // Request permission
                        PermissionsUtils.requestPermission(
                            activityListener,
                            PermissionsUtils.Permission.CAMERA
                        )
                    }
                }
            }
        })
    }

    /**
     * Passes the photo to the adapter's toggle; galleryAdapter must already exist, so call this
     * only after onViewCreated has finished setup.
     */
    fun toggleSelectedImageView(photo: Photo) {
        galleryAdapter.toggleSelectedMode(photo)
    }

    /**
     * Start Camera Intent
     */

    internal fun startCameraIntent() {
        // Does nothing when the fragment is detached.
        val context = context ?: return
        // onActivityResult reads the image back through this field, so it must stay set until the
        // result arrives.
        cameraOutputFile = IntentUtils.createCameraOutputFile(context, Bitmap.CompressFormat.JPEG)
        val cameraIntent =
            IntentUtils.getCameraIntent(context, cameraOutputFile)
        // The result returns to onActivityResult under REQUEST_CAMERA_CAPTURE.
        startActivityForResult(cameraIntent, MediaUtils.REQUEST_CAMERA_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MediaUtils.REQUEST_CAMERA_CAPTURE -> {
                // A cancelled or failed capture skips processing but still returns to the gallery
                // tab below.
                if (resultCode == Activity.RESULT_OK) {
                    // Process file
                    cameraOutputFile?.let {
                        try {
                            // The named flags ask BitmapUtils to fix rotation and to overwrite the
                            // file; only a null result or a MediaException stops the handoff to
                            // the listener.
                            val previewBitmap = BitmapUtils.optimizedFromFile(
                                it,
                                1920,
                                shouldFixRotation = true,
                                overwriteFile = true
                            )
                            if (previewBitmap == null) {
                                showErrorDialog(Exception("Failed to get picture from camera."))
                                // This return leaves only the let, so cameraOutputFile keeps the
                                // file and the gallery tab is still reselected.
                                return@let
                            }
                            // The listener gets the file, not the bitmap. Clearing the field
                            // afterwards keeps a later result from delivering the same file again.
                            listener.onPhotoCaptured(it)
                            cameraOutputFile = null
                        } catch (e: MediaUtils.MediaException) {
                            // The error is shown to the user, and cameraOutputFile keeps the file
                            // in this case.
                            showErrorDialog(e)
                        }
                    }
                }

                // Return to the gallery tab
                binding.pickerTabLayout.getTabAt(GalleryTab.GALLERY.position)?.select()
            }
        }
    }

    /**
     * Runtime Permission
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionsUtils needs the activity, so nothing is handled while detached.
        val activity = activity ?: return
        val activityListener = activity as View.OnCreateContextMenuListener

        //  Camera
        val requestCamera = PermissionsUtils.isRequestGranted(
            requestCode,
            permissions,
            grantResults,
            activityListener,
            PermissionsUtils.Permission.CAMERA
        )

        // Both checks run for every permission result, and PermissionsUtils.isRequestGranted
        // decides which one the request concerns. ALLOW opens the camera straight away,
        // NEVER_ASK_AGAIN shows a dialog explaining the camera permission, and any other status
        // does nothing.
        when (requestCamera) {
            PermissionsUtils.PermissionStatus.ALLOW -> {
                // Accept
                startCameraIntent()
            }
            PermissionsUtils.PermissionStatus.NEVER_ASK_AGAIN -> {
                NewCommonDialog.showDialogForNeverAskAgain(
                    activity,
                    R.string.common_title_permission_denied,
                    R.string.common_message_camera_permission
                )
            }
            else -> {
            }
        }

        // Storage
        val requestStorage = PermissionsUtils.isRequestGranted(
            requestCode,
            permissions,
            grantResults,
            activityListener,
            PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
        )
        // On ALLOW the grid loads the device images, as setupLayouts does when access was already
        // granted; any other status leaves the grid as it is.
        when (requestStorage) {
            PermissionsUtils.PermissionStatus.ALLOW -> {
                // Accept
                val images = requireActivity().getGalleryImages()
                galleryAdapter.updateDataSet(images)
            }
            else -> {
            }
        }
    }

    companion object {
        private val TAG = "GalleryPickerFragment"

        /**
         * Bundle key for the multi-select flag; arguments survive recreation, unlike the listener.
         */
        private const val ARG_MULTI_SELECT_ENABLED = "GalleryPickerFragment.isMultiSelectEnabled"
        /**
         * This is the only way to set the listener. Build the fragment here rather than through
         * the constructor, or onViewCreated closes it.
         */
        fun newInstance(
            isMultiSelectEnabled: Boolean,
            listener: GalleryListListener
        ): GalleryPickerFragment {
            val fragment =
                GalleryPickerFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_MULTI_SELECT_ENABLED, isMultiSelectEnabled)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
