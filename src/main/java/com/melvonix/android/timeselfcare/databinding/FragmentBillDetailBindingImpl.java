/*
 * Concrete binding that shows a Bill's invoice number in one text view. setBill sets dirty bit 0x1
 * and invalidateAll sets 0x2, and each is followed by a rebind request. executeBindings swaps the
 * flags to zero under the lock and, when either bit is set, copies getInvoice_no into the text
 * view. All access to mDirtyFlags is synchronized on this.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBillDetailBindingImpl extends FragmentBillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the scroll view root and index 1 the invoice text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Tags on both mapped views are cleared, and the order relative to the mboundView0
        // assignment does not matter because neither step depends on the other.
        this.invoiceNoTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x2, so the first pass writes the text view
        // even if setBill is never called.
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
            // Any set bit counts as pending, including the 0x2 left by construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one handled; other ids return false without touching mBill.
        if (3 == variableId) {
            setBill((com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills.Bill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBill(@Nullable com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills.Bill Bill) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mBill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are tracked, so every field change returns false.
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen in one locked block, so a setBill that lands during a pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills.Bill bill = mBill;
        java.lang.String stringInvoiceNoBill = null;

        // 0x3 covers both bits: after setBill the flags are 0x1, and 0x1 & 0x3 = 1, so the invoice
        // number is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bill leaves the string null, and the text view is set to null.
                if (bill != null) {
                    // read bill.invoice_no
                    stringInvoiceNoBill = bill.getInvoice_no();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNoTextView, stringInvoiceNoBill);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): null
    flag mapping end*/
}
