/*
 * Declares the data binding for the cell_profile layout. It exposes a RelativeLayout background, a
 * LinearLayout content holder, nine TextViews for profile fields and the bound Profile variable.
 * The static inflate and bind methods all go through ViewDataBinding, using either the default
 * binding component or one passed in. A subclass implements setProfile and writes the Profile's
 * fields into the text views on the next binding pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Profile;

public abstract class CellProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView billingAddressTextView;

  @NonNull
  public final TextView brnTextView;

  /**
   * The root view of the layout; CellProfileBindingImpl takes it from slot 0 of its view array.
   */
  @NonNull
  public final RelativeLayout cellBackground;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final TextView contactPersonTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView fullnameTextView;

  @NonNull
  public final TextView icTextView;

  @NonNull
  public final TextView mobileNoTextView;

  @NonNull
  public final TextView officeNoTextView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Holds the Profile last passed to setProfile; it stays null until one is set, and getProfile
   * returns it unchanged.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; CellProfileBindingImpl
   * passes 0.
   */
  protected CellProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billingAddressTextView, TextView brnTextView, RelativeLayout cellBackground,
      LinearLayout cellContent, TextView contactPersonTextView, TextView emailTextView,
      TextView fullnameTextView, TextView icTextView, TextView mobileNoTextView,
      TextView officeNoTextView, TextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAddressTextView = billingAddressTextView;
    this.brnTextView = brnTextView;
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.contactPersonTextView = contactPersonTextView;
    this.emailTextView = emailTextView;
    this.fullnameTextView = fullnameTextView;
    this.icTextView = icTextView;
    this.mobileNoTextView = mobileNoTextView;
    this.officeNoTextView = officeNoTextView;
    this.usernameTextView = usernameTextView;
  }

  /**
   * Implementations must store the profile and schedule a rebind so the text views change.
   */
  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  /**
   * Uses DataBindingUtil's default component, so the result depends on what was registered as
   * default.
   */
  @NonNull
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_profile into root, attaching when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<CellProfileBinding>inflateInternal(inflater, R.layout.cell_profile, root, attachToRoot, component);
  }

  /**
   * Produces a detached view tree; the caller must add getRoot() to a container.
   */
  @NonNull
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached here.
    return ViewDataBinding.<CellProfileBinding>inflateInternal(inflater, R.layout.cell_profile, null, false, component);
  }

  /**
   * For a view already inflated from cell_profile, using the default component.
   */
  @NonNull
  public static CellProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of layout cell_profile over the given view and casts it
    // to this class.
    return (CellProfileBinding)bind(component, view, R.layout.cell_profile);
  }
}
