/*
 * Fills the cell_profile views from a Profile. The constructor maps the inflated views into an
 * array of eleven slots, clears their tags and calls invalidateAll. setProfile and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and writes every text field. Each read or write of mDirtyFlags happens under synchronized(this),
 * so a bit set by a setter is never lost between the pass reading the flags and clearing them.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class CellProfileBindingImpl extends CellProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cellContent is looked up by id, into slot 10; it is the one mapped view that gets
        // no text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cellContent, 10);
    }

    /**
     * mapBindings walks the view tree under root and returns an array of 11 slots, indices 0 to
     * 10, which the private constructor unpacks.
     */
    public CellProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 root cellBackground, 1 username, 2 fullname, 3 ic, 4 brn, 5 email, 6
        // mobileNo, 7 officeNo, 8 contactPerson, 9 billingAddress, 10 cellContent; the 0 is the
        // count of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find these views during mapping, leaving the tag slot
        // free.
        this.billingAddressTextView.setTag(null);
        this.brnTextView.setTag(null);
        this.cellBackground.setTag(null);
        this.contactPersonTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.fullnameTextView.setTag(null);
        this.icTextView.setTag(null);
        this.mobileNoTextView.setTag(null);
        this.officeNoTextView.setTag(null);
        this.usernameTextView.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass writes all views; with no
        // profile set, every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit, which is harmless because
                // executeBindings treats 0x2 the same as 0x1 through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id that setProfile also notifies with; any other id returns false, telling the
        // caller the layout has no such variable.
        if (10 == variableId) {
            setProfile((com.melvonix.android.timeselfcare.data.model.Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.melvonix.android.timeselfcare.data.model.Profile Profile) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about the change, then requestRebind schedules
        // executeBindings instead of writing the views here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable local fields there is nothing here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change during this pass leaves
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileUsername = null;
        java.lang.String profileBrn = null;
        // Reads mProfile once so every text comes from the same object even if setProfile runs
        // meanwhile.
        com.melvonix.android.timeselfcare.data.model.Profile profile = mProfile;
        java.lang.String profileContactPerson = null;
        java.lang.String profileBillingAddress = null;
        java.lang.String profileMobileNo = null;
        java.lang.String profileEmail = null;
        java.lang.String profileOfficeNo = null;
        java.lang.String profileIc = null;
        java.lang.String profileFullname = null;

        // Mask 0x3 covers both bits. After only setProfile the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the fields are read. The initial all-ones value also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile all nine strings stay null, so the views below are cleared
                // rather than keeping old text.
                if (profile != null) {
                    profileUsername = profile.getUsername();
                    profileBillingAddress = profile.getBillingAddress();
                    profileIc = profile.getIc();
                    profileFullname = profile.getFullname();
                    profileBrn = profile.getBrn();
                    profileMobileNo = profile.getMobileNo();
                    profileOfficeNo = profile.getOfficeNo();
                    profileContactPerson = profile.getContactPerson();
                    profileEmail = profile.getEmail();
                }
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // repeated passes with equal values do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingAddressTextView, profileBillingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brnTextView, profileBrn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPersonTextView, profileContactPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullnameTextView, profileFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icTextView, profileIc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNoTextView, profileMobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeNoTextView, profileOfficeNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, profileUsername);
        }
    }
    // Bit 0x1 marks the profile as changed, bit 0x2 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
