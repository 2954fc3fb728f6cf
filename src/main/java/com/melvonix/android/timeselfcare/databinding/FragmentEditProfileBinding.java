/*
 * Declares the binding for the fragment_edit_profile layout. It holds public final references to
 * that layout's text views, input fields, section layouts, progress bar and update button, plus
 * two bindable variables: a Profile and an Account. The constructor only stores what a subclass
 * passes in, and both setters are abstract, so dirty tracking and text updates live in the
 * concrete implementation. Callers get an instance from the static inflate overloads, which create
 * the layout from a LayoutInflater, or from bind, which wraps a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Account;
import com.melvonix.android.timeselfcare.data.model.Profile;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and set once in the constructor, so a binding object keeps pointing at
 * the views of the single layout instance it was built for.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView companyNumberTextView;

  @NonNull
  public final TextView companyNumberTitleTextView;

  @NonNull
  public final TextInputLayout contactPersonLayout;

  @NonNull
  public final TextInputEditText contactPersonTextInput;

  @NonNull
  public final TextInputEditText ftthContactMobileTextInput;

  @NonNull
  public final TextInputLayout ftthContactMobileTextLayout;

  @NonNull
  public final TextInputLayout ftthEmailLayout;

  @NonNull
  public final TextInputEditText ftthEmailTextInput;

  @NonNull
  public final LinearLayout ftthLayout;

  @NonNull
  public final TextInputEditText fttoContactMobileTextInput;

  @NonNull
  public final TextInputLayout fttoContactMobileTextLayout;

  @NonNull
  public final TextInputEditText fttoContactOfficeTextInput;

  @NonNull
  public final TextInputLayout fttoContactOfficeTextLayout;

  @NonNull
  public final TextInputLayout fttoEmailLayout;

  @NonNull
  public final TextInputEditText fttoEmailTextInput;

  @NonNull
  public final LinearLayout fttoLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button updateButton;

  /**
   * Last Profile given to setProfile. getProfile reads it, and so does the subclass when it
   * refreshes the texts. It stays null until a profile is set.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * Last Account given to setAccount. Only its display account number reaches the screen, through
   * the subclass.
   */
  @Bindable
  protected Account mAccount;

  /**
   * Parameters must come in the same order as the subclass's casts of its bindings array entries,
   * or views end up in the wrong fields. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTextView, TextView companyNameTextView, TextView companyNumberTextView,
      TextView companyNumberTitleTextView, TextInputLayout contactPersonLayout,
      TextInputEditText contactPersonTextInput, TextInputEditText ftthContactMobileTextInput,
      TextInputLayout ftthContactMobileTextLayout, TextInputLayout ftthEmailLayout,
      TextInputEditText ftthEmailTextInput, LinearLayout ftthLayout,
      TextInputEditText fttoContactMobileTextInput, TextInputLayout fttoContactMobileTextLayout,
      TextInputEditText fttoContactOfficeTextInput, TextInputLayout fttoContactOfficeTextLayout,
      TextInputLayout fttoEmailLayout, TextInputEditText fttoEmailTextInput,
      LinearLayout fttoLayout, TextView nameTextView, TextView nameValue, ProgressBar progressBar,
      Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTextView = accountNumberTextView;
    this.companyNameTextView = companyNameTextView;
    this.companyNumberTextView = companyNumberTextView;
    this.companyNumberTitleTextView = companyNumberTitleTextView;
    this.contactPersonLayout = contactPersonLayout;
    this.contactPersonTextInput = contactPersonTextInput;
    this.ftthContactMobileTextInput = ftthContactMobileTextInput;
    this.ftthContactMobileTextLayout = ftthContactMobileTextLayout;
    this.ftthEmailLayout = ftthEmailLayout;
    this.ftthEmailTextInput = ftthEmailTextInput;
    this.ftthLayout = ftthLayout;
    this.fttoContactMobileTextInput = fttoContactMobileTextInput;
    this.fttoContactMobileTextLayout = fttoContactMobileTextLayout;
    this.fttoContactOfficeTextInput = fttoContactOfficeTextInput;
    this.fttoContactOfficeTextLayout = fttoContactOfficeTextLayout;
    this.fttoEmailLayout = fttoEmailLayout;
    this.fttoEmailTextInput = fttoEmailTextInput;
    this.fttoLayout = fttoLayout;
    this.nameTextView = nameTextView;
    this.nameValue = nameValue;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
  }

  /**
   * Implementations store the value in mProfile and schedule a rebind. Null is accepted, and the
   * texts then fall back to their defaults.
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
   * Inflates fragment_edit_profile under the given parent, using the default binding component.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_edit_profile layout id on an existing view and casts it
    // to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
