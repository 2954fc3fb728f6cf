/*
 * Holds the views of the track-order layout: a LinearLayout root and seven named children that
 * include a banner, a content area and a swipe-refresh container. No expression is bound to them.
 * Construction maps the views into an 8-slot array, passes slots 1 to 7 to the superclass in order
 * and marks the binding dirty. Each later rebind only clears that dirty flag.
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
public class FragmentAccountTrackOrderBindingImpl extends FragmentAccountTrackOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 7 here, and slot 0 holds the root LinearLayout. That gives
        // the 8 slots requested below, and the casts in the super call must follow this same
        // numbering.
        sViewsWithIds.put(R.id.clBanner, 1);
        sViewsWithIds.put(R.id.clMainContent, 2);
        sViewsWithIds.put(R.id.ivBannerIcon, 3);
        sViewsWithIds.put(R.id.llTrackOrderContent, 4);
        sViewsWithIds.put(R.id.serviceNameTextView, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.tvServiceNoValue, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountTrackOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountTrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. A view whose real type differs from its
        // cast here throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null right after it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is raised here; requestRebind then schedules executeBindings,
                // which clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use to
            // write it.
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
            // Clearing the flag is the whole rebind, because no view content depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at initialization. The constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
