/*
 * Concrete binding for the credit-card detail layout. All five text views are found through the id
 * table, and the layout has no binding expressions. `setCreditCard` only stores the value, without
 * setting a flag or requesting a rebind, and `executeBindings` only clears the dirty flags. As a
 * result, nothing in this class writes card fields into the text views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class FragmentCreditCardDetailBindingImpl extends FragmentCreditCardDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Type, number, name, expiry and cvv take slots 1 to 5, and the root NestedScrollView
        // takes slot 0, so 6 slots are requested.
        sViewsWithIds.put(R.id.ccTypeTextView, 1);
        sViewsWithIds.put(R.id.ccNoTextView, 2);
        sViewsWithIds.put(R.id.ccNameTextView, 3);
        sViewsWithIds.put(R.id.ccExpiryTextView, 4);
        sViewsWithIds.put(R.id.ccCvvTextView, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCreditCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed from 5 down to 1 to match the superclass order: cvv 5, expiry 4, name
        // 3, number 2, type 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "null" flag; there are no expressions to refresh, but
                // `hasPendingBindings` reports true until the next pass.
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
        // Id 6 is the credit-card variable; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (6 == variableId) {
            setCreditCard((com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo.CreditCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCard(@Nullable com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo.CreditCard CreditCard) {
        // Stores the value without touching `mDirtyFlags` or requesting a rebind, so the views are
        // left unchanged.
        this.mCreditCard = CreditCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pass, since there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditCard
        flag 1 (0x2L): null
    flag mapping end*/
}
