/*
 * Shows one conversation's details. newInstance puts the id in the arguments, onCreate looks the
 * conversation up in ConversationDataController, and initializeView binds it to the layout once
 * the view exists. The show-attachment button records a log key and opens AttachmentActivity for
 * the same conversation id.
 */
package com.melvonix.android.timeselfcare.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.attachment.AttachmentActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.databinding.FragmentConversationDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ConversationDetailFragment : FragmentDialog() {

    /**
     * Bound to the same root as binding; this one carries the layout's conversation variable,
     * while binding gives direct access to the views.
     */
    private var dataBinding: FragmentConversationDetailBinding? = null
    private lateinit var binding: FragmentConversationDetailBinding

    private lateinit var conversation: Conversation

    companion object Key {
        const val ARG_CONVERSATION_ID = "conversation.id"

        fun newInstance(conversationId: String):ConversationDetailFragment {
            return ConversationDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONVERSATION_ID, conversationId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing or non-String argument into null, which skips the lookup.
        arguments?.let {
            (it.getSerializable(ARG_CONVERSATION_ID) as? String)?.let { conversationId ->
                // Check for null as a safeguard as it shouldn't be null
                ConversationDataController.getConversationById(conversationId)?.let { conversation = it }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConversationDetailBinding.inflate(inflater, container, false)
        dataBinding = DataBindingUtil.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        // Relies on onCreate having assigned conversation, because reading the lateinit while it
        // is unassigned throws.
        dataBinding?.conversation = conversation

        binding.showAttachmentButton.setOnClickListener {
            // Records the action and the conversation's string form as a custom key before the
            // attachment screen is started.
            AppLog.setCustomKey("User Action", "ConversationDetailFragment: click show attachment button. $conversation")
            startActivity(AttachmentActivity.newLaunchIntent(context!!, conversationId = conversation.id))
        }
    }
}
