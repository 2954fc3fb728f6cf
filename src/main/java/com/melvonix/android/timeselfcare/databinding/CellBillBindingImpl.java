/*
 * Binds a Bill to the cell_bill views by copying its invoice number into invoiceNoTextView. The
 * public constructor resolves the view tree into a ten-slot array, passes the slots to
 * CellBillBinding and calls invalidateAll. setBill and invalidateAll each set a bit in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * and writes the text when bit 0x1 or 0x2 was set.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public class CellBillBindingImpl extends CellBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings; slots 0 and 1 are not listed, and the
        // constructor reads them as cellBackground and invoiceNoTextView, the two views whose tags
        // it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gH50, 2);
        sViewsWithIds.put(R.id.gV100, 3);
        sViewsWithIds.put(R.id.detailDisclosureIndicator, 4);
        sViewsWithIds.put(R.id.statusTagView, 5);
        sViewsWithIds.put(R.id.invoiceStatusTextView, 6);
        sViewsWithIds.put(R.id.llLeft, 7);
        sViewsWithIds.put(R.id.invoiceDateTextView, 8);
        sViewsWithIds.put(R.id.totalAmountDueTextView, 9);
    }

    public CellBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. bindings[4] is the disclosure indicator
        // passed second and bindings[1] is the invoice number view passed sixth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RoundedFrameLayout) bindings[5]
            , (TextView) bindings[9]
            );
        this.cellBackground.setTag(null);
        this.invoiceNoTextView.setTag(null);
        setRootTag(root);
        // Marks the first pass as full, so the invoice text is written once even if no bill is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit; executeBindings tests both
                // bits together, so the pass still runs.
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
        // 3 is the id setBill passes to notifyPropertyChanged; any other id leaves the binding
        // unchanged and returns false.
        if (3 == variableId) {
            setBill((ResGetAccountPastBills.Bill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBill(@Nullable ResGetAccountPastBills.Bill Bill) {
        this.mBill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are tracked, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setBill during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResGetAccountPastBills.Bill bill = mBill;
        String billInvoiceNo = null;

        // Mask 0x3 joins the bill bit and the invalidate bit; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bill leaves billInvoiceNo null, so setText receives null.
                if (bill != null) {
                    // read bill.invoice_no
                    billInvoiceNo = bill.getInvoice_no();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.invoiceNoTextView, billInvoiceNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): null
    flag mapping end*/
}
