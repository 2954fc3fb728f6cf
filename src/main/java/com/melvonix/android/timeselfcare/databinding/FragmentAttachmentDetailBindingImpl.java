/*
 * Concrete binding that copies an Attachment's name and URL into the two text views. setAttachment
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * later takes and clears the flags under the lock and, if either bit is set, reads both getters
 * and writes both texts. mDirtyFlags is shared between the setters and the rebind, so every read
 * or write of it is synchronized on this.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAttachmentDetailBindingImpl extends FragmentAttachmentDetailBinding  {

    /**
     * Both are null because no included layouts and no views reached only by id are mapped, so the
     * bindings array holds just the three views cast below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAttachmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots: index 0 is the scroll view root, 1 the name text view and
        // 2 the URL text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAttachmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags are cleared once the views have been mapped into fields.
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.urlTextView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings writes both
        // texts even if no attachment was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own already selects every binding in
                // this class.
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
        // Only id 2 maps to the attachment variable. Any other id returns false and leaves state
        // unchanged, and a value that is not an Attachment throws ClassCastException.
        if (2 == variableId) {
            setAttachment((com.melvonix.android.timeselfcare.data.model.Attachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachment(@Nullable com.melvonix.android.timeselfcare.data.model.Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified first; the text views are not touched until
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this returns false for
        // every id and never triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running at the same time
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvonix.android.timeselfcare.data.model.Attachment attachment = mAttachment;
        java.lang.String stringUrlAttachment = null;
        java.lang.String stringNameAttachment = null;

        // Mask 0x3 covers both bits: after setAttachment the flags are 0x1 and after invalidateAll
        // they are 0x2, and either ANDed with 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null attachment leaves both strings null, so both texts are set to null.
                if (attachment != null) {
                    // read attachment.name
                    stringNameAttachment = attachment.getName();
                    // read attachment.url
                    stringUrlAttachment = attachment.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, stringNameAttachment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlTextView, stringUrlAttachment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
