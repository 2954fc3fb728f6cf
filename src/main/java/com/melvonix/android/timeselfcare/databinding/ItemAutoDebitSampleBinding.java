/*
 * Binds the item_auto_debit_sample layout, a ConstraintLayout holding four TextViews and one
 * MaterialButton. Both inflate overloads end in bind, which resolves the five children by id in a
 * fixed order. bind reports the first absent one through a NullPointerException carrying its
 * resource name; otherwise it builds the instance, whose fields are then never null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;

public final class ItemAutoDebitSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dueDateTextView;

  /**
   * Typed as the Material library button, so the view under payButton in the layout must be a
   * MaterialButton or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView paymentAmountTextView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTotalDue;

  private ItemAutoDebitSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dueDateTextView, @NonNull MaterialButton payButton,
      @NonNull TextView paymentAmountTextView, @NonNull TextView tvCurrency,
      @NonNull TextView tvTotalDue) {
    this.rootView = rootView;
    this.dueDateTextView = dueDateTextView;
    this.payButton = payButton;
    this.paymentAmountTextView = paymentAmountTextView;
    this.tvCurrency = tvCurrency;
    this.tvTotalDue = tvTotalDue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoDebitSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added by addView afterwards, so
   * the value passed to bind is always the item root itself.
   */
  @NonNull
  public static ItemAutoDebitSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_debit_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the root must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static ItemAutoDebitSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so a layout lacking both dueDateTextView and tvTotalDue
      // reports only dueDateTextView.
      id = R.id.dueDateTextView;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentAmountTextView;
      TextView paymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTotalDue;
      TextView tvTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDue == null) {
        break missingId;
      }

      // Several arguments are TextViews in a row, so their order must match the constructor's
      // parameters; a swap would compile and put amounts or dates in the wrong view.
      return new ItemAutoDebitSampleBinding((ConstraintLayout) rootView, dueDateTextView, payButton,
          paymentAmountTextView, tvCurrency, tvTotalDue);
    }
    // Because id was set before each lookup, the name resolved here is the one that came back
    // null, e.g. one ending in id/payButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
