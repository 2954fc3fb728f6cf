/*
 * Keeps three text views of a voice service cell in step with a Service object. The public
 * constructor maps the inflated view tree into a five-slot array, hands the text views and arrow
 * image to the parent class, clears their tags and marks the binding dirty. setService or
 * setVariable stores the model and sets a dirty bit. executeBindings later takes and clears the
 * bits under the object lock and, if bit 0 or 1 was set, copies price package, service id and name
 * into the text views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class CellVoiceBasicBindingImpl extends CellVoiceBasicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is found by resource id, into slot 4. Slots 1 to 3 are the text views
        // that carry bound expressions and are found through their binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.showHideTHFArrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellVoiceBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: root at 0, three text views at 1 to 3, arrow at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellVoiceBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.pricePackageTextView.setTag(null);
        this.serviceIdTextView.setTag(null);
        this.serviceNameTextView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the text views even before any Service
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 1 alone (0x2) is enough, since
                // executeBindings tests the mask 0x3 and refreshes all three texts on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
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
            // Bit 0 records that the Service changed. It is set under the lock so it cannot fall
            // between the read and the reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the super constructor was given a local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset together under the lock. A setService arriving during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String serviceServicePricePackage = null;
        java.lang.String serviceServiceId = null;
        java.lang.String serviceServiceName = null;
        com.melvonix.android.timeselfcare.data.model.Service service = mService;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Service all three strings stay null, and null is what each text view
                // is given.
                if (service != null) {
                    // read service.ServicePricePackage
                    serviceServicePricePackage = service.getPricePackage();
                    // read service.ServiceId
                    serviceServiceId = service.getServiceId();
                    // read service.ServiceName
                    serviceServiceName = service.getName();
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are
        // written. If neither bit is set, the views are left untouched.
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
