/*
 * Shows one attachment through a data-binding layout. The attachment name arrives in the fragment
 * arguments. onCreate resolves the name through AttachmentDataController, and onViewCreated binds
 * the result to the layout. If the name is missing or the lookup returns null, the attachment
 * stays unset and the layout is left unbound. This relies on onCreate running before
 * onViewCreated.
 */
package com.melvonix.android.timeselfcare.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.AttachmentDataController
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.databinding.FragmentAttachmentDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * A fragment showing the details of a single Attachment, looked up by name.
 */
class AttachmentDetailFragment : FragmentDialog() {

    private var dataBinding: FragmentAttachmentDetailBinding? = null
    private lateinit var attachment: Attachment

    companion object Key {
        const val ARG_ATTACHMENT_NAME = "attachment.name"

        fun newInstance(attachmentName: String): AttachmentDetailFragment {
            val fragment = AttachmentDetailFragment()
            val arguments = Bundle()

            // A String is Serializable, so it is stored this way and read back in onCreate with
            // getSerializable and a safe cast.
            arguments.putSerializable(ARG_ATTACHMENT_NAME, attachmentName)
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the content
        val attachmentName = arguments?.getSerializable(ARG_ATTACHMENT_NAME) as? String ?: return
        val selectedAttachment = AttachmentDataController.getAttachmentByName(attachmentName)
        // The field is assigned only when the lookup finds an attachment; otherwise it stays
        // uninitialized.
        selectedAttachment?.let { attach -> attachment = attach }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_attachment_detail, container, false)

        // Gets reference to the file content
        dataBinding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        // Reading an unset lateinit would throw, so the view is left unbound when no attachment
        // was found.
        if (!::attachment.isInitialized) return
        // The binding can be null, and then nothing is bound.
        dataBinding?.setAttachment(attachment)
    }
}
