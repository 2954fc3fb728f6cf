/*
 * Connects a 22-slot view array for the home-forward voice cell to the abstract parent, and keeps
 * three of its text views in step with a Service. Eighteen views are located by resource id, and
 * the root plus three text views through binding tags; all reach the parent constructor
 * positionally. setService sets a dirty bit and asks for a rebind. executeBindings takes and
 * clears the bits under the object lock, then copies price package, service id and name into the
 * text views. The other views, such as the QR code image and the buttons, get nothing from this
 * binding and are left to callers.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class CellVoiceHomeForwardBindingImpl extends CellVoiceHomeForwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showHideTHFArrow, 4);
        sViewsWithIds.put(R.id.clEntitlement, 5);
        sViewsWithIds.put(R.id.tvEntitlement, 6);
        sViewsWithIds.put(R.id.tvEntitlementValue, 7);
        sViewsWithIds.put(R.id.llPromo, 8);
        sViewsWithIds.put(R.id.tvPromoName, 9);
        sViewsWithIds.put(R.id.tvPromoNameValue, 10);
        sViewsWithIds.put(R.id.tvPromoPeriod, 11);
        sViewsWithIds.put(R.id.tvPromoPeriodValue, 12);
        sViewsWithIds.put(R.id.flPromoBox, 13);
        sViewsWithIds.put(R.id.ivBannerIcon, 14);
        sViewsWithIds.put(R.id.ivArrowRight, 15);
        sViewsWithIds.put(R.id.ivTopRightIcon, 16);
        sViewsWithIds.put(R.id.tvBannerTitle, 17);
        sViewsWithIds.put(R.id.thfQRCodeImageView, 18);
        sViewsWithIds.put(R.id.instructionsTextView, 19);
        sViewsWithIds.put(R.id.regenerateQRCodeButton, 20);
        // These ids fill slots 4 to 21. Slots 1 to 3 are the price, id and name text views, found
        // through their binding tags, and 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.downloadAppButton, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellVoiceHomeForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CellVoiceHomeForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // clEntitlement is slot 5 and downloadAppButton is slot 21.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the three bound text views have their tags cleared here; the views
        // found by id are not touched.
        this.mboundView0.setTag(null);
        this.pricePackageTextView.setTag(null);
        this.serviceIdTextView.setTag(null);
        this.serviceNameTextView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the three text views even with no
        // Service set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) alone is enough: executeBindings tests the mask 0x3 and rewrites all
                // three texts on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value, so a new binding reports
            // pending work until its first pass.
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
        this.mService = Service;
        synchronized(this) {
            // Bit 0 marks the Service as changed. It is set under the lock so it cannot fall
            // between the read and the reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // requestRebind only schedules a pass; the text views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no fields are observed; the parent was given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a Service set during this pass leaves a new
            // bit behind and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String serviceServicePricePackage = null;
        java.lang.String serviceServiceId = null;
        java.lang.String serviceServiceName = null;
        com.melvonix.android.timeselfcare.data.model.Service service = mService;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Service leaves all three strings null, and null is passed to every text
                // view.
                if (service != null) {
                    // read service.ServicePricePackage
                    serviceServicePricePackage = service.getPricePackage();
                    // read service.ServiceId
                    serviceServiceId = service.getServiceId();
                    // read service.ServiceName
                    serviceServiceName = service.getName();
                }
        }
        // Example: after setService the flags are 0x1, and 0x1 & 0x3 = 1, so all three texts are
        // rewritten; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePackageTextView, serviceServicePricePackage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceIdTextView, serviceServiceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameTextView, serviceServiceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
    flag mapping end*/
}
