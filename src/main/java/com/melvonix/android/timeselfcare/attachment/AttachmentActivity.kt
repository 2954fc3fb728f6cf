/*
 * Opens an attachment screen. newLaunchIntent packs up to three optional strings into the intent,
 * and onCreate reads them back under the same private keys. onCreate then sets the toolbar as the
 * action bar with up navigation and puts the routing fragment into the content container. Each
 * value left out of the intent reaches the fragment as null.
 */
package com.melvonix.android.timeselfcare.attachment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.melvonix.android.timeselfcare.databinding.ActivityAttachmentBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

/**
 * Hosts an [AttachmentRoutingFragment] for the attachment, ticket and
 * conversation passed in the launch intent.
 */
class AttachmentActivity : BaseActivity() {

    private var attachmentName: String? = null
    private var ticketId: String? = null
    private var conversationId: String? = null
    private lateinit var binding: ActivityAttachmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // With no extras at all, the three fields stay null.
        bundle?.let {
            attachmentName = bundle.getString(EXTRA_ATTACHMENT_NAME)
            ticketId = bundle.getString(EXTRA_BELONGS_TO_TICKET_ID)
            conversationId = bundle.getString(EXTRA_BELONGS_TO_CONVERSATION_ID)
        }

        binding = ActivityAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The fragment is built on every call, but it is committed only on first creation; after
        // recreation the FragmentManager restores the fragment it already holds, so no second copy
        // is added.
        val fragment = AttachmentRoutingFragment.newInstance(attachmentName = attachmentName, ticketId = ticketId, conversationId = conversationId)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The fragment is tagged with its simple class name.
                replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
            }
        }
    }

    companion object {
        /**
         * The keys are private, so callers have to go through newLaunchIntent to fill them.
         */
        private const val EXTRA_ATTACHMENT_NAME = "Attachment.name"
        private const val EXTRA_BELONGS_TO_TICKET_ID = "Attachment.ticket.id"
        private const val EXTRA_BELONGS_TO_CONVERSATION_ID = "Attachment.conversation.id"

        fun newLaunchIntent(context: Context, attachmentName: String? = null, ticketId: String? = null, conversationId: String? = null): Intent {
            val intent = Intent(context, AttachmentActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            // A null argument adds no extra, and getString in onCreate then returns null.
            attachmentName?.let { intent.putExtra(EXTRA_ATTACHMENT_NAME, it) }
            ticketId?.let {  intent.putExtra(EXTRA_BELONGS_TO_TICKET_ID, it) }
            conversationId?.let {  intent.putExtra(EXTRA_BELONGS_TO_CONVERSATION_ID, it) }

            return intent
        }
    }
}
