/*
 * Exposes the views of the cell_bill layout as public final fields and carries one bindable Bill,
 * with static factories that build the binding from a LayoutInflater or from a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those hand
 * R.layout.cell_bill to ViewDataBinding. A subclass implements setBill to store the bill in mBill
 * and schedule a rebind. getBill only reads that field, so it returns null until a bill has been
 * set.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public abstract class CellBillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final ImageView detailDisclosureIndicator;

  @NonNull
  public final Guideline gH50;

  @NonNull
  public final Guideline gV100;

  @NonNull
  public final TextView invoiceDateTextView;

  @NonNull
  public final TextView invoiceNoTextView;

  @NonNull
  public final TextView invoiceStatusTextView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RoundedFrameLayout statusTagView;

  @NonNull
  public final TextView totalAmountDueTextView;

  @Bindable
  protected ResGetAccountPastBills.Bill mBill;

  /**
   * Stores each view exactly as passed, with no lookup or null check, so the caller must supply
   * the views already found in the cell_bill hierarchy; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected CellBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellBackground, ImageView detailDisclosureIndicator, Guideline gH50,
      Guideline gV100, TextView invoiceDateTextView, TextView invoiceNoTextView,
      TextView invoiceStatusTextView, LinearLayout llLeft, RoundedFrameLayout statusTagView,
      TextView totalAmountDueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBackground = cellBackground;
    this.detailDisclosureIndicator = detailDisclosureIndicator;
    this.gH50 = gH50;
    this.gV100 = gV100;
    this.invoiceDateTextView = invoiceDateTextView;
    this.invoiceNoTextView = invoiceNoTextView;
    this.invoiceStatusTextView = invoiceStatusTextView;
    this.llLeft = llLeft;
    this.statusTagView = statusTagView;
    this.totalAmountDueTextView = totalAmountDueTextView;
  }

  public abstract void setBill(@Nullable ResGetAccountPastBills.Bill Bill);

  @Nullable
  public ResGetAccountPastBills.Bill getBill() {
    return mBill;
  }

  @NonNull
  public static CellBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_bill with the given parent and attach flag and
    // returns the binding tied to the new view tree.
    return ViewDataBinding.<CellBillBinding>inflateInternal(inflater, R.layout.cell_bill, root, attachToRoot, component);
  }

  @NonNull
  public static CellBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned views belong to no ViewGroup until the
    // caller adds them.
    return ViewDataBinding.<CellBillBinding>inflateInternal(inflater, R.layout.cell_bill, null, false, component);
  }

  public static CellBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a cell_bill layout, the layout id passed to
    // bind.
    return (CellBillBinding)bind(component, view, R.layout.cell_bill);
  }
}
