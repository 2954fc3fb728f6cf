/*
 * Concrete binding for the account cell. It maps the inflated views into a six-slot array, keeps
 * the current Account, and on each rebind writes the account's display number and title into two
 * text views. setAccount sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, and updates the views only when the account bit or the
 * full-rebind bit is set. setService only stores its value.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Account;
import com.melvonix.android.timeselfcare.data.model.Service;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class CellAccountBindingImpl extends CellAccountBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 5. Slots 0 to 2 hold the root and the two text views, which
        // are found through their tags; the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl10, 3);
        sViewsWithIds.put(R.id.selectedAccountRadioButton, 4);
        sViewsWithIds.put(R.id.cellContent, 5);
    }

    public CellAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot index plus one, so every entry in sViewsWithIds fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (Guideline) bindings[3]
            , (MaterialRadioButton) bindings[4]
            , (TextView) bindings[2]
            );
        this.cellBackground.setTag(null);
        this.displayAccountNoTextView.setTag(null);
        this.serviceNameTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text views. Until an
        // account is set, they get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit instead of ORing it in. Because 0x4
                // falls inside the 0x6 mask in executeBindings, both text views are rewritten.
                mDirtyFlags = 0x4L;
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

    // variable ids: 11 = service, 1 = account
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setService((Service) variable);
        }
        else if (1 == variableId) {
            // A value of the wrong type fails here with ClassCastException rather than a false
            // return.
            setAccount((Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable Service Service) {
        // Sets no dirty bit and requests no rebind, because executeBindings reads nothing from the
        // service.
        this.mService = Service;
    }

    @Override
    public void setAccount(@Nullable Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Uses the same lock that executeBindings holds while it takes and clears the flags,
            // so a concurrent rebind cannot drop this bit.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the account variable id, so property-change listeners on this binding see the
        // new account.
        notifyPropertyChanged(1);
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
            // Example: after setAccount, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero, the texts
            // are refreshed. A later pass with no change reads 0 and skips the update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidXDatabindingViewDatabindingEnabledTagDisplayAccountNo = null;
        Account account = mAccount;
        String androidXDatabindingViewDatabindingEnabledTagTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null account leaves both strings null, so the text views are cleared rather
                // than keeping their old values.
                if (account != null) {
                    // read account.displayAccountNo
                    androidXDatabindingViewDatabindingEnabledTagDisplayAccountNo = account.getDisplayAccountNo();
                    // read account.title
                    androidXDatabindingViewDatabindingEnabledTagTitle = account.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.displayAccountNoTextView, androidXDatabindingViewDatabindingEnabledTagDisplayAccountNo);
            TextViewBindingAdapter.setText(this.serviceNameTextView, androidXDatabindingViewDatabindingEnabledTagTitle);
        }
    }
    // dirty flags: 0x2L = account changed, 0x4L = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
