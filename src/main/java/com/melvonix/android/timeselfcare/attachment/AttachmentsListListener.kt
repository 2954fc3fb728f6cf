/*
 * Callbacks a list host implements; only onAttachmentClick is abstract, and the other five default
 * to empty bodies, so hosts override just the events they handle.
 */
package com.melvonix.android.timeselfcare.attachment

import com.melvonix.android.timeselfcare.data.model.Attachment

interface AttachmentsListListener {

    fun onAttachmentClick(attachment: Attachment)
    fun onAttachmentSelected(attachment: Attachment) {}
    fun onAttachmentAdd() {}
    fun onAttachmentRemove(attachment: Attachment, position: Int) {}
    fun onAttachmentSwiped(attachment: Attachment) {}
    fun onAttachmentMoved(attachment: Attachment, prevIndex: Int, nextIndex: Int) {}

}
