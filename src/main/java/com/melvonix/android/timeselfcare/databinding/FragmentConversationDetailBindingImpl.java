/*
 * Concrete binding that copies six fields of a Conversation into text views. `setConversation`
 * stores the object, sets dirty bit 0x1, notifies property 5 and requests a rebind.
 * `executeBindings` takes and clears the flags under the lock, then reads the getters and writes
 * the texts whenever bit 0x1 or 0x2 is set. The attachment button is only looked up by id and has
 * no binding expression.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class FragmentConversationDetailBindingImpl extends FragmentConversationDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button has an id entry (slot 7); the six text views fill slots 1 to 6 from the
        // layout's binding tags, which is why their tags are cleared after mapping.
        sViewsWithIds.put(R.id.showAttachmentButton, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentConversationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConversationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order: body 5, datetime 2, fullname 4, id 6, button 7, timestamp 1,
        // userId 3; this must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // `mapBindings` has already used these tags to find the views, so they are cleared and the
        // views keep no binding tags.
        this.bodyTextView.setTag(null);
        this.datetimeTextView.setTag(null);
        this.fullnameTextView.setTag(null);
        this.idTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.timestampTextView.setTag(null);
        this.userIdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "null" flag, and the 0x3 mask in `executeBindings` includes it,
                // so a full refresh runs even if no conversation was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the conversation variable, the same id passed to `notifyPropertyChanged`; a
        // value of another type throws ClassCastException at this cast.
        if (5 == variableId) {
            setConversation((com.melvonix.android.timeselfcare.data.model.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable com.melvonix.android.timeselfcare.data.model.Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            // OR-ing under the lock keeps any bit that `invalidateAll` has already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the refresh; the views change later, when `executeBindings` runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset in one locked step, so a set call that lands during this
            // pass dirties the binding again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationBody = null;
        com.melvonix.android.timeselfcare.data.model.Conversation conversation = mConversation;
        java.lang.String stringValueOfConversationTimestamp = null;
        java.lang.Integer conversationTimestamp = null;
        java.lang.String conversationId = null;
        java.lang.String conversationFullname = null;
        java.lang.String conversationDatetime = null;
        java.lang.String conversationUserId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null conversation every local stays null, and the text views are set to
                // null text.
                if (conversation != null) {
                    // read conversation.body
                    conversationBody = conversation.getBody();
                    // read conversation.timestamp
                    conversationTimestamp = conversation.getTimestamp();
                    // read conversation.id
                    conversationId = conversation.getId();
                    // read conversation.fullname
                    conversationFullname = conversation.getFullname();
                    // read conversation.datetime
                    conversationDatetime = conversation.getDatetime();
                    // read conversation.userId
                    conversationUserId = conversation.getUserId();
                }


                // read Integer.toString(conversation.timestamp)
                stringValueOfConversationTimestamp = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(conversationTimestamp));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every text is written in the same pass, so all six views always show fields from the
            // same conversation snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, conversationBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeTextView, conversationDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullnameTextView, conversationFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTextView, conversationId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampTextView, stringValueOfConversationTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdTextView, conversationUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
    flag mapping end*/
}
