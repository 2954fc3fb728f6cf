/*
 * Exposes the five views of the cell_credit_card layout as public final fields and provides static
 * factories that build the binding, with no bindable variables of its own. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass R.layout.cell_credit_card to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class CellCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final LinearLayout cellBackground;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final ImageView creditCardImageView;

  @NonNull
  public final TextView creditCardNumberTextView;

  /**
   * Keeps each view as given; a subclass supplies them after resolving the layout's views.
   */
  protected CellCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTextView, LinearLayout cellBackground, LinearLayout cellContent,
      ImageView creditCardImageView, TextView creditCardNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTextView = accountTextView;
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.creditCardImageView = creditCardImageView;
    this.creditCardNumberTextView = creditCardNumberTextView;
  }

  @NonNull
  public static CellCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; the returned binding refers to the
    // inflated layout either way.
    return ViewDataBinding.<CellCreditCardBinding>inflateInternal(inflater, R.layout.cell_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return ViewDataBinding.<CellCreditCardBinding>inflateInternal(inflater, R.layout.cell_credit_card, null, false, component);
  }

  public static CellCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a cell_credit_card layout.
    return (CellCreditCardBinding)bind(component, view, R.layout.cell_credit_card);
  }
}
