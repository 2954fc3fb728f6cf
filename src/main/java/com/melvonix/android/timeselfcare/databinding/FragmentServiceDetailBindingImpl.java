/*
 * Data binding implementation that shows a Service's name, service id and category string in three
 * TextViews under a LinearLayout root. setService stores the object and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then swaps out the flags
 * and, if either bit is set, recomputes all three strings and pushes them to the views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.BR;
import com.melvonix.android.timeselfcare.R;

/**
 * Binds service into its text views.
 */
public class FragmentServiceDetailBindingImpl extends FragmentServiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates the three text views through the tags placed on
        // them. It fills slots 1 to 3 of a four-slot array, with slot 0 as the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.serviceIdTextView.setTag(null);
        this.categoryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the flag that stands for no variable, so the first executeBindings
                // pushes values even if setService was never called. With a null service, the
                // three views receive null text.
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
        // Only BR.service is accepted; any other id returns false so the caller can tell it was
        // not handled.
        if (BR.service == variableId) {
            setService((com.melvonix.android.timeselfcare.data.model.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.melvonix.android.timeselfcare.data.model.Service Service) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        // executeBindings reads mService after taking its own copy of the flags.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.service);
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
        com.melvonix.android.timeselfcare.data.model.Service service = mService;
        java.lang.String text0 = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (service != null) {
                    text0 = service.getName();
                    text1 = service.getServiceId();
                    // Category is an object whose own getCategory supplies the text; a null
                    // category leaves text2 null instead of throwing.
                    text2 = service.getCategory() != null ? service.getCategory().getCategory() : null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceIdTextView, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, text2);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
    flag mapping end*/
}
