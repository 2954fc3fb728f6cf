/*
 * Concrete binding that finds the layout's views, passes them to the parent constructor and tracks
 * pending work in a two-bit dirty mask. Bit 0x1 means huae changed and bit 0x2 means a full
 * refresh. setHuae and invalidateAll set a bit and request a rebind. executeBindings later takes
 * and clears the mask under the object lock. If either bit was set, it writes huae.data's title
 * into tvHeader and its description into tvCaption. A null huae or null data leaves both texts
 * null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class FragmentHuaeHowItWorksBindingImpl extends FragmentHuaeHowItWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include is registered here; the sublayout is found as an ordinary id-mapped view in
        // slot 4 and bound separately in the constructor.
        sIncludes = null;
        // Maps view ids to slots 4–27 of the bindings array. Slots 0–3 (root, tvHeader, tvCaption,
        // llJoinMeFastLane) are not listed; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHuaeHowItWorksSublayout, 4);
        sViewsWithIds.put(R.id.llReferralActivatedBalanceHeader, 5);
        sViewsWithIds.put(R.id.llReferralActivated, 6);
        sViewsWithIds.put(R.id.tvHUAEReferral, 7);
        sViewsWithIds.put(R.id.llActivated, 8);
        sViewsWithIds.put(R.id.tvHUAEActivated, 9);
        sViewsWithIds.put(R.id.llDiscountBalance, 10);
        sViewsWithIds.put(R.id.tvHUAEDiscountBalance, 11);
        sViewsWithIds.put(R.id.tvHUAEAsOfDate, 12);
        sViewsWithIds.put(R.id.vpImageSlider, 13);
        sViewsWithIds.put(R.id.clLink, 14);
        sViewsWithIds.put(R.id.clHuaeLink, 15);
        sViewsWithIds.put(R.id.tvShareLink, 16);
        sViewsWithIds.put(R.id.btnCopyLink, 17);
        sViewsWithIds.put(R.id.tvShareDesc, 18);
        sViewsWithIds.put(R.id.ivFacebook, 19);
        sViewsWithIds.put(R.id.ivTwitter, 20);
        sViewsWithIds.put(R.id.ivWhatsapp, 21);
        sViewsWithIds.put(R.id.ivEmail, 22);
        sViewsWithIds.put(R.id.clConsent, 23);
        sViewsWithIds.put(R.id.chkConsent, 24);
        sViewsWithIds.put(R.id.btnReferNow, 25);
        sViewsWithIds.put(R.id.tvTnC, 26);
        sViewsWithIds.put(R.id.tvFAQ, 27);
    }

    public FragmentHuaeHowItWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, covering slots 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHuaeHowItWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the bindings array; for example btnCopyLink comes
        // from slot 17, as its id is mapped to 17 above.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.Button) bindings[25]
            , (android.widget.CheckBox) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (bindings[4] != null) ? com.melvonix.android.timeselfcare.databinding.LayoutHuaeHowItWorksSublayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // Clears the tags on the four views found outside the id table so their tag slots hold no
        // binding data.
        this.huaeShareRootView.setTag(null);
        this.llJoinMeFastLane.setTag(null);
        this.tvCaption.setTag(null);
        this.tvHeader.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        // Schedules the first bind so the texts are written even if setHuae is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. For example, mask 0x1 from setHuae becomes 0x2, but
                // 0x2 & 0x3 is non-zero, so the same writes still run. This also replaces the
                // field's all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setHuae or invalidateAll and the next executeBindings, which resets
            // the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the huae variable. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (7 == variableId) {
            setHuae((com.melvonix.android.timeselfcare.data.response.ResponseHUAE) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHuae(@Nullable com.melvonix.android.timeselfcare.data.response.ResponseHUAE Huae) {
        this.mHuae = Huae;
        synchronized(this) {
            // OR-ing keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 7 (huae) changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask inside the lock, so a setHuae arriving mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvonix.android.timeselfcare.data.response.ResponseHUAE huae = mHuae;
        java.lang.String tvCaptionTextDescription = null;
        com.melvonix.android.timeselfcare.data.response.ResponseHUAE.Data huaeData = null;
        java.lang.String tvHeaderTextTitle = null;

        // Either bit (0x1 or 0x2) triggers a recompute of both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is null-checked, so a missing huae or data yields null strings
                // instead of an exception.
                if (huae != null) {
                    // read huae.data
                    huaeData = huae.getData();
                }


                if (huaeData != null) {
                    // read huae.data.title
                    tvHeaderTextTitle = huaeData.getTitle();
                    // read huae.data.description
                    tvCaptionTextDescription = huaeData.getDescription();
                }
        }
        // Writes both views whenever either bit was set; there is no per-field skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes through the app's setHtmlTextValue adapter, while the title
            // uses the library's plain TextViewBindingAdapter.setText.
            com.melvonix.android.timeselfcare.TimeSelfCareApplicationKt.setHtmlTextValue(this.tvCaption, tvCaptionTextDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, tvHeaderTextTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): huae
        flag 1 (0x2L): null
    flag mapping end*/
}
