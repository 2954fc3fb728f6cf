/*
 * Connects the notification-settings form layout to code. A static table gives four view ids the
 * slots 1-4, and mapBindings fills a five-slot array with the root ScrollView in slot 0. The
 * constructor then passes slots 1-4 to the superclass as typed widgets. A long mDirtyFlags word,
 * read and written while synchronized on this, records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvonix.android.timeselfcare.R;

public class FragmentNotificationSettingFormBindingImpl extends FragmentNotificationSettingFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: saveButton in slot 4
        // becomes the Button argument, and tbEmailNotification, tbPushNotification and
        // tbSmsNotification (3, 1, 2) fill the three ToggleButton arguments in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbPushNotification, 1);
        sViewsWithIds.put(R.id.tbSmsNotification, 2);
        sViewsWithIds.put(R.id.tbEmailNotification, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentNotificationSettingFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // start value of mDirtyFlags with 0x2.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setNotificationSetting((com.melvonix.android.timeselfcare.data.model.NotificationSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationSetting(@Nullable com.melvonix.android.timeselfcare.data.model.NotificationSetting NotificationSetting) {
        this.mNotificationSetting = NotificationSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags here makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
