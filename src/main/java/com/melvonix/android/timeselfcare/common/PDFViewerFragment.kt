/*
 * Displays a bill PDF fetched by URL inside a dialog fragment and offers Pay Now, Download and
 * Share actions. newInstance packs the URL, optional invoice status and auto-debit flag into the
 * arguments. onCreate reads them back, and then onViewCreated starts the fetch through the shared
 * REST client. When the fetch completes, the file is copied into the cache for sharing, the
 * options menu is turned on, and the PDF view renders the fetched file while a listening activity
 * is told about load or error. Download asks the system DownloadManager to fetch the original URL
 * again, after any storage permission prompt.
 */
package com.melvonix.android.timeselfcare.common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills.Bill.InvoiceStatus
import com.melvonix.android.timeselfcare.databinding.FragmentPdfViewerBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.framework.util.PermissionsUtils
import com.melvonix.android.timeselfcare.payment.PaymentActivity
import java.io.File

class PDFViewerFragment : FragmentDialog() {
    companion object {
        val TAG = "PDFViewerFragment"
        const val ARG_PDF_URL = "PDFViewer.url"
        const val ARG_BILL_STATUS = "PDFViewer.billStatus"
        const val ARG_IS_AUTO_DEBIT = "PDFViewer.isAutoDebit"
        const val MENU_ITEM_DOWNLOAD = 1
        const val MENU_ITEM_SHARE = 2

        /**
         * billStatus defaults to null, and a null status hides the Pay Now button because only an
         * unpaid status shows it.
         */
        fun newInstance(
            pdfUrl: String,
            billStatus: InvoiceStatus? = null,
            isAutoDebit: Boolean
        ): PDFViewerFragment {
            return PDFViewerFragment().apply {
                arguments = Bundle().apply {
                    // The URL is stored as a Serializable, so onCreate reads it back with
                    // getSerializable and a cast rather than getString.
                    putSerializable(ARG_PDF_URL, pdfUrl)
                    putSerializable(ARG_BILL_STATUS, billStatus)
                    putBoolean(ARG_IS_AUTO_DEBIT, isAutoDebit)
                }
            }
        }
    }

    private var pdfUrl: String? = null
    private var billStatus: InvoiceStatus? = null
    /**
     * Stays null until a fetch completes and the copy succeeds, so Share does nothing before then.
     */
    private var shareableFile: File? = null
    private var isAutoDebit: Boolean = false
    /**
     * Set only when the host activity implements PDFListener; otherwise the load and error
     * callbacks are skipped.
     */
    private var listener: PDFListener? = null

    private lateinit var binding: FragmentPdfViewerBinding

    /**
     * Both callbacks have empty default bodies, so a host activity overrides only the ones it
     * needs.
     */
    interface PDFListener {
        fun onPdfLoad() {}

        fun onError() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfUrl = arguments?.getSerializable(ARG_PDF_URL) as String
        billStatus = arguments?.getSerializable(ARG_BILL_STATUS) as InvoiceStatus?
        isAutoDebit = arguments?.getBoolean(ARG_IS_AUTO_DEBIT) ?: false
        // A safe cast, so a host that does not implement PDFListener simply leaves the listener
        // null.
        listener = activity as? PDFListener
        AppLog.d(TAG, "onCreate: isAutoDebIt = $isAutoDebit")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return // fragment is not attached, so exit

        // Loading state: the PDF stays hidden and the spinner shows until the onLoad callback
        // swaps them.
        binding.pdfView.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE

        // Pay Now is kept only for an unpaid bill that is not on auto-debit. For example, unpaid
        // with isAutoDebit true, or any null status, hides the button.
        if (!isAutoDebit && billStatus == InvoiceStatus.unpaid) {
            binding.btnPayNow.setOnClickListener {
                AppLog.d(TAG, "onViewCreated clicked on Pay Now")

                startActivity(PaymentActivity.newLaunchIntent(context))
            }
        } else {
            binding.btnPayNow.visibility = View.GONE
        }


        // A null URL falls through to the run block below, which stops the spinner and leaves the
        // PDF view hidden.
        pdfUrl?.let { pdf ->
            TimeSelfCareRestClient.shared(context).downloadFile(
                pdf,
                object : TimeSelfCareRestClient.DownloadListener {
                    // The file and error branches are independent, so if both are non-null, both
                    // run.
                    override fun onComplete(file: File?, error: Error?) {
                        file?.let { downloadedFile ->
                            try {
                                // The copy goes to cacheDir/invoices under a name like
                                // invoice_<millis>.pdf, with overwrite on. This copy is what
                                // sharePDF exposes, while the view renders the downloaded
                                // original.
                                val outputDir = File(context.cacheDir, "invoices")
                                outputDir.mkdirs()
                                val outputFile =
                                    File(outputDir, "invoice_${System.currentTimeMillis()}.pdf")
                                downloadedFile.copyTo(outputFile, true)
                                // Set before the menu is enabled, so Share has a file as soon as
                                // it appears.
                                shareableFile = outputFile

                                // set title
                                activity?.title = getString(R.string.title_invoices)

                                // prepare menu
                                setHasOptionsMenu(true)

                                binding.pdfView?.let {
                                    // Rendering happens only if the activity is neither destroyed
                                    // nor finishing and the fragment is visible; otherwise the
                                    // spinner keeps showing.
                                    activity?.takeIf { !it.isDestroyed && !it.isFinishing }
                                        ?.takeIf { isVisible }?.let {
                                            binding.pdfView
                                                .fromFile(downloadedFile)
                                                .onLoad {
                                                    listener?.onPdfLoad()

                                                    binding.pdfView.visibility = View.VISIBLE
                                                    binding.progressBar.visibility =
                                                        View.INVISIBLE
                                                }
                                                .onError {
                                                    listener?.onError()

                                                    // On a render error the spinner is left visible and
                                                    // the PDF hidden, the same state as while loading.
                                                    binding.pdfView.visibility = View.INVISIBLE
                                                    binding.progressBar.visibility = View.VISIBLE
                                                }
                                                .load()
                                        }
                                }
                            } catch (e: java.lang.Exception) {
                                // Failures while copying or rendering are only logged, so the
                                // screen stays in its loading state.
                                AppLog.e(
                                    TAG,
                                    "onComplete pdfView load exception : Exception-cause[${e.cause}] msg[${e.message}]"
                                )
                                AppLog.ex(TAG, e)
                            }
                        }
                        error?.let {
                            // isAdded is checked first so that requireActivity cannot throw on a
                            // detached fragment.
                            if (isAdded && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                                try {
                                    // Uses the error's own message when it has one, and the fixed
                                    // fallback text otherwise.
                                    NewCommonDialog.showSimpleDialog(
                                        activity,
                                        "Error",
                                        it.message
                                            ?: "Something unexpected has occurred. Please try again later."
                                    )
                                } catch (e: Exception) {
                                    AppLog.e(
                                        TAG,
                                        "onComplete showSimpleDialog Failed : Exception-cause[${e.cause}] msg[${e.message}]"
                                    )
                                }
                            }
                        }
                    }
                })
        } ?: kotlin.run {
            AppLog.e(TAG, "onViewCreated: PDF url is null -> unable to proceed")
            // Without a URL there is nothing to load, so the spinner is stopped instead of
            // spinning forever.
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted WRITE_EXTERNAL_STORAGE result continues to downloadPDF; every other
        // outcome is ignored.
        when (PermissionsUtils.isRequestGranted(
            requestCode,
            permissions,
            grantResults,
            this,
            PermissionsUtils.Permission.WRITE_EXTERNAL_STORAGE
        )) {
            PermissionsUtils.PermissionStatus.ALLOW -> downloadPDF()
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing first drops any items added by the host, so only Download and Share are shown.
        menu.clear()
        // SHOW_AS_ACTION_ALWAYS keeps both icons in the action bar instead of the overflow menu.
        menu.add(0, MENU_ITEM_DOWNLOAD, 0, R.string.menu_title_download)?.apply {
            setIcon(R.drawable.ic_download)
        }?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, MENU_ITEM_SHARE, 0, R.string.menu_title_share)?.apply {
            setIcon(R.drawable.ic_share)
        }?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            MENU_ITEM_DOWNLOAD -> {
                // On API 29 and above the check is for READ_EXTERNAL_STORAGE, and below that for
                // WRITE_EXTERNAL_STORAGE. When the permission is missing, a request is made and
                // true is returned, so downloading then depends on onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!PermissionsUtils.isPermissionGranted(
                            this,
                            PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        PermissionsUtils.requestPermission(
                            this,
                            PermissionsUtils.Permission.READ_EXTERNAL_STORAGE
                        )
                        return true
                    }
                } else {
                    if (!PermissionsUtils.isPermissionGranted(
                            this,
                            PermissionsUtils.Permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        PermissionsUtils.requestPermission(
                            this,
                            PermissionsUtils.Permission.WRITE_EXTERNAL_STORAGE
                        )
                        return true
                    }
                }

                // no permission request needed, go on for downloading
                downloadPDF()
                return true
            }

            MENU_ITEM_SHARE -> {
                sharePDF()
                return true
            }

            else -> {
                // Item ids other than the two added here are handed to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Builds a content URI through FileProvider with the authority appIdentifier plus
     * ".fileprovider"; for example, an identifier "com.example.app" gives
     * "com.example.app.fileprovider". It does nothing while shareableFile is null.
     */
    private fun sharePDF() {
        val context = context ?: return // fragment is not attached, so exit
        shareableFile?.let { pdfFile ->
            val fileUri = FileProvider.getUriForFile(
                context,
                Installation.current(context).appIdentifier + ".fileprovider",
                pdfFile
            )
            startActivity(IntentUtils.getFileUriSharingIntent(context, fileUri, null))
        }
    }

    /**
     * Queues a fresh download of the original URL rather than the cached copy. If there is no
     * context, or the service is not a DownloadManager, the manager stays null and enqueue is
     * skipped silently.
     */
    private fun downloadPDF() {
        val context = context
        var downloadManager: DownloadManager? = null
        if (context != null) {
            val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
            if (systemService is DownloadManager) {
                downloadManager = systemService
            }
        }
        pdfUrl?.let { url ->
            val downloadUri = Uri.parse(url)
            // The timestamp in the name keeps repeated downloads from landing on the same file in
            // Downloads.
            val fileName = "invoice_${System.currentTimeMillis()}.pdf"

            val request = DownloadManager.Request(downloadUri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setVisibleInDownloadsUi(true)

            downloadManager?.enqueue(request)
        }
    }
}
