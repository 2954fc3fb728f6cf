/*
 * Gives typed access to the two TextViews, code and name, in the aaf__cell_country_code layout.
 * Every inflate and bind factory resolves the binding through ViewDataBinding for that one layout
 * id. The overloads without a component supply DataBindingUtil's default component and forward to
 * the deprecated overloads that take one. The protected constructor only stores the two views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class AafCellCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView nameTextView;

  protected AafCellCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTextView = codeTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static AafCellCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafCellCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafCellCountryCodeBinding>inflateInternal(inflater, R.layout.aaf__cell_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static AafCellCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafCellCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root carries no layout params from a
    // container.
    return ViewDataBinding.<AafCellCountryCodeBinding>inflateInternal(inflater, R.layout.aaf__cell_country_code, null, false, component);
  }

  public static AafCellCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafCellCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an aaf__cell_country_code layout.
    return (AafCellCountryCodeBinding)bind(component, view, R.layout.aaf__cell_country_code);
  }
}
