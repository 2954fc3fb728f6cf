/*
 * Shows a WalkthroughItem's description in the cell's description text view; the cover image view
 * is only located and handed to the parent. setWalkthroughItem stores the item, sets bit 0x1,
 * fires a property change and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock, then writes the description when either bit is
 * present.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.BR;
import com.melvonix.android.timeselfcare.R;

/**
 * Binds walkthroughItem into its text views.
 */
public class CellWalkthroughItemBindingImpl extends CellWalkthroughItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover image is mapped by id, to slot 2. Slot 1 is the description view, reached
        // through its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.coverImageImageView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellWalkthroughItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellWalkthroughItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image first and the text second, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // descriptionTextView is set by the super call above, so its tag can only be cleared after
        // that call.
        this.descriptionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than walkthroughItem returns false without touching state.
        if (BR.walkthroughItem == variableId) {
            setWalkthroughItem((com.melvonix.android.timeselfcare.data.model.WalkthroughItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalkthroughItem(@Nullable com.melvonix.android.timeselfcare.data.model.WalkthroughItem WalkthroughItem) {
        this.mWalkthroughItem = WalkthroughItem;
        synchronized(this) {
            // ORed so an earlier invalidate bit is kept; a fresh binding followed by this call
            // yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.walkthroughItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvonix.android.timeselfcare.data.model.WalkthroughItem walkthroughItem = mWalkthroughItem;
        java.lang.String text0 = null;

        // Either bit passes the 0x3 mask. With a null item, text0 stays null and the description
        // is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (walkthroughItem != null) {
                    text0 = walkthroughItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, text0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walkthroughItem
        flag 1 (0x2L): null
    flag mapping end*/
}
