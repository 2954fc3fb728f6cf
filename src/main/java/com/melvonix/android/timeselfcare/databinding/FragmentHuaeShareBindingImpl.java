/*
 * Binds a ResponseHUAE onto the share layout, writing the response data's description into one
 * text view and its title into another. setHuae stores the value, raises bit 0x1 and requests a
 * rebind, while invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock, then reads the response once and sets both texts whenever either bit was set. A
 * null response, or one whose data is null, writes null text to both views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.BR;
import com.melvonix.android.timeselfcare.R;

/**
 * Binds huae into its text views.
 */
public class FragmentHuaeShareBindingImpl extends FragmentHuaeShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bound expressions are listed here. Slots 0 to 2, the root and the two
        // bound text views, are found by their layout tags instead, which is why the ids start at
        // 3.
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.tvFacebook, 5);
        sViewsWithIds.put(R.id.tvTwitter, 6);
        sViewsWithIds.put(R.id.tvWhatsapp, 7);
    }

    public FragmentHuaeShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHuaeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameters. Slot 2 is passed before
        // slot 1, so slot number and parameter position differ for those two text views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The three tag-mapped views have their tags reset to null once they are in the array.
        this.huaeShareRootView.setTag(null);
        this.tvShareCaption.setTag(null);
        this.tvJoinMe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable but lies inside the 0x3 mask, so a full invalidate
                // rewrites both texts even when no response has been set.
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
        // Only BR.huae is accepted, and any other id returns false without changing state. A value
        // that is not a ResponseHUAE throws ClassCastException.
        if (BR.huae == variableId) {
            setHuae((com.melvonix.android.timeselfcare.data.response.ResponseHUAE) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHuae(@Nullable com.melvonix.android.timeselfcare.data.response.ResponseHUAE Huae) {
        // The reference is stored before the bit is raised, so the pass triggered below reads this
        // value.
        this.mHuae = Huae;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding that huae changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.huae);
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
            // Copying and zeroing the flags in one locked step means a setHuae arriving during
            // this pass raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that both texts come from the same response.
        com.melvonix.android.timeselfcare.data.response.ResponseHUAE huae = mHuae;
        java.lang.String text0 = null;
        java.lang.String text1 = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the texts
        // are written; with mHuae still null, both become null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (huae != null) {
                    // getData is called again for each text, and a null data object gives null for
                    // both strings.
                    text0 = huae.getData() != null ? huae.getData().getDescription() : null;
                    text1 = huae.getData() != null ? huae.getData().getTitle() : null;
                }
        }
        // This uses the same mask as above, so views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareCaption, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinMe, text1);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): huae
        flag 1 (0x2L): null
    flag mapping end*/
}
