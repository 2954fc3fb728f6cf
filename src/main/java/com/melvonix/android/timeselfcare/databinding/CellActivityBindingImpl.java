/*
 * Concrete binding for the activity cell that only collects views. Its twelve array slots are the
 * root plus eleven id lookups, and it writes no values into any view. The dirty-flag methods keep
 * ViewDataBinding's rebind cycle working, but executeBindings only clears the flag.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public class CellActivityBindingImpl extends CellActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 11 from these ids. Slot 0 is the root, so mapBindings is given a count
        // of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gV60, 1);
        sViewsWithIds.put(R.id.gH50, 2);
        sViewsWithIds.put(R.id.detailDisclosureIndicator, 3);
        sViewsWithIds.put(R.id.rightPane, 4);
        sViewsWithIds.put(R.id.statusTagView, 5);
        sViewsWithIds.put(R.id.statusTextView, 6);
        sViewsWithIds.put(R.id.leftPane, 7);
        sViewsWithIds.put(R.id.unreadStatusImageView, 8);
        sViewsWithIds.put(R.id.titleTextView, 9);
        sViewsWithIds.put(R.id.detailsTextView, 10);
        sViewsWithIds.put(R.id.line2TextView, 11);
    }

    public CellActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in cell_activity, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[4]
            , (RoundedFrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            );
        this.cellBackground.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here. It keeps hasPendingBindings true until the first
                // executeBindings runs.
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

    /**
     * Ignores both arguments and returns true for any id.
     */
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
            // Nothing is copied into views, so a rebind only resets the flags to zero, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
