/*
 * Concrete binding for the forward-detail layout. The constructor has mapBindings collect the
 * layout's views into a five-slot array using sViewsWithIds. It passes slots 1 to 4 up as the
 * named views and keeps slot 0 as the root scroll view. A long of dirty flags tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class FragmentTimeHomeForwardDetailBindingImpl extends FragmentTimeHomeForwardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thfQRCodeImageView, 1);
        sViewsWithIds.put(R.id.instructionsTextView, 2);
        sViewsWithIds.put(R.id.regenerateQRCodeButton, 3);
        sViewsWithIds.put(R.id.downloadAppButton, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTimeHomeForwardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTimeHomeForwardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root scroll view's tag once the bindings array is built; setRootTag then
        // records this binding on root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes and reads of mDirtyFlags consistent when setters, invalidation and
        // rebinds run on different threads.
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
        // Returns false for any other id, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 11 is the generated id of the "service" variable
        if (11 == variableId) {
            setService((com.melvonix.android.timeselfcare.data.model.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.melvonix.android.timeselfcare.data.model.Service Service) {
        this.mService = Service;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written, so hasPendingBindings
            // turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
