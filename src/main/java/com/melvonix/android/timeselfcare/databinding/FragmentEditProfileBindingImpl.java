/*
 * Fills the edit-profile screen's text views and input fields from a Profile and an Account, using
 * a bitmask of dirty flags. Setting a variable marks its bit (0x1 for profile, 0x2 for account),
 * and invalidateAll marks 0x4. Each of these calls requestRebind, and the framework later runs
 * executeBindings. executeBindings takes a snapshot of the flags under the object lock and clears
 * them. It reads only the variables whose bit, or the invalidate bit, is set, replaces some null
 * strings with "-", and pushes the results into the views. Access to the flags is synchronized on
 * this, so setters called from other threads during a rebind leave their work for the next pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 22 of the bindings array. These are views that have an id but
     * no bound expression, so they are found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fttoLayout, 12);
        sViewsWithIds.put(R.id.companyNumberTitleTextView, 13);
        sViewsWithIds.put(R.id.contactPersonLayout, 14);
        sViewsWithIds.put(R.id.fttoContactMobileTextLayout, 15);
        sViewsWithIds.put(R.id.fttoContactOfficeTextLayout, 16);
        sViewsWithIds.put(R.id.fttoEmailLayout, 17);
        sViewsWithIds.put(R.id.ftthLayout, 18);
        sViewsWithIds.put(R.id.ftthEmailLayout, 19);
        sViewsWithIds.put(R.id.ftthContactMobileTextLayout, 20);
        sViewsWithIds.put(R.id.updateButton, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * mapBindings walks the view tree into a 23-slot array. Slot 0 is the root, slots 1 to 11 are
     * the views that carry bound text, and slots 12 to 22 come from sViewsWithIds.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order here must match the superclass constructor's parameter order. The local
     * field count of 0 means no observable fields are registered.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Button) bindings[21]
            );
        // The views that fill slots 0 to 11 were located by their tags. Their tags are cleared
        // once the array is built.
        this.accountNumberTextView.setTag(null);
        this.companyNameTextView.setTag(null);
        this.companyNumberTextView.setTag(null);
        this.contactPersonTextInput.setTag(null);
        this.ftthContactMobileTextInput.setTag(null);
        this.ftthEmailTextInput.setTag(null);
        this.fttoContactMobileTextInput.setTag(null);
        this.fttoContactOfficeTextInput.setTag(null);
        this.fttoEmailTextInput.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nameTextView.setTag(null);
        this.nameValue.setTag(null);
        // Marks the root so that the view can be mapped back to this binding later.
        setRootTag(root);
        // Flags every value as dirty, so the first executeBindings fills all eleven bound views.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x4. Both the profile mask 0x5 and the account mask 0x6
     * contain this bit, so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare, so a caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        // 10 is the binding id of "profile", 1 the one of "account"
        if (10 == variableId) {
            setProfile((com.melvonix.android.timeselfcare.data.model.Profile) variable);
        }
        else if (1 == variableId) {
            setAccount((com.melvonix.android.timeselfcare.data.model.Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.melvonix.android.timeselfcare.data.model.Profile Profile) {
        // The field is written before the flag, so a rebind that sees bit 0x1 also reads the new
        // profile.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's profile property.
        notifyPropertyChanged(10);
        // The rebind is scheduled rather than run now, so several setter calls before the next
        // pass merge into one update. For example, setProfile then setAccount leaves flags 0x3.
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.melvonix.android.timeselfcare.data.model.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a setter that runs during the rest
        // of this method sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter that runs mid-pass cannot mix
        // values from two different profiles.
        com.melvonix.android.timeselfcare.data.model.Profile profile = mProfile;
        java.lang.String profileMobileNo = null;
        java.lang.String profileFullname = null;
        java.lang.String accountDisplayAccountNo = null;
        java.lang.String profileContactPerson = null;
        com.melvonix.android.timeselfcare.data.model.Account account = mAccount;
        java.lang.String profileEmail = null;
        java.lang.String profileUsername = null;
        boolean profileEmailNull = false;
        java.lang.String profileIc = null;
        boolean profileMobileNoNull = false;
        java.lang.String profileOfficeNo = null;
        boolean profileFullnameNull = false;
        boolean accountDisplayAccountNoNull = false;
        java.lang.String accountDisplayAccountNoOrDash = null;
        boolean profileOfficeNoNull = false;
        boolean profileContactPersonNull = false;
        java.lang.String profileMobileNoOrNull = null;
        boolean profileUsernameNull = false;
        java.lang.String profileEmailOrNull = null;
        boolean profileIcNull = false;
        java.lang.String profileFullnameOrDash = null;

        // With a null profile, every string stays null. Fullname, ic, officeNo and username then
        // show "-", while mobile, email and contact person are set to null. Example: a profile
        // with fullname "Acme" and ic null shows "Acme" in both name views and "-" in nameValue.
        if ((dirtyFlags & 0x5L) != 0) {

                if (profile != null) {
                    // read profile.mobileNo
                    profileMobileNo = profile.getMobileNo();
                    // read profile.fullname
                    profileFullname = profile.getFullname();
                    // read profile.contactPerson
                    profileContactPerson = profile.getContactPerson();
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.username
                    profileUsername = profile.getUsername();
                    // read profile.ic
                    profileIc = profile.getIc();
                    // read profile.officeNo
                    profileOfficeNo = profile.getOfficeNo();
                }

                // read profile.mobileNo == null
                profileMobileNoNull = (profileMobileNo) == (null);
                // read profile.fullname == null
                profileFullnameNull = (profileFullname) == (null);
                // read profile.contactPerson == null
                profileContactPersonNull = (profileContactPerson) == (null);
                // read profile.email == null
                profileEmailNull = (profileEmail) == (null);
                // read profile.username == null
                profileUsernameNull = (profileUsername) == (null);
                // read profile.ic == null
                profileIcNull = (profileIc) == (null);
                // read profile.officeNo == null
                profileOfficeNoNull = (profileOfficeNo) == (null);
            // The extra bits set from here on only record which side of each null test was taken.
            // They change the local copy, not mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(profileMobileNoNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileFullnameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileContactPersonNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileEmailNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileUsernameNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileIcNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileOfficeNoNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read profile.mobileNo == null ? null : profile.mobileNo
                profileMobileNoOrNull = ((profileMobileNoNull) ? (null) : (profileMobileNo));
                // read profile.email == null ? null : profile.email
                profileEmailOrNull = ((profileEmailNull) ? (null) : (profileEmail));
                // read profile.fullname == null ? "-" : profile.fullname
                profileFullnameOrDash = ((profileFullnameNull) ? ("-") : (profileFullname));
                // read profile.officeNo == null ? "-" : profile.officeNo
                profileOfficeNo = ((profileOfficeNoNull) ? ("-") : (profileOfficeNo));
                // read profile.ic == null ? "-" : profile.ic
                profileIc = ((profileIcNull) ? ("-") : (profileIc));
                // read profile.username == null ? "-" : profile.username
                profileUsername = ((profileUsernameNull) ? ("-") : (profileUsername));
        }

        // An account that is null, or one with a null display number, both give "-" in
        // accountNumberTextView.
        if ((dirtyFlags & 0x6L) != 0) {

                if (account != null) {
                    // read account.displayAccountNo
                    accountDisplayAccountNo = account.getDisplayAccountNo();
                }

                // read account.displayAccountNo == null
                accountDisplayAccountNoNull = (accountDisplayAccountNo) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(accountDisplayAccountNoNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read account.displayAccountNo == null ? "-" : account.displayAccountNo
                accountDisplayAccountNoOrDash = ((accountDisplayAccountNoNull) ? ("-") : (accountDisplayAccountNo));
        }

        // Runs for setAccount or invalidateAll, never for setProfile alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberTextView, accountDisplayAccountNoOrDash);
        }
        // Fullname feeds both companyNameTextView and nameTextView. Email feeds both the ftth and
        // ftto email inputs, and the mobile number feeds both mobile inputs, so the two sections
        // start with the same contact values.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTextView, profileFullnameOrDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNumberTextView, profileUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPersonTextInput, profileContactPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftthContactMobileTextInput, profileMobileNoOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftthEmailTextInput, profileEmailOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fttoContactMobileTextInput, profileMobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fttoContactOfficeTextInput, profileOfficeNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fttoEmailTextInput, profileEmailOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, profileFullnameOrDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, profileIc);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
