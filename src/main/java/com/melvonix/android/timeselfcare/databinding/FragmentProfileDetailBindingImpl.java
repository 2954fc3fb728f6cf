/*
 * Fills the profile detail screen from its two models and tracks what changed in a bit mask, so
 * each rebinding pass updates only the affected views. Each setter stores its model, sets a bit
 * under the object lock (profile 0x1, account 0x2), announces the property change and requests a
 * rebind. invalidateAll sets 0x4, which both update groups treat as dirty. executeBindings later
 * snapshots and clears the mask, reads the model getters, replaces each null string with "-" and
 * writes the text views. The constructor maps the inflated hierarchy into a 17-slot array, takes
 * the views out by index and schedules a first full pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Account;
import com.melvonix.android.timeselfcare.data.model.Profile;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding {

  /**
   * No included layouts, so mapBindings resolves no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 9 through 16 of the bindings array for views that only carry an id;
    // slots 0 through 8 hold the root and the text views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.companyNameDetailContainer, 9);
    sViewsWithIds.put(R.id.companyNumberLayout, 10);
    sViewsWithIds.put(R.id.companyNumberTitleTextView, 11);
    sViewsWithIds.put(R.id.fullNameContainer, 12);
    sViewsWithIds.put(R.id.fullNameTitleTextView, 13);
    sViewsWithIds.put(R.id.contactPersonContainer, 14);
    sViewsWithIds.put(R.id.contactPersonTitleTextView, 15);
    sViewsWithIds.put(R.id.officeNumberDetailContainer, 16);
  }

  /**
   * Layout root from slot 0, kept so its tag can be cleared.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the slot count: nine tagged views in slots 0 to 8 plus the eight id-only views listed
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 observable local fields, which matches onFieldChange never reacting; the argument
   * order must follow the base constructor, e.g. slot 1 becomes accountNumberTextView and slot 9
   * becomes companyNameDetailContainer.
   */
  private FragmentProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[16]
        );
    // Clears the tags mapBindings used to find these views, now that they are held in fields.
    this.accountNumberTextView.setTag(null);
    this.companyNameTextView.setTag(null);
    this.companyNumberTextView.setTag(null);
    this.contactPersonTextView.setTag(null);
    this.emailTextView.setTag(null);
    this.fullNameTextView.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileNoTextView.setTag(null);
    this.officeNoTextView.setTag(null);
    // Tags the root with this binding so library lookups on the root view can return it.
    setRootTag(root);
    // Sets the mask to 0x4 and schedules the first pass, so both the profile block (mask 0x5) and
    // the account block (mask 0x6) run before any model is set, filling every text view with "-".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone selects both update groups, so any earlier
        // 0x1 or 0x2 bits are covered.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is pending; only executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Dispatches by variable id: 10 goes to setProfile and 1 to setAccount, each cast to its model
   * type, so a wrong type throws ClassCastException; any other id returns false and changes
   * nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setProfile((Profile) variable);
    }
    else if (1 == variableId) {
      setAccount((Account) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model field and dirty bit are set before the rebind request so the scheduled pass sees the
   * new profile; the lock keeps the OR from racing with executeBindings clearing the mask.
   */
  @Override
  public void setProfile(@Nullable Profile Profile) {
    this.mProfile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property listeners that the profile variable, id 10, changed.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  /**
   * Same sequence as setProfile, with bit 0x2 and property id 1.
   */
  @Override
  public void setAccount(@Nullable Account Account) {
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Returns false because no observable fields are registered (local field count 0), so no field
   * change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and zeroes the mask under the lock, so a setter that fires during the pass adds bits
   * for the next pass instead of being lost; the models are read once into locals.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String profileUsername = null;
    java.lang.String profileMobileNo = null;
    java.lang.String profileFullname = null;
    java.lang.String accountDisplayAccountNo = null;
    boolean accountDisplayAccountNoJavaLangStringNull = false;
    java.lang.String profileContactPerson = null;
    boolean profileUsernameJavaLangStringNull = false;
    java.lang.String profileEmail = null;
    java.lang.String profileOfficeNo = null;
    boolean profileOfficeNoJavaLangStringNull = false;
    boolean profileContactPersonJavaLangStringNull = false;
    boolean profileFullnameJavaLangStringNull = false;
    Profile profile = mProfile;
    boolean profileMobileNoJavaLangStringNull = false;
    boolean profileEmailJavaLangStringNull = false;
    Account account = mAccount;

    // Runs when the profile changed or everything was invalidated (0x1 | 0x4 = 0x5); with a null
    // profile all six strings stay null and each becomes "-".
    if ((dirtyFlags & 0x5L) != 0) {



                // The getters are called only when a profile exists, but each result may still be
                // null and is checked below.
                if (profile != null) {
                    // read profile.username
                    profileUsername = profile.getUsername();
                    // read profile.mobileNo
                    profileMobileNo = profile.getMobileNo();
                    // read profile.fullname
                    profileFullname = profile.getFullname();
                    // read profile.officeNo
                    profileOfficeNo = profile.getOfficeNo();
                    // read profile.contactPerson
                    profileContactPerson = profile.getContactPerson();
                    // read profile.email
                    profileEmail = profile.getEmail();
                }


                // read profile.username == null
                profileUsernameJavaLangStringNull = (profileUsername) == (null);
                // read profile.mobileNo == null
                profileMobileNoJavaLangStringNull = (profileMobileNo) == (null);
                // read profile.fullname == null
                profileFullnameJavaLangStringNull = (profileFullname) == (null);
                // read profile.officeNo == null
                profileOfficeNoJavaLangStringNull = (profileOfficeNo) == (null);
                // read profile.contactPerson == null
                profileContactPersonJavaLangStringNull = (profileContactPerson) == (null);
                // read profile.email == null
                profileEmailJavaLangStringNull = (profileEmail) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(profileUsernameJavaLangStringNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileMobileNoJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileFullnameJavaLangStringNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileOfficeNoJavaLangStringNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileContactPersonJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(profileEmailJavaLangStringNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
      // read (profile.contactPerson == null) ? "-" : profile.contactPerson
      profileContactPerson = ((profileContactPersonJavaLangStringNull) ? ("-") : (profileContactPerson));
      // read (profile.mobileNo == null) ? "-" : profile.mobileNo
      profileMobileNo = ((profileMobileNoJavaLangStringNull) ? ("-") : (profileMobileNo));
      // read (profile.fullname == null) ? "-" : profile.fullname
      profileFullname = ((profileFullnameJavaLangStringNull) ? ("-") : (profileFullname));
      // read (profile.officeNo == null) ? "-" : profile.officeNo
      profileOfficeNo = ((profileOfficeNoJavaLangStringNull) ? ("-") : (profileOfficeNo));
      // read (profile.email == null) ? "-" : profile.email
      profileEmail = ((profileEmailJavaLangStringNull) ? ("-") : (profileEmail));
      // read (profile.username == null) ? "-" : profile.username
      profileUsername = ((profileUsernameJavaLangStringNull) ? ("-") : (profileUsername));
    }

    // Account group, run for bit 0x2 or 0x4; a null account or a null displayAccountNo yields "-".
    if ((dirtyFlags & 0x6L) != 0) {



                if (account != null) {
                    // read account.displayAccountNo
                    accountDisplayAccountNo = account.getDisplayAccountNo();
                }


                // read account.displayAccountNo == null
                accountDisplayAccountNoJavaLangStringNull = (accountDisplayAccountNo) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(accountDisplayAccountNoJavaLangStringNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
      // read (account.displayAccountNo == null) ? "-" : account.displayAccountNo
      accountDisplayAccountNo = ((accountDisplayAccountNoJavaLangStringNull) ? ("-") : (accountDisplayAccountNo));
    }
    // The text writes use the same masks, so a profile-only change (mask 0x1) leaves
    // accountNumberTextView untouched and an account-only change (0x2) skips the seven profile
    // views.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberTextView, accountDisplayAccountNo);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // companyNameTextView and fullNameTextView both show fullname, and companyNumberTextView
      // shows username; e.g. a profile with a null fullname and username "u1" writes "-" to both
      // name views and "u1" to the number view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTextView, profileFullname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNumberTextView, profileUsername);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPersonTextView, profileContactPerson);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, profileEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameTextView, profileFullname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNoTextView, profileMobileNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeNoTextView, profileOfficeNo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
