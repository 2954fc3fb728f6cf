/*
 * Binds a LinearLayout root that includes five track-order step layouts, each with its own step
 * binding, and keeps those five in step with this parent. The static include table tells
 * mapBindings which slots hold the included bindings. The constructor registers each one as a
 * contained binding and starts with everything dirty. mDirtyFlags is shared state guarded by
 * synchronizing on this: change callbacks set one bit per step, invalidateAll sets a separate bit,
 * and executeBindings clears the flags before running each child's pending bindings. Lifecycle
 * owner, invalidation and pending checks are all forwarded to the five children.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melvonix.android.timeselfcare.BR;
import com.melvonix.android.timeselfcare.R;

public class LayoutTrackOrderActivationBindingImpl extends LayoutTrackOrderActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0 is the root layout, and slots 1 to 5 receive the included step
        // bindings, in the same order as the names and layout ids below. The leading 0 says the
        // includes sit inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_track_order_only_text", "item_track_order_schedule", "item_track_order_equipment", "item_track_order_almost_there", "item_track_order_finish"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.item_track_order_only_text, R.layout.item_track_order_schedule, R.layout.item_track_order_equipment,
                R.layout.item_track_order_almost_there, R.layout.item_track_order_finish});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * Bits 0x1 through 0x10 each mark a change in one included step, the bit being 1 shifted left
     * by that step's local field id. Bit 0x20 marks a full invalidate. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutTrackOrderActivationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTrackOrderActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local field ids this binding observes, matching the five cases in
        // onFieldChange. If a layout puts a different include type at one of slots 1 to 5, the
        // cast here throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.melvonix.android.timeselfcare.databinding.ItemTrackOrderOnlyTextBinding) bindings[1] // trackOrderStep1
            , (com.melvonix.android.timeselfcare.databinding.ItemTrackOrderScheduleBinding) bindings[2] // trackOrderStep2
            , (com.melvonix.android.timeselfcare.databinding.ItemTrackOrderEquipmentBinding) bindings[3] // trackOrderStep3
            , (com.melvonix.android.timeselfcare.databinding.ItemTrackOrderAlmostThereBinding) bindings[4] // trackOrderStep4
            , (com.melvonix.android.timeselfcare.databinding.ItemTrackOrderFinishBinding) bindings[5] // trackOrderStep5
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Links each step binding to this parent, so a whole-binding change in a child reaches
        // onFieldChange here.
        setContainedBinding(this.trackOrderStep1);
        setContainedBinding(this.trackOrderStep2);
        setContainedBinding(this.trackOrderStep3);
        setContainedBinding(this.trackOrderStep4);
        setContainedBinding(this.trackOrderStep5);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass binds all five steps
        // even though no field has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32L is 0x20, the bit just above the five per-step bits, so a full invalidate
                // never overlaps a single step's change bit.
                mDirtyFlags = 32L;
        }
        trackOrderStep1.invalidateAll();
        trackOrderStep2.invalidateAll();
        trackOrderStep3.invalidateAll();
        trackOrderStep4.invalidateAll();
        trackOrderStep5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock. Only when they are clear does the check
            // fall through to each step in order, returning at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackOrderStep1.hasPendingBindings()) {
            return true;
        }
        if (trackOrderStep2.hasPendingBindings()) {
            return true;
        }
        if (trackOrderStep3.hasPendingBindings()) {
            return true;
        }
        if (trackOrderStep4.hasPendingBindings()) {
            return true;
        }
        if (trackOrderStep5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, the value is ignored, and the
        // call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackOrderStep1.setLifecycleOwner(lifecycleOwner);
        trackOrderStep2.setLifecycleOwner(lifecycleOwner);
        trackOrderStep3.setLifecycleOwner(lifecycleOwner);
        trackOrderStep4.setLifecycleOwner(lifecycleOwner);
        trackOrderStep5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are not in step order: 0 is step 4, 1 is step 3, 2 is step 5, 3 is step 2 and
        // 4 is step 1. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackOrderStep4((com.melvonix.android.timeselfcare.databinding.ItemTrackOrderAlmostThereBinding) object, fieldId);
            case 1 :
                return onChangeTrackOrderStep3((com.melvonix.android.timeselfcare.databinding.ItemTrackOrderEquipmentBinding) object, fieldId);
            case 2 :
                return onChangeTrackOrderStep5((com.melvonix.android.timeselfcare.databinding.ItemTrackOrderFinishBinding) object, fieldId);
            case 3 :
                return onChangeTrackOrderStep2((com.melvonix.android.timeselfcare.databinding.ItemTrackOrderScheduleBinding) object, fieldId);
            case 4 :
                return onChangeTrackOrderStep1((com.melvonix.android.timeselfcare.databinding.ItemTrackOrderOnlyTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackOrderStep4(com.melvonix.android.timeselfcare.databinding.ItemTrackOrderAlmostThereBinding TrackOrderStep4, int fieldId) {
        // Only a whole-binding change (BR._all) sets this step's bit and returns true, which makes
        // the parent request a rebind. A change to a single field inside the child returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackOrderStep3(com.melvonix.android.timeselfcare.databinding.ItemTrackOrderEquipmentBinding TrackOrderStep3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackOrderStep5(com.melvonix.android.timeselfcare.databinding.ItemTrackOrderFinishBinding TrackOrderStep5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackOrderStep2(com.melvonix.android.timeselfcare.databinding.ItemTrackOrderScheduleBinding TrackOrderStep2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackOrderStep1(com.melvonix.android.timeselfcare.databinding.ItemTrackOrderOnlyTextBinding TrackOrderStep1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Step 1 has local id 4, so its bit is 1 << 4 = 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(trackOrderStep1);
        executeBindingsOn(trackOrderStep2);
        executeBindingsOn(trackOrderStep3);
        executeBindingsOn(trackOrderStep4);
        executeBindingsOn(trackOrderStep5);
    }

}
