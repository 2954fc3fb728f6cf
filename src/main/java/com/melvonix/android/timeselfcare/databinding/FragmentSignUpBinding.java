/*
 * Declares the typed view fields of the sign-up form: username, account-number, password and
 * confirmation inputs, four password-rule check boxes, the terms check box and text, the sign-up
 * button, and two included tooltip bindings. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_sign_up, and every bind overload ends in
 * the base bind with that same layout ID. The data-binding library creates the concrete object for
 * that layout, so callers hold this abstract type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding holder for R.layout.fragment_sign_up.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText accountNumberTextInput;

  /**
   * A nested binding for an included tooltip layout, not a single view; its own views are reached
   * through it.
   */
  @NonNull
  public final PopupTooltipBinding accountNumberTooltip;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordTextInput;

  @NonNull
  public final MaterialCheckBox mcbAtleastOneNumber;

  @NonNull
  public final MaterialCheckBox mcbEightOrMore;

  @NonNull
  public final MaterialCheckBox mcbPasswordMatch;

  @NonNull
  public final MaterialCheckBox mcbUpperAndLowerCase;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordTextInput;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final MaterialCheckBox termsAndConditionsCheckBox;

  @NonNull
  public final TextView termsAndConditionsLine1TextView;

  @NonNull
  public final TextInputEditText usernameTextInput;

  /**
   * The second tooltip binding, filled from its own included layout in the same way as
   * accountNumberTooltip.
   */
  @NonNull
  public final PopupTooltipBinding usernameTooltip;

  /**
   * Subclasses call this after the library has gathered every view. _localFieldCount tells the
   * base how many observable fields it tracks, and the only subclass here passes 0.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout accountNumberLayout, TextInputEditText accountNumberTextInput, PopupTooltipBinding accountNumberTooltip, TextInputLayout confirmPasswordLayout, TextInputEditText confirmPasswordTextInput, MaterialCheckBox mcbAtleastOneNumber, MaterialCheckBox mcbEightOrMore, MaterialCheckBox mcbPasswordMatch, MaterialCheckBox mcbUpperAndLowerCase, TextInputLayout passwordLayout, TextInputEditText passwordTextInput, Button signUpButton, MaterialCheckBox termsAndConditionsCheckBox, TextView termsAndConditionsLine1TextView, TextInputEditText usernameTextInput, PopupTooltipBinding usernameTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberTextInput = accountNumberTextInput;
    this.accountNumberTooltip = accountNumberTooltip;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordTextInput = confirmPasswordTextInput;
    this.mcbAtleastOneNumber = mcbAtleastOneNumber;
    this.mcbEightOrMore = mcbEightOrMore;
    this.mcbPasswordMatch = mcbPasswordMatch;
    this.mcbUpperAndLowerCase = mcbUpperAndLowerCase;
    this.passwordLayout = passwordLayout;
    this.passwordTextInput = passwordTextInput;
    this.signUpButton = signUpButton;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
    this.termsAndConditionsLine1TextView = termsAndConditionsLine1TextView;
    this.usernameTextInput = usernameTextInput;
    this.usernameTooltip = usernameTooltip;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Public entry point; it fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so attaching follows the standard LayoutInflater rules
    // for the given root.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant; it inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached to any container.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout ID to construct the matching binding. The cast holds only if
    // the view was inflated from R.layout.fragment_sign_up.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
