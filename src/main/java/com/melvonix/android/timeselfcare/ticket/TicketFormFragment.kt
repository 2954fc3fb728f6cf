/*
 * A form for creating a support ticket, or editing one when a ticket id is passed in, with photo
 * attachments. Arguments set in newInstance are read in onCreate and initializeFields to choose
 * between the two modes and to prefill the fields. Typing and category picks re-run isFormValid to
 * switch the submit button on or off and to update inline errors. Photos from the picker listeners
 * go into both the attachments list and the adapter, and only the list is sent when a ticket is
 * created. saveChanges builds the Ticket and sends it to TicketDataController, whose callbacks end
 * in handleSaveTicketCompletion.
 */
package com.melvonix.android.timeselfcare.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.attachment.AttachmentsListListener
import com.melvonix.android.timeselfcare.attachment.AttachmentsRecyclerViewAdapter
import com.melvonix.android.timeselfcare.common.processIntoAttachment
import com.melvonix.android.timeselfcare.common.processSelectedIntoAttachments
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.databinding.FragmentTicketFormBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.convertDpToPixels
import com.melvonix.android.timeselfcare.framework.ui.GridSpacingItemDecoration
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.framework.widget.AspectRatioGridLayoutManager
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerFragment
import com.melvonix.android.timeselfcare.ticket.attachmentpicker.AttachmentPickerListListener
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryListListener
import com.melvonix.android.timeselfcare.ticket.gallerypicker.GalleryPickerFragment
import com.google.android.material.internal.ViewUtils
import com.google.android.material.textfield.TextInputLayout

import java.io.File

/**
 * Acts as the TextWatcher for the subject and description fields and as the listener for the
 * attachment grid and both photo pickers, so all of these callbacks land on this one instance.
 */
class TicketFormFragment
    : FragmentDialog(),
    TextWatcher,
    AttachmentsListListener,
    GalleryListListener,
    AttachmentPickerListListener {

    private lateinit var binding: FragmentTicketFormBinding

    private lateinit var attachmentsRecyclerViewAdapter: AttachmentsRecyclerViewAdapter
    private var fragmentListener: TicketFormFragmentListener? = null

    // Stays null in create mode. Its nullity decides both the save path in saveChanges and which
    // listener callback runs in handleSaveTicketCompletion.
    private var ticket: Ticket? = null

    // Filled by initializeFields. Each layout in it must hold non-blank text for the form to pass
    // validation.
    private val allFields = arrayListOf<TextInputLayout>()

    private var ticketCategory: String? = null
    private var ticketSubject: String? = null

    // Holds the attachments sent on create. Every add or remove must also be applied to the
    // adapter so that the grid and this list stay in step.
    private val attachments = arrayListOf<Attachment>()
    // Created in onViewCreated and added to the picker container the first time the picker opens.
    // Later openings reuse the same instance.
    private lateinit var attachmentFragment: AttachmentPickerFragment
    companion object Key {
        private const val TAG = "TicketFormFragment"
        private const val ATTACHMENT_COLUMN_COUNT = 3

        const val ARG_TICKET_ID = "ticket.id"
        const val ARG_TICKET_CATEGORY = "Ticket.category"
        const val ARG_TICKET_SUBJECT = "Ticket.subject"
        /**
         * Each argument is put in the bundle only when it is non-null, so the readers treat a
         * missing key as "not given". The listener is stored in a field, not in the bundle, so it
         * exists only on this instance.
         */
        fun newInstance(
            ticketId: String? = null ,
            fragmentListener: TicketFormFragmentListener? = null,
            ticketCategory: String? = null,
            ticketSubject: String? = null
        ): TicketFormFragment {
            val fragment = TicketFormFragment()
            val bundle = Bundle()
            if (ticketId != null) {
                bundle.putSerializable(ARG_TICKET_ID, ticketId)
            }
            if(ticketCategory != null) {
                bundle.putSerializable(ARG_TICKET_CATEGORY, ticketCategory)
            }
            if(ticketSubject != null) {
                bundle.putSerializable(ARG_TICKET_SUBJECT, ticketSubject)
            }
            fragment.arguments = bundle
            fragment.fragmentListener = fragmentListener
            return fragment
        }
    }

    interface TicketFormFragmentListener {
        fun onTicketFormCancelled() {}

        fun onTicketCreated(ticket: Ticket) {}

        fun onTicketUpdated(ticket: Ticket) {}
    }

    // Leaves ticket null, which means create mode, when no id argument was given or when the
    // controller finds no ticket for the id.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ticketId = arguments?.getSerializable(ARG_TICKET_ID) as? String ?: return
        TicketDataController.getTicketById(ticketId)?.also {
            ticket = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketFormBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAttachmentsRecyclerView(view)
        attachmentFragment = AttachmentPickerFragment.newInstance(this)

        binding.flCategoryEditBlocker.setOnClickListener {
            showCategoriesPopup()
        }

        binding.submitButton.setOnClickListener {
            saveChanges()
        }

        initializeFields()
    }

    // The picker is dismissed when the keyboard opens. This keeps the two panels from covering the
    // bottom of the form together.
    override fun onResume() {
        super.onResume()

        // Close the photo picker once the soft keyboard shows up
        softInputObserver.setOnSoftInputSizeChangeListener { _, _, estimatedKeyboardSize ->
            if(estimatedKeyboardSize.y > 0) {
                dismissPhotoPicker()
            }
        }

        (activity as? TicketActivity)?.changeTitle(getString(R.string.fragment_ticket_form_title_create_ticket))
    }

    // Hiding the keyboard here stops it from staying open after the form leaves the foreground.
    override fun onPause() {
        super.onPause()

        hideSoftInputKeyboard()
    }

    // Bails out before the adapter is assigned if the fragment has no context.
    private fun initializeAttachmentsRecyclerView(view: View) {
        val context = context ?: return

        val spacingPixels = context.convertDpToPixels(4)

        // The screen width minus four spacings is passed as the layout manager's maximum
        // dimension. For example, a 1080px screen with 12px spacing gives 1080 − 48 = 1032.
        val columnWidth = view.resources.displayMetrics.widthPixels - (spacingPixels * 4)
        val layoutManager = AspectRatioGridLayoutManager(
            context,
            ATTACHMENT_COLUMN_COUNT,
            aspectRatio = 1f,
            maximumDimension = columnWidth,
        )

        binding.attachmentsRecyclerView.layoutManager = layoutManager
        binding.attachmentsRecyclerView.addItemDecoration(GridSpacingItemDecoration(ATTACHMENT_COLUMN_COUNT, spacingPixels, true, true))
        // The adapter gets this fragment as its listener, so add, remove and click events on the
        // grid call back into the methods below.
        attachmentsRecyclerViewAdapter =
            AttachmentsRecyclerViewAdapter(true, this)

        binding.attachmentsRecyclerView.adapter = attachmentsRecyclerViewAdapter

    }

    private fun initializeFields() {
        // Cleared first so that running this again does not list the same layout twice.
        allFields.clear()
        allFields.addAll(listOf(
            binding.categoryTextInputLayout,
            binding.subjectTextInputLayout,
            binding.descriptionTextInputLayout
        ))

        // Edit mode prefills all three fields from the loaded ticket before the text watchers are
        // attached.
        ticket?.also {
            binding.categoryEditText.setText(it.category?.title)
            binding.subjectEditText.setText(it.subject)
            binding.descriptionEditText.setText(it.description)
        }

        binding.subjectEditText.addTextChangedListener(this)
        binding.descriptionEditText.addTextChangedListener(this)
        ticketCategory = arguments?.getSerializable(ARG_TICKET_CATEGORY) as? String
        ticketSubject = arguments?.getSerializable(ARG_TICKET_SUBJECT) as? String
        // Only when both category and subject arguments are given, these override any loaded
        // values. The category block is then hidden and the subject locked. The category is looked
        // up here by its value, while validation and saving match it by its title.
        if(ticketCategory != null && ticketSubject != null) {
            binding.categoryEditText.setText(Ticket.Category.ALL_KNOWN.firstOrNull { it.value == ticketCategory }?.title)
            binding.subjectEditText.setText(ticketSubject)
            binding.clCategory.visibility = View.GONE
            binding.subjectEditText.isFocusable=false
            binding.subjectEditText.isClickable=false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // The field is found by focus because one watcher serves both text fields and the Editable
    // does not say which field it belongs to.
    override fun afterTextChanged(s: Editable?) {
        // Clear error if user starting to type again
        val field = allFields.firstOrNull { it.editText?.isFocused == true }

        if(field?.editText?.text?.isNotBlank() == true) {
            field.error = null
            field.isErrorEnabled = false
        }

        // Only the focused field gets a message. Errors on other missing fields are cleared, so
        // the user is not flagged for fields they have not reached yet.
        binding.submitButton.isEnabled = isFormValid(true, showErrorsForFocusedOnly = true)
    }

    // Blank fields are collected first, then the category text is checked against the known
    // titles. A blank category adds two pairs. Both go to the category layout, and the
    // category-specific message is applied last, so it is the one that shows.
    private fun isFormValid(showErrors: Boolean = true, showErrorsForFocusedOnly: Boolean = false): Boolean {
        val missingFields = arrayListOf<Pair<TextInputLayout, String>>()

        var hasEmptyFieldErrors = false
        allFields.forEach { field ->
            if(field.editText?.text?.isBlank() == true) {
                missingFields.add(Pair(field, getString(R.string.error_message_field_required)))
                hasEmptyFieldErrors = true
            }
        }


        var isValid = !hasEmptyFieldErrors

        // The match is on the displayed title text, so typed text that matches no known title
        // fails this check.
        val isCategoryValid = Ticket.Category.ALL_KNOWN.firstOrNull { it.title == binding.categoryEditText.text.toString() } != null
        if(!isCategoryValid) {
            isValid = false

            missingFields.add(
                Pair(binding.categoryTextInputLayout, getString(R.string.fragment_ticket_form_error_ticket_category_required))
            )
        }

        // Show error
        if(showErrors) {
            // Fields that are not in missingFields are left as they are. Errors are only set or
            // cleared on the entries found above.
            missingFields.forEach { errorPair ->

                errorPair.first.error =
                    if(showErrorsForFocusedOnly) {
                        if (errorPair.first.editText?.isFocused == true) errorPair.second
                        else null
                    } else {
                        errorPair.second
                    }

                // The error row is turned off whenever the message was set to null. This removes
                // the space it would take below the field.
                errorPair.first.isErrorEnabled = errorPair.first.error != null
            }
        }

        return isValid
    }

    private fun showCategoriesPopup() {
        val categories = Ticket.Category.ALL_KNOWN

        val categoryList = categories.map { it.title }

        // The popup's positions follow the order of ALL_KNOWN, so position maps straight to
        // categories[position].
        UIUtils.getPlainListPopUpWindow(categoryList, requireContext(), binding.categoryEditText).also { listPopupWindow ->
            listPopupWindow.setOnItemClickListener { adapterView, view, position, id ->
                val category = categories[position]
                binding.categoryEditText.setText(category.title)
                // Validation runs before the category error is cleared, so this pick leaves the
                // category field without an error even when it is not focused.
                binding.submitButton.isEnabled = isFormValid(true, showErrorsForFocusedOnly = true)

                binding.categoryTextInputLayout.error = null
                binding.categoryTextInputLayout.isErrorEnabled = false
                listPopupWindow.dismiss()

            }
            listPopupWindow.show()
        }
    }
    // Returns early when the picker is already visible, so a second call does not redo the margins
    // or the scroll.
    private fun showPhotoPicker() {
        val context = context ?: return

        if(binding.pickerContainer.visibility == View.VISIBLE) return
        // Both sizes scale with screen height. For a 2000px screen, the button margin and picker
        // height are 100px, and the scroll view's bottom margin is 300px.
        val pickerMarginBottom = context.resources.displayMetrics.heightPixels * 0.05
        val scrollMarginBottom = context.resources.displayMetrics.heightPixels * 0.15

        // Set Margin bottom on buttons
        (binding.submitButton.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
            layoutParams.bottomMargin = pickerMarginBottom.toInt()
            binding.submitButton.layoutParams = layoutParams
        }

        // Set Picker container height
        (binding.pickerContainer.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
            layoutParams.height = pickerMarginBottom.toInt()
            binding.pickerContainer.layoutParams = layoutParams
        }

        // Set scrollable bottom margin to avoid overlapping issues
        (binding.contentScrollView.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
            layoutParams.bottomMargin = scrollMarginBottom.toInt()
            binding.contentScrollView.layoutParams = layoutParams
        }

        binding.pickerContainer.visibility = View.VISIBLE

        // Add Attachment Picker fragment, if it hasn't been added yet
        if(childFragmentManager.findFragmentById(binding.pickerContainer.id) == null) {
            childFragmentManager.beginTransaction().add(binding.pickerContainer.id, attachmentFragment).commit()
        }

        // Scrolls by the same 15% margin so the lower part of the form stays in view above the
        // picker.
        binding.contentScrollView.smoothScrollTo(0, scrollMarginBottom.toInt())
    }

    // Only hides the container and resets the margins to fixed dp values. The picker fragment
    // stays attached so it can be shown again.
    private fun dismissPhotoPicker() {
        val context = context ?: return

        if(binding.pickerContainer.visibility == View.GONE) return

        // Set Margin bottom on buttons
        (binding.submitButton.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
            layoutParams.bottomMargin = ViewUtils.dpToPx(context, 20).toInt()
            binding.submitButton.layoutParams = layoutParams
        }

        // Set scrollable bottom margin to avoid overlapping issues
        (binding.contentScrollView.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen._50ssp) + ViewUtils.dpToPx(context, 40).toInt()
            binding.contentScrollView.layoutParams = layoutParams
        }

        // Hide Photo Picker
        binding.pickerContainer.visibility = View.GONE
    }

    override fun onAttachmentClick(attachment: Attachment) {
    }

    override fun onAttachmentMoved(attachment: Attachment, fromPosition: Int, toPosition: Int) {
        super.onAttachmentMoved(attachment, fromPosition, toPosition)
    }

    override fun onAttachmentSelected(attachment: Attachment) {
        super.onAttachmentSelected(attachment)
    }

    override fun onAttachmentSwiped(attachment: Attachment) {
        super.onAttachmentSwiped(attachment)
    }

    // Camera photos are always tagged as JPEG and added without further processing, unlike gallery
    // picks.
    override fun onPhotoCaptured(photoFile: File) {
        val attachment = Attachment()
        attachment.file = photoFile
        attachment.mimeType = "image/jpeg"

        attachments.add(attachment)
        attachmentsRecyclerViewAdapter.addAttachment(attachment)
    }

    override fun onPhotoSelected(photo: GalleryPickerFragment.Photo) {
        val context = context ?: return
        // The photo is processed into an Attachment, with 1920 passed through. A null result is
        // ignored.
        val attachment = context.processIntoAttachment(photo, 1920)

        if(attachment != null) {
            attachments.add(attachment)
            attachmentsRecyclerViewAdapter.addAttachment(attachment)
        }
    }

    override fun onPhotoUnselected(photo: GalleryPickerFragment.Photo) {
        val context = context ?: return
        // The Attachment is rebuilt from the photo, so removal from the list works only when the
        // new object equals the one added earlier, since ArrayList.remove matches by equals.
        val attachment = context.processIntoAttachment(photo, 1920)

        if(attachment != null) {
            attachments.remove(attachment)
            attachmentsRecyclerViewAdapter.removeAttachment(attachment)
        }
    }

    override fun onPhotoSelected(listPhoto: ArrayList<AttachmentPickerFragment.Photo>) {
        AppLog.d(TAG, "AttachmentPickerListListener onPhotoSelected")
        val context = context ?: return
        // The whole selection is processed in one call. A null result adds nothing.
        val selectedAttachments = context.processSelectedIntoAttachments(listPhoto, 1920)
        selectedAttachments?.forEach { attachment ->
            attachments.add(attachment)
            attachmentsRecyclerViewAdapter.addAttachment(attachment)
        }
    }

    override fun onPhotoUnselected(listPhoto: ArrayList<AttachmentPickerFragment.Photo>) {
        super<AttachmentPickerListListener>.onPhotoUnselected(listPhoto)
        AppLog.d(TAG, "AttachmentPickerListListener onPhotoUnselected")
    }

    // Toggles the picker. The keyboard is hidden first so that it does not overlap the picker as
    // it opens.
    override fun onAttachmentAdd() {
        hideSoftInputKeyboard()

        if(binding.pickerContainer.visibility == View.GONE) {
            showPhotoPicker()
        } else {
            dismissPhotoPicker()
        }
    }

    // The list entry is removed by equality and the grid item by position, so the two must refer
    // to the same attachment.
    override fun onAttachmentRemove(attachment: Attachment, position: Int) {
        GalleryPickerFragment.Photo(attachment.url, false)
        attachments.remove(attachment)
        attachmentsRecyclerViewAdapter.removeAttachmentAtPosition(position)
    }

    // The chooser is started with request code 1, which onActivityResult checks for.
    private fun performFileSearch(messageTitle: String) {

        // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
        // browser.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {

            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            addCategory(Intent.CATEGORY_OPENABLE)

            // Filter to show only images, using the image MIME data type.
            // If one wanted to search for ogg vorbis files, the type would be "audio/ogg".
            // To search for all documents available via installed storage providers,
            // it would be "*/*".

            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // Launching only when an activity resolves the intent avoids an ActivityNotFoundException
        // on devices without a document provider.
        if(intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(Intent.createChooser(intent, messageTitle), 1)
        } else {
            AppLog.d(TAG, "Unable to resolve Intent.ACTION_OPEN_DOCUMENT {}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The document selected by the user won't be returned in the intent.
                // Instead, a URI to that document will be contained in the return intent
                // provided to this method as a parameter.
                if (resultData != null) {
                    // A single pick arrives in data, a multiple pick in clipData. The elvis chain
                    // tries data first, then clipData, and logs only when both are null.
                    resultData.data?.also { uri -> // this is single image
                        AppLog.d(TAG, "single image")
                    } ?: run {
                        resultData.clipData?.also { clipDataUri -> // this is multiple image
                            AppLog.d(TAG, "multiple image")
                        }
                    } ?: run {
                        AppLog.d(TAG, "File uri not found {}")
                    }
                } else {
                    AppLog.d(TAG, "onActivityResult ResultData null")
                }
            } else {
                AppLog.d(TAG, "User cancelled file browsing {}")
            }
        }
    }


    // Unlike typing, a submit shows every missing-field error at once and stops before anything is
    // sent.
    private fun saveChanges() {
        hideSoftInputKeyboard()


        // Validates whole form
        if(!isFormValid(true)) return

         // In edit mode the loaded ticket object is filled in, and in create mode a new one is, so
         // the object handed to the listener carries the form's values.
         val editedTicket = ticket ?: Ticket()

        editedTicket.accountAccountNo = TimeSelfCareAccountController.currentAccount?.accountNo
        editedTicket.category = Ticket.Category.ALL_KNOWN.firstOrNull { it.title == binding.categoryEditText.text.toString() }
        editedTicket.subject = binding.subjectEditText.text.toString()
        editedTicket.description = binding.descriptionEditText.text.toString()

        // The mode is chosen by whether onCreate loaded a ticket, not by any id on editedTicket.
        if(ticket != null) {
            updateTicket(editedTicket)
        } else {
            createTicket(editedTicket)
        }
    }

    // Only the create path sends the attachments list and shows a progress bar.
    private fun createTicket(createTicket: Ticket) {
        showProgressBar(true)

        context?.also { context ->
            TicketDataController.createTicket(context, createTicket, attachments, object : TimeSelfCareRestClient.SimpleRequestListener {
                // The callback can arrive after the dialog is gone. The isVisible check skips all
                // UI work, including the listener call, in that case.
                override fun onComplete(error: Error?) {
                    // Abort if already dismissed dialog
                    if(!isVisible) return

                    showProgressBar(false)
                    handleSaveTicketCompletion(createTicket, error)
                }
            })
        }
    }

    private fun updateTicket(updateTicket: Ticket) {
        context?.also { context ->
            TicketDataController.updateTicket(context, updateTicket, object : TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(message: String?, error: Error?) {
                    handleSaveTicketCompletion(updateTicket, error)
                }
            })
        }
    }

    // Any error is shown as a dialog and no listener is called. On success, the null check on
    // ticket picks between the created and updated callbacks.
    fun handleSaveTicketCompletion(savedTicket: Ticket, error: Error?) {
        if(error != null) {
            showErrorDialog(Exception(error.message))
        } else {
            if(ticket == null) {
                fragmentListener?.onTicketCreated(savedTicket)
            } else {
                fragmentListener?.onTicketUpdated(savedTicket)
            }
        }
    }
}
