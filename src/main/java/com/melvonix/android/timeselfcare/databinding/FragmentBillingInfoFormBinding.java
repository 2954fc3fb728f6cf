/*
 * Declares the view references and model slot for the billing form layout, plus the factories that
 * inflate it or attach to an existing view. The inflate methods build the tree from
 * fragment_billing_info_form through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists; either way the result's concrete class fills the public final fields through the
 * protected constructor. The model lives in mBillingInfo: the subclass's setBillingInfo writes it
 * and schedules a rebind, and getBillingInfo reads it back. Every field except the tooltip binding
 * is non-null once constructed.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.BillingInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because setBillingInfo and the binding pass it triggers belong to a subclass; callers
 * obtain instances from the static factories below.
 */
public abstract class FragmentBillingInfoFormBinding extends ViewDataBinding {
  /**
   * Each bill* part comes as a pair: the TextInputEditText holding the text and the
   * TextInputLayout wrapping it; the wrappers are located by id and receive no model values.
   */
  @NonNull
  public final TextInputEditText billAddress2EditText;

  @NonNull
  public final TextInputLayout billAddress2TextInputLayout;

  @NonNull
  public final TextInputEditText billAddress3EditText;

  @NonNull
  public final TextInputLayout billAddress3TextInputLayout;

  @NonNull
  public final TextInputEditText billBlockEditText;

  @NonNull
  public final TextInputLayout billBlockTextInputLayout;

  @NonNull
  public final TextInputEditText billBuildingEditText;

  @NonNull
  public final TextInputLayout billBuildingTextInputLayout;

  @NonNull
  public final TextInputEditText billCityEditText;

  @NonNull
  public final TextInputLayout billCityTextInputLayout;

  @NonNull
  public final TextInputEditText billCountryEditText;

  @NonNull
  public final TextInputLayout billCountryTextInputLayout;

  @NonNull
  public final TextInputEditText billLevelEditText;

  @NonNull
  public final TextInputLayout billLevelTextInputLayout;

  @NonNull
  public final TextInputEditText billStateEditText;

  @NonNull
  public final TextInputLayout billStateTextInputLayout;

  @NonNull
  public final TextInputEditText billUnitEditText;

  @NonNull
  public final TextInputLayout billUnitTextInputLayout;

  @NonNull
  public final TextInputEditText billZipEditText;

  @NonNull
  public final TextInputLayout billZipTextInputLayout;

  /**
   * The cycle and deposit rows are LinearLayouts holding read-only TextViews, which the binding
   * fills alongside the edit fields.
   */
  @NonNull
  public final LinearLayout billingCycleLayout;

  @NonNull
  public final TextView billingCycleTextView;

  @NonNull
  public final LinearLayout billingDepositLayout;

  @NonNull
  public final TextInputEditText billingEmailAddressEditText;

  @NonNull
  public final TextInputLayout billingEmailAddressTextInputLayout;

  @NonNull
  public final TextView billingMethodTextView;

  @NonNull
  public final TextView depositTextView;

  /**
   * Null when the inflated layout has no view with the tooltip id; otherwise the tooltip's own
   * binding over that view, through which its views are reached.
   */
  @Nullable
  public final PopupTooltipBinding layoutTooltipBillingEmail;

  /**
   * The binding writes nothing to these two containers or to saveButton; they are exposed only as
   * references.
   */
  @NonNull
  public final LinearLayout onlineFieldsLayout;

  @NonNull
  public final LinearLayout paperFieldsLayout;

  @NonNull
  public final Button saveButton;

  /**
   * Bindable lets notifyPropertyChanged with this property's id reach observers of the binding;
   * protected so the subclass assigns it directly.
   */
  @Bindable
  protected BillingInfo mBillingInfo;

  /**
   * _localFieldCount is the number of observable model fields the subclass watches, and the
   * subclass passes 0; arguments must come in exactly this order because each is stored in the
   * field of the same name.
   */
  protected FragmentBillingInfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText billAddress2EditText, TextInputLayout billAddress2TextInputLayout,
      TextInputEditText billAddress3EditText, TextInputLayout billAddress3TextInputLayout,
      TextInputEditText billBlockEditText, TextInputLayout billBlockTextInputLayout,
      TextInputEditText billBuildingEditText, TextInputLayout billBuildingTextInputLayout,
      TextInputEditText billCityEditText, TextInputLayout billCityTextInputLayout,
      TextInputEditText billCountryEditText, TextInputLayout billCountryTextInputLayout,
      TextInputEditText billLevelEditText, TextInputLayout billLevelTextInputLayout,
      TextInputEditText billStateEditText, TextInputLayout billStateTextInputLayout,
      TextInputEditText billUnitEditText, TextInputLayout billUnitTextInputLayout,
      TextInputEditText billZipEditText, TextInputLayout billZipTextInputLayout,
      LinearLayout billingCycleLayout, TextView billingCycleTextView,
      LinearLayout billingDepositLayout, TextInputEditText billingEmailAddressEditText,
      TextInputLayout billingEmailAddressTextInputLayout, TextView billingMethodTextView,
      TextView depositTextView, PopupTooltipBinding layoutTooltipBillingEmail,
      LinearLayout onlineFieldsLayout, LinearLayout paperFieldsLayout, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billAddress2EditText = billAddress2EditText;
    this.billAddress2TextInputLayout = billAddress2TextInputLayout;
    this.billAddress3EditText = billAddress3EditText;
    this.billAddress3TextInputLayout = billAddress3TextInputLayout;
    this.billBlockEditText = billBlockEditText;
    this.billBlockTextInputLayout = billBlockTextInputLayout;
    this.billBuildingEditText = billBuildingEditText;
    this.billBuildingTextInputLayout = billBuildingTextInputLayout;
    this.billCityEditText = billCityEditText;
    this.billCityTextInputLayout = billCityTextInputLayout;
    this.billCountryEditText = billCountryEditText;
    this.billCountryTextInputLayout = billCountryTextInputLayout;
    this.billLevelEditText = billLevelEditText;
    this.billLevelTextInputLayout = billLevelTextInputLayout;
    this.billStateEditText = billStateEditText;
    this.billStateTextInputLayout = billStateTextInputLayout;
    this.billUnitEditText = billUnitEditText;
    this.billUnitTextInputLayout = billUnitTextInputLayout;
    this.billZipEditText = billZipEditText;
    this.billZipTextInputLayout = billZipTextInputLayout;
    this.billingCycleLayout = billingCycleLayout;
    this.billingCycleTextView = billingCycleTextView;
    this.billingDepositLayout = billingDepositLayout;
    this.billingEmailAddressEditText = billingEmailAddressEditText;
    this.billingEmailAddressTextInputLayout = billingEmailAddressTextInputLayout;
    this.billingMethodTextView = billingMethodTextView;
    this.depositTextView = depositTextView;
    this.layoutTooltipBillingEmail = layoutTooltipBillingEmail;
    this.onlineFieldsLayout = onlineFieldsLayout;
    this.paperFieldsLayout = paperFieldsLayout;
    this.saveButton = saveButton;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted, and
   * the next pass then hands null values to the views.
   */
  public abstract void setBillingInfo(@Nullable BillingInfo billingInfo);

  /**
   * Returns whatever was last stored, or null before any model has been set.
   */
  @Nullable
  public BillingInfo getBillingInfo() {
    return mBillingInfo;
  }

  /**
   * Uses DataBindingUtil's default component, a null parent and no attaching, so no parent layout
   * params are applied to the new tree.
   */
  @NonNull
  public static FragmentBillingInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and handed to the library unchanged; the overloads without it
   * supply the default.
   */
  @NonNull
  @Deprecated
  public static FragmentBillingInfoFormBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentBillingInfoFormBinding>inflateInternal(inflater, R.layout.fragment_billing_info_form, null, false, component);
  }

  /**
   * root, when given, supplies layout params, and attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static FragmentBillingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBillingInfoFormBinding>inflateInternal(inflater, R.layout.fragment_billing_info_form, root, attachToRoot, component);
  }

  /**
   * For a tree already inflated from fragment_billing_info_form; the default component is used.
   */
  @NonNull
  public static FragmentBillingInfoFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoFormBinding bind(@NonNull View view, Object component) {
    // The library resolves the binding class from the layout id and returns it as a
    // ViewDataBinding, hence the cast.
    return (FragmentBillingInfoFormBinding)bind(component, view, R.layout.fragment_billing_info_form);
  }
}
