/*
 * Data-binding implementation for the contact-us layout, which declares no bindable variables, so
 * all it does is find views and keep a dirty flag. The static id table and `mapBindings` fill a
 * six-slot array, and the private constructor passes those slots to the superclass.
 * `invalidateAll` marks the binding dirty and schedules a rebind, and `executeBindings` only
 * clears the flag because there are no expressions to evaluate.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 come from view ids, and slot 0 is the root LinearLayout, so `mapBindings`
        // is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLiveChat, 1);
        sViewsWithIds.put(R.id.tvContactUsHotlineLocal, 2);
        sViewsWithIds.put(R.id.tvContactUsHotlineAbroad, 3);
        sViewsWithIds.put(R.id.tvContactUsEmail, 4);
        sViewsWithIds.put(R.id.btnBackToHomepage, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included live-chat layout, and it is wrapped in its own binding only if it
        // was found; otherwise the superclass receives null.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , bindings[1] != null ? LayoutLiveChatBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first so that `setRootTag` can attach this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has (mapped to "null" below), so any
                // non-zero value means a rebind is pending.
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
            // Returns true for every variable id, including ids this layout does not define.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass, and `hasPendingBindings`
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
