/*
 * Finds the photo pager layout's views, passes them to the parent's public fields, and keeps one
 * dirty flag for pending rebinds. mapBindings fills a three-slot array from the root: slot 0 is
 * the root FrameLayout, slot 1 the view pager and slot 2 the page indicator, as set in
 * sViewsWithIds. invalidateAll sets the flag and requests a rebind. executeBindings only clears
 * it, since setVariable keeps nothing to apply.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class AafFragmentNetworkPhotoPagerBindingImpl extends AafFragmentNetworkPhotoPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photos_view_pager, 1);
        sViewsWithIds.put(R.id.page_indicator, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AafFragmentNetworkPhotoPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AafFragmentNetworkPhotoPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator at bindings[2] comes first because the parent constructor takes the
        // indicator before the pager.
        super(bindingComponent, root, 0
            , (com.pixelcan.inkpageindicator.InkPageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's inflation tag is cleared so setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings counts any nonzero value as pending; only bit 0 is set here.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
