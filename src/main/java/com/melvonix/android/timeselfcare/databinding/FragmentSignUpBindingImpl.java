/*
 * Concrete sign-up binding. On construction it walks the inflated tree once, stores each of the
 * sixteen ID-bearing views in its own array slot, passes them to the parent constructor and marks
 * itself dirty. It holds no variables and watches no fields, so its state is a single flag bit.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

/**
 * This layout has no bound expressions, so a rebind only clears the dirty flag.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * Null because no include is registered for the mapping step; the two tooltip includes are
     * found as plain views and wrapped in the constructor below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the mapped views take 1 to 16, which gives the array size of 17 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountNumberLayout, 1);
        sViewsWithIds.put(R.id.accountNumberTextInput, 2);
        sViewsWithIds.put(R.id.accountNumberTooltip, 3);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 4);
        sViewsWithIds.put(R.id.confirmPasswordTextInput, 5);
        sViewsWithIds.put(R.id.mcbAtleastOneNumber, 6);
        sViewsWithIds.put(R.id.mcbEightOrMore, 7);
        sViewsWithIds.put(R.id.mcbPasswordMatch, 8);
        sViewsWithIds.put(R.id.mcbUpperAndLowerCase, 9);
        sViewsWithIds.put(R.id.passwordLayout, 10);
        sViewsWithIds.put(R.id.passwordTextInput, 11);
        sViewsWithIds.put(R.id.signUpButton, 12);
        sViewsWithIds.put(R.id.termsAndConditionsCheckBox, 13);
        sViewsWithIds.put(R.id.termsAndConditionsLine1TextView, 14);
        sViewsWithIds.put(R.id.usernameTextInput, 15);
        sViewsWithIds.put(R.id.usernameTooltip, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must cover the root plus the highest mapped index, 16. A smaller size would leave the
        // last views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the view type expected at that slot. Slots 3 and 16 hold the roots of
        // the included tooltips and are wrapped with PopupTooltipBinding.bind; if either view is
        // missing, null is passed instead of throwing.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (bindings[3] != null) ? PopupTooltipBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (bindings[16] != null) ? PopupTooltipBinding.bind((View) bindings[16]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, so a later lookup on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty schedules one initial binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field initializer sets all 64 bits, but the
                // constructor's call here narrows the flag to 0x1 before any pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as invalidateAll and executeBindings, so the flag is read
        // consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every ID without storing anything, so any variable reports as set and
        // no rebind follows.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll. No view
            // is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
