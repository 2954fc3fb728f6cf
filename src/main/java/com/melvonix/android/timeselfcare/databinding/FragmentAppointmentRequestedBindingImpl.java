/*
 * Holds the appointment-requested layout's views and binds no expression to them. Those views are
 * a LinearLayout root and fourteen children: a confirm button, an icon, a content container, title
 * and value text pairs, and a separator typed as a plain View. The constructor maps them into a
 * 15-slot array, hands slots 1 to 14 to the base constructor and raises the single dirty bit. Each
 * rebind only clears that bit.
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
public class FragmentAppointmentRequestedBindingImpl extends FragmentAppointmentRequestedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 14 in the order listed, and slot 0 is the root, giving the 15 slots
        // below. Each slot number must agree with the cast at the same position in the super call.
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.ivMainIcon, 2);
        sViewsWithIds.put(R.id.llMainContent, 3);
        sViewsWithIds.put(R.id.textDesc, 4);
        sViewsWithIds.put(R.id.textInstallationTitle, 5);
        sViewsWithIds.put(R.id.textInstallationValue, 6);
        sViewsWithIds.put(R.id.textResourceTitle, 7);
        sViewsWithIds.put(R.id.textResourceValue, 8);
        sViewsWithIds.put(R.id.textServiceTitle, 9);
        sViewsWithIds.put(R.id.textServiceValue, 10);
        sViewsWithIds.put(R.id.textSubmittedTitle, 11);
        sViewsWithIds.put(R.id.textSubmittedValue, 12);
        sViewsWithIds.put(R.id.textTitle, 13);
        sViewsWithIds.put(R.id.viewSeparate, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAppointmentRequestedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentRequestedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The last slot is cast only to View, so any view class
        // is accepted there, while the others throw ClassCastException if the layout's type
        // differs.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view after its own tag has been reset to null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising the bit makes hasPendingBindings true, and requestRebind schedules the
                // pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is synchronized with the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No text or state depends on a variable here, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at initialization, and the constructor's call to invalidateAll sets it to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
