/*
 * Abstract data-binding holder for fragment_bill_detail that exposes the invoice number text view
 * and the bound Bill. Its inflate and bind factories resolve through ViewDataBinding using this
 * layout id. setBill is left to the subclass, which stores into mBill and schedules a rebind,
 * while getBill only returns that field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills;

public abstract class FragmentBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView invoiceNoTextView;

  /**
   * Holds the Bill last given to setBill, or null before any call, and is the only data source for
   * invoiceNoTextView.
   */
  @Bindable
  protected ResGetAccountPastBills.Bill mBill;

  protected FragmentBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invoiceNoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceNoTextView = invoiceNoTextView;
  }

  public abstract void setBill(@Nullable ResGetAccountPastBills.Bill bill);

  @Nullable
  public ResGetAccountPastBills.Bill getBill() {
    return mBill;
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to fragment_bill_detail, and the inflated view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBillDetailBinding>inflateInternal(inflater, R.layout.fragment_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the XML root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentBillDetailBinding>inflateInternal(inflater, R.layout.fragment_bill_detail, null, false, component);
  }

  public static FragmentBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_bill_detail layout for this cast to hold.
    return (FragmentBillDetailBinding)bind(component, view, R.layout.fragment_bill_detail);
  }
}
