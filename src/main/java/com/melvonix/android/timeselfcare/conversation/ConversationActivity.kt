/*
 * Hosts a conversation screen. newLaunchIntent puts an optional conversation id and ticket id into
 * the intent extras, and onCreate reads them back and sets up the toolbar with up navigation.
 * onCreate then hands both ids to a ConversationRoutingFragment placed in the content container,
 * and that fragment, not the activity, decides which view is shown.
 */
package com.melvonix.android.timeselfcare.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonix.android.timeselfcare.databinding.ActivityConversationBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity

class ConversationActivity : BaseActivity() {

    private var conversationId: String? = null
    private var ticketId: String? = null

    private lateinit var binding: ActivityConversationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.apply {
            conversationId = intent.extras?.getString(EXTRA_CONVERSATION_ID)
            ticketId = intent.extras?.getString(EXTRA_BELONGS_TO_TICKET_ID)
        }

        binding = ActivityConversationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        val conversationFragment = ConversationRoutingFragment.newInstance(conversationId, ticketId)
        // On recreation the fragment manager restores the fragment already in the container, so
        // the replace runs only on first creation and the instance built above goes unused.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, conversationFragment, conversationFragment::class.java.simpleName)
                .commit()
        }
    }

    companion object {

        // Extras
        private const val EXTRA_CONVERSATION_ID = "Conversation.id"
        private const val EXTRA_BELONGS_TO_TICKET_ID = "Conversation.ticket.id"

        fun newLaunchIntent(context: Context, conversationId: String? = null, ticketId: String? = null): Intent {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            // Null ids are left out of the extras, so onCreate reads them back as null.
            conversationId?.let {
                intent.putExtra(EXTRA_CONVERSATION_ID, it)
            }
            ticketId?.let {
                intent.putExtra(EXTRA_BELONGS_TO_TICKET_ID, it)
            }
            return intent
        }
    }
}
