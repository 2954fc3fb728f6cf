/*
 * Declares the typed fields of the network-name form: name, password and confirm-password inputs,
 * each with its TextInputLayout, plus a save button. It also provides the static ways to obtain a
 * binding for R.layout.fragment_ssid_form. Inflate calls go through
 * ViewDataBinding.inflateInternal and bind calls through the base bind, both keyed by that layout
 * ID, and the library supplies the concrete subclass. The short overloads pass
 * DataBindingUtil.getDefaultComponent() for the component.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding holder for R.layout.fragment_ssid_form.
 */
public abstract class FragmentSsidFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button saveButton;

  /**
   * Called by the generated subclass once mapping has located all seven views. The base records
   * the root and the count of observed fields, which is 0 in the subclass.
   */
  protected FragmentSsidFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordTextInputLayout, TextInputEditText nameEditText, TextInputLayout nameTextInputLayout, TextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentSsidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is forwarded unchanged to the inflation step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSsidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here is what makes the result an instance of this form's binding.
    return ViewDataBinding.<FragmentSsidFormBinding>inflateInternal(inflater, R.layout.fragment_ssid_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSsidFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the result is never added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSsidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated alone, and the caller adds it wherever
    // needed.
    return ViewDataBinding.<FragmentSsidFormBinding>inflateInternal(inflater, R.layout.fragment_ssid_form, null, false, component);
  }

  @NonNull
  public static FragmentSsidFormBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one found inside a parent
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSsidFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is R.layout.fragment_ssid_form; the base bind
    // uses the layout ID to pick the binding.
    return (FragmentSsidFormBinding)bind(component, view, R.layout.fragment_ssid_form);
  }
}
