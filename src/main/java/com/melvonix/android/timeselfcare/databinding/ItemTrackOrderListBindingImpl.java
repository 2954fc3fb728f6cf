/*
 * Binds the track-order list row layout to the eight views that the ItemTrackOrderListBinding base
 * exposes, with no variables or observed fields. The static id table tells mapBindings where each
 * found view goes in the bindings array. The private constructor hands those slots to the base by
 * cast. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance
 * lock to track whether a rebind is still owed.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

/**
 * This layout has no bound expressions, so a rebind only clears the dirty flag.
 */
public class ItemTrackOrderListBindingImpl extends ItemTrackOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so these run from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvMainContent, 1);
        sViewsWithIds.put(R.id.ivShowHideArrow, 2);
        sViewsWithIds.put(R.id.llInfoContent, 3);
        sViewsWithIds.put(R.id.llStepContents, 4);
        sViewsWithIds.put(R.id.tvInstallationDateTime, 5);
        sViewsWithIds.put(R.id.tvItemTitle, 6);
        sViewsWithIds.put(R.id.tvServiceNo, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTrackOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must exceed the highest slot in sViewsWithIds: the root at 0 plus eight ids
        // gives slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTrackOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout gives that id, or construction throws
        // ClassCastException; the 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
