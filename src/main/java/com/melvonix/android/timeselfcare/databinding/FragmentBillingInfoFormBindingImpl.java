/*
 * Fills the billing form from one BillingInfo: thirteen views receive model values, namely nine
 * bill* edit fields, the e-mail edit field, and the cycle, method and deposit text views. The
 * constructor maps 33 slots from the inflated tree, hands them to the parent, clears binding tags
 * and calls invalidateAll. setBillingInfo and setVariable store a model and raise bit 0x1,
 * invalidateAll raises 0x2, and executeBindings takes and clears the bits under the instance lock,
 * reads every model field once and writes all thirteen views. Values reach the views unchanged,
 * null included, and this class registers no listeners, so edits typed into the form are not
 * copied back into the model here.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.BillingInfo;

public class FragmentBillingInfoFormBindingImpl extends FragmentBillingInfoFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tooltip's root view is located here; the constructor then wraps it in its own
        // binding.
        sViewsWithIds.put(R.id.layout_tooltip_billing_email, 15);
        sViewsWithIds.put(R.id.billingDepositLayout, 16);
        sViewsWithIds.put(R.id.billingCycleLayout, 17);
        sViewsWithIds.put(R.id.onlineFieldsLayout, 18);
        sViewsWithIds.put(R.id.billingEmailAddressTextInputLayout, 19);
        sViewsWithIds.put(R.id.paperFieldsLayout, 20);
        sViewsWithIds.put(R.id.billBlockTextInputLayout, 21);
        sViewsWithIds.put(R.id.billLevelTextInputLayout, 22);
        sViewsWithIds.put(R.id.billUnitTextInputLayout, 23);
        sViewsWithIds.put(R.id.billBuildingTextInputLayout, 24);
        sViewsWithIds.put(R.id.billAddress2TextInputLayout, 25);
        sViewsWithIds.put(R.id.billAddress3TextInputLayout, 26);
        sViewsWithIds.put(R.id.billZipTextInputLayout, 27);
        sViewsWithIds.put(R.id.billCityTextInputLayout, 28);
        sViewsWithIds.put(R.id.billStateTextInputLayout, 29);
        sViewsWithIds.put(R.id.billCountryTextInputLayout, 30);
        // The country edit field is located by id rather than by tag, so it is neither cleared of
        // a tag in the constructor nor given a model value in executeBindings.
        sViewsWithIds.put(R.id.billCountryEditText, 31);
        sViewsWithIds.put(R.id.saveButton, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBillingInfoFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentBillingInfoFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parent constructor's parameters: the TextInputLayouts come
        // from id slots 19 and 21 to 30, their edit fields from tag slots 5 to 14, except country
        // at 31; slot 15 becomes a tooltip binding only if a view was found there, matching the
        // parent's nullable field.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (bindings[15] != null) ? com.melvonix.android.timeselfcare.databinding.PopupTooltipBinding.bind((View) bindings[15]) : null
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[32]
            );
        // These views were found by binding tags; clearing the tags after lookup leaves View tags
        // free.
        this.billAddress2EditText.setTag(null);
        this.billAddress3EditText.setTag(null);
        this.billBlockEditText.setTag(null);
        this.billBuildingEditText.setTag(null);
        this.billCityEditText.setTag(null);
        this.billLevelEditText.setTag(null);
        this.billStateEditText.setTag(null);
        this.billUnitEditText.setTag(null);
        this.billZipEditText.setTag(null);
        this.billingCycleTextView.setTag(null);
        this.billingEmailAddressEditText.setTag(null);
        this.billingMethodTextView.setTag(null);
        this.depositTextView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The inner LinearLayout takes part in no binding expression; it is held only so its tag
        // can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass after construction binds whatever model is set by then, null if none,
        // because 0x2 alone starts a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, and both bits lead to the same
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setBillingInfo or invalidateAll call until executeBindings zeroes the
            // field.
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
        // Tells observers of the binding that billingInfo changed; the views themselves change
        // only on the scheduled rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaches this method that could call for
        // a rebind.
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
        java.lang.String billingInfoBillBlock = null;
        java.lang.String billingInfoBillZip = null;
        java.lang.String billingInfoBillAddress2 = null;
        java.lang.String billingInfoBillState = null;
        java.lang.Double billingInfoDeposit = null;
        java.lang.String billingInfoBillBuilding = null;
        java.lang.String billingInfoBillAddress3 = null;
        java.lang.String billingInfoBillingMethodString = null;
        java.lang.String billingInfoBillUnit = null;
        java.lang.String billingInfoBillLevel = null;
        java.lang.String billingInfoEmail = null;
        java.lang.String billingInfoBillCity = null;
        java.lang.String billingInfoBillingCycle = null;
        java.lang.String depositText = null;

        // Either bit selects the full pass: 0x1 & 0x3 = 0x1 after setBillingInfo, 0x2 & 0x3 = 0x2
        // after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null, so that pass sends null to all
                // thirteen views, with no "-" substitution as on the detail screen.
                if (billingInfo != null) {
                    billingInfoDeposit = billingInfo.getDeposit();
                    billingInfoBillUnit = billingInfo.getBillUnit();
                    billingInfoBillingCycle = billingInfo.getBillingCycle();
                    billingInfoBillingMethodString = billingInfo.getBillingMethodString();
                    billingInfoBillState = billingInfo.getBillState();
                    billingInfoBillBlock = billingInfo.getBillBlock();
                    billingInfoBillZip = billingInfo.getBillZip();
                    billingInfoBillBuilding = billingInfo.getBillBuilding();
                    billingInfoEmail = billingInfo.getBillingEmailAddress();
                    billingInfoBillAddress2 = billingInfo.getBillAddress2();
                    billingInfoBillAddress3 = billingInfo.getBillAddress3();
                    billingInfoBillLevel = billingInfo.getBillLevel();
                    billingInfoBillCity = billingInfo.getBillCity();
                }

            // The deposit goes to the price_format resource unchanged, null when the model is
            // null.
            depositText = depositTextView.getResources().getString(R.string.price_format, billingInfoDeposit);
        }
        // Text in the edit fields is replaced by the model's values on every pass, so text typed
        // since the last pass is lost where it differs; for example, a new value typed into the
        // city field reverts to getBillCity() when the same model is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAddress2EditText, billingInfoBillAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAddress3EditText, billingInfoBillAddress3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billBlockEditText, billingInfoBillBlock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billBuildingEditText, billingInfoBillBuilding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCityEditText, billingInfoBillCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billLevelEditText, billingInfoBillLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billStateEditText, billingInfoBillState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billUnitEditText, billingInfoBillUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billZipEditText, billingInfoBillZip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingCycleTextView, billingInfoBillingCycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingEmailAddressEditText, billingInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingMethodTextView, billingInfoBillingMethodString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depositTextView, depositText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billingInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
