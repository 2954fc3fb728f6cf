/*
 * Abstract data-binding holder for fragment_billing_info_detail that exposes the billing address,
 * cycle, deposit and email rows as layout containers, the text views for address, cycle, email,
 * method and deposit, and the bound BillingInfo. The inflate and bind factories resolve through
 * ViewDataBinding using this layout id. setBillingInfo is implemented by a subclass, and
 * getBillingInfo returns whatever value it last stored.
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
import com.melvonix.android.timeselfcare.data.model.BillingInfo;

public abstract class FragmentBillingInfoDetailBinding extends ViewDataBinding {
  /**
   * The four LinearLayout fields are row containers kept apart from their text views, so a whole
   * row can be referred to separately from its text.
   */
  @NonNull
  public final LinearLayout billingAddressLayout;

  @NonNull
  public final TextView billingAddressTextView;

  @NonNull
  public final LinearLayout billingCycleLayout;

  @NonNull
  public final TextView billingCycleTextView;

  @NonNull
  public final LinearLayout billingDepositLayout;

  @NonNull
  public final TextView billingEmailAddressTextView;

  @NonNull
  public final LinearLayout billingEmailLayout;

  /**
   * Unlike most of the text views, billingMethodTextView has no matching LinearLayout field here.
   */
  @NonNull
  public final TextView billingMethodTextView;

  @NonNull
  public final TextView depositTextView;

  /**
   * Null until setBillingInfo is called.
   */
  @Bindable
  protected BillingInfo mBillingInfo;

  /**
   * Parameters are ordered alphabetically by field name, so a subclass must pass its views in that
   * order, and each one is assigned to the field of the same name.
   */
  protected FragmentBillingInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout billingAddressLayout, TextView billingAddressTextView,
      LinearLayout billingCycleLayout, TextView billingCycleTextView,
      LinearLayout billingDepositLayout, TextView billingEmailAddressTextView,
      LinearLayout billingEmailLayout, TextView billingMethodTextView, TextView depositTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAddressLayout = billingAddressLayout;
    this.billingAddressTextView = billingAddressTextView;
    this.billingCycleLayout = billingCycleLayout;
    this.billingCycleTextView = billingCycleTextView;
    this.billingDepositLayout = billingDepositLayout;
    this.billingEmailAddressTextView = billingEmailAddressTextView;
    this.billingEmailLayout = billingEmailLayout;
    this.billingMethodTextView = billingMethodTextView;
    this.depositTextView = depositTextView;
  }

  public abstract void setBillingInfo(@Nullable BillingInfo billingInfo);

  @Nullable
  public BillingInfo getBillingInfo() {
    return mBillingInfo;
  }

  @NonNull
  public static FragmentBillingInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal ties the result to fragment_billing_info_detail and adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentBillingInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentBillingInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_info_detail, null, false, component);
  }

  public static FragmentBillingInfoDetailBinding bind(@NonNull View view) {
    // view must be the root of a fragment_billing_info_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing a component lets binding adapters come from it instead of from the default
    // component.
    return (FragmentBillingInfoDetailBinding)bind(component, view, R.layout.fragment_billing_info_detail);
  }
}
