/*
 * Maps the free-minutes cell into a four-slot view array and hands the balance text, progress bar
 * and service number views to the parent. The layout binds no expressions, so setService only
 * stores the model and executeBindings only clears the dirty flags; nothing here writes the views
 * from the Service. The flags still follow the usual lifecycle: all bits set at start, 0x2 after
 * invalidateAll, zero after a pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class CellVoiceServiceFreeMinutesBindingImpl extends CellVoiceServiceFreeMinutesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voiceServiceNo, 1);
        sViewsWithIds.put(R.id.voiceCreditsProgressBar, 2);
        // All three views are found by id, into slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.freeMinutesBalanceTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellVoiceServiceFreeMinutesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellVoiceServiceFreeMinutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 so hasPendingBindings reports work until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "service" variable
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
        // Stores the model without setting a dirty bit or requesting a rebind, so this call does
        // not change hasPendingBindings.
        this.mService = Service;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed; the parent was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout binds no expressions, so only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
    flag mapping end*/
}
