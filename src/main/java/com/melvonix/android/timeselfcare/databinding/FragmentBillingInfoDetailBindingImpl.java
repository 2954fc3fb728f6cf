/*
 * Shows one BillingInfo read-only on a scrolling detail screen: the deposit, billing cycle,
 * billing method, e-mail address and address go into five text views. Callers hand the model to
 * setBillingInfo or setVariable, which store it, raise bit 0x1 in mDirtyFlags and ask for a
 * rebind; invalidateAll raises 0x2 instead. executeBindings later takes and clears those bits
 * under the instance lock and, if either bit is set, reads the model once and writes every value
 * to the views. A null model still binds: cycle and method get null text, the deposit is formatted
 * from null, and address and e-mail show "-".
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.BillingInfo;

public class FragmentBillingInfoDetailBindingImpl extends FragmentBillingInfoDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four row layouts are found by resource id, in slots 6 to 9; the root in slot 0
        // and the five text views in slots 1 to 5 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billingDepositLayout, 6);
        sViewsWithIds.put(R.id.billingCycleLayout, 7);
        sViewsWithIds.put(R.id.billingEmailLayout, 8);
        sViewsWithIds.put(R.id.billingAddressLayout, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentBillingInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-entry array, one entry per slot,
        // before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBillingInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, which is why onFieldChange never has
        // anything to react to; the casts follow the parent constructor's parameter order, so a
        // slot change in the layout must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags were needed only to find these views in mapBindings; clearing them leaves View tags
        // free.
        this.billingAddressTextView.setTag(null);
        this.billingCycleTextView.setTag(null);
        this.billingEmailAddressTextView.setTag(null);
        this.billingMethodTextView.setTag(null);
        this.depositTextView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Marks the root with this binding so the binding can be found from the view again.
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass binds all views even if no
        // model is ever set; it also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, and both bits lead to the same
                // full pass anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setBillingInfo or invalidateAll call
            // until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of billingInfo
        if (4 == variableId) {
            // An object of another type passed with id 4 throws ClassCastException here.
            setBillingInfo((BillingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingInfo(@Nullable BillingInfo BillingInfo) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.mBillingInfo = BillingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setBillingInfo that arrives during a pass
        // raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingInfo billingInfo = mBillingInfo;
        java.lang.Double billingInfoDeposit = null;
        java.lang.String billingInfoEmail = null;
        java.lang.String billingInfoBillingMethodString = null;
        java.lang.String billingInfoBillingCycle = null;
        java.lang.String billingInfoAddress = null;
        java.lang.String depositText = null;
        java.lang.String billingInfoEmailDisplay = null;
        java.lang.String billingInfoAddressDisplay = null;
        boolean billingInfoEmailNull = false;
        boolean billingInfoAddressNull = false;

        // The mask covers both bits: after setBillingInfo 0x1 & 0x3 = 0x1, after invalidateAll 0x2
        // & 0x3 = 0x2, so either path runs the whole block.
        if ((dirtyFlags & 0x3L) != 0) {

                if (billingInfo != null) {
                    billingInfoDeposit = billingInfo.getDeposit();
                    billingInfoAddress = billingInfo.getBillingAddressString();
                    billingInfoBillingCycle = billingInfo.getBillingCycle();
                    billingInfoEmail = billingInfo.getBillingEmailAddress();
                    billingInfoBillingMethodString = billingInfo.getBillingMethodString();
                }

            // The deposit goes to the price_format resource unchanged, null when the model is
            // null.
            depositText = depositTextView.getResources().getString(R.string.price_format, billingInfoDeposit);
                // Only null counts as missing; any non-null string, even an empty one, is shown
                // unchanged below.
                billingInfoAddressNull = (billingInfoAddress) == (null);
                billingInfoEmailNull = (billingInfoEmail) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(billingInfoAddressNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(billingInfoEmailNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // missing address or e-mail is shown as "-"
                billingInfoAddressDisplay = (billingInfoAddressNull) ? "-" : billingInfoAddress;
                billingInfoEmailDisplay = (billingInfoEmailNull) ? "-" : billingInfoEmail;
        }
        // All five views are written together, so a change to any single model field refreshes
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingAddressTextView, billingInfoAddressDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingCycleTextView, billingInfoBillingCycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingEmailAddressTextView, billingInfoEmailDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingMethodTextView, billingInfoBillingMethodString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depositTextView, depositText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billingInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): billingInfo.billingEmailAddress != null
        flag 3 (0x8L): billingInfo.billingEmailAddress == null
        flag 4 (0x10L): billingInfo.billingAddressString != null
        flag 5 (0x20L): billingInfo.billingAddressString == null
    flag mapping end*/
}
