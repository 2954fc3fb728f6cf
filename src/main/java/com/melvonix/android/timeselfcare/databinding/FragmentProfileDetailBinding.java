/*
 * Declares the typed handle for the profile detail layout. It holds final references to the
 * layout's text views and row containers, plus two bindable model slots: a Profile and an Account.
 * Callers get an instance through inflate or bind, which find the layout by its resource id, then
 * pass in models through setProfile and setAccount. FragmentProfileDetailBindingImpl turns those
 * models into view text. The getters only return whatever was last stored in the slots.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Account;
import com.melvonix.android.timeselfcare.data.model.Profile;

/**
 * Abstract so the views and model slots are public here while the update logic lives in the
 * implementation; each view field is assigned once in the constructor and never reassigned.
 */
public abstract class FragmentProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final LinearLayout companyNameDetailContainer;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final LinearLayout companyNumberLayout;

  @NonNull
  public final TextView companyNumberTextView;

  @NonNull
  public final TextView companyNumberTitleTextView;

  @NonNull
  public final LinearLayout contactPersonContainer;

  @NonNull
  public final TextView contactPersonTextView;

  @NonNull
  public final TextView contactPersonTitleTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout fullNameContainer;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView fullNameTitleTextView;

  @NonNull
  public final TextView mobileNoTextView;

  @NonNull
  public final TextView officeNoTextView;

  @NonNull
  public final LinearLayout officeNumberDetailContainer;

  /**
   * Last profile given to setProfile; it may be null, and the implementation then shows "-" in
   * every profile row.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * Last account given to setAccount; null is allowed and the account number then shows "-".
   */
  @Bindable
  protected Account mAccount;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks, which is 0 for FragmentProfileDetailBindingImpl.
   */
  protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTextView, LinearLayout companyNameDetailContainer,
      TextView companyNameTextView, LinearLayout companyNumberLayout,
      TextView companyNumberTextView, TextView companyNumberTitleTextView,
      LinearLayout contactPersonContainer, TextView contactPersonTextView,
      TextView contactPersonTitleTextView, TextView emailTextView, LinearLayout fullNameContainer,
      TextView fullNameTextView, TextView fullNameTitleTextView, TextView mobileNoTextView,
      TextView officeNoTextView, LinearLayout officeNumberDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTextView = accountNumberTextView;
    this.companyNameDetailContainer = companyNameDetailContainer;
    this.companyNameTextView = companyNameTextView;
    this.companyNumberLayout = companyNumberLayout;
    this.companyNumberTextView = companyNumberTextView;
    this.companyNumberTitleTextView = companyNumberTitleTextView;
    this.contactPersonContainer = contactPersonContainer;
    this.contactPersonTextView = contactPersonTextView;
    this.contactPersonTitleTextView = contactPersonTitleTextView;
    this.emailTextView = emailTextView;
    this.fullNameContainer = fullNameContainer;
    this.fullNameTextView = fullNameTextView;
    this.fullNameTitleTextView = fullNameTitleTextView;
    this.mobileNoTextView = mobileNoTextView;
    this.officeNoTextView = officeNoTextView;
    this.officeNumberDetailContainer = officeNumberDetailContainer;
  }

  /**
   * Abstract because storing the model must also mark the binding dirty and schedule a rebind,
   * which the implementation does.
   */
  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  /**
   * Uses the process-wide default binding component, with no parent and no attaching.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no container's layout params are
   * applied and the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, null, false, component);
  }

  /**
   * A root can be given without attaching, so its layout params still shape the inflated root
   * while the caller adds the view later.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentProfileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes fragment_profile_detail's layout id along with the view and casts the binding it gets
   * back to this type.
   */
  @Deprecated
  public static FragmentProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileDetailBinding)bind(component, view, R.layout.fragment_profile_detail);
  }
}
