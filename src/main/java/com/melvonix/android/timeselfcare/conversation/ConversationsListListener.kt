/*
 * Declares the callbacks a conversation list reports to its host; only onConversationClick must be
 * implemented.
 */
package com.melvonix.android.timeselfcare.conversation

import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation

interface ConversationsListListener {
    /**
     * The other callbacks have empty default bodies, so implementers override only the events they
     * need.
     */
    fun onConversationClick(conversation: Conversation)
    fun onConversationSwiped(conversation: Conversation) {}
    fun onConversationMoved(conversation: Conversation, prevIndex: Int, nextIndex: Int) {}
    fun onConversationAttachmentClick(conversation: Conversation, attachment: Attachment) {}
    fun onConversationSelected(conversation: Conversation) {}
}
