/*
 * Gives typed access to the placeholder ImageView and TextView in the aaf__cell_search_placeholder
 * layout. Every inflate and bind factory resolves the binding through ViewDataBinding for that one
 * layout id. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one. The protected constructor only stores the two views, so
 * instances come from these factories.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class AafCellSearchPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView placeHolderImageView;

  @NonNull
  public final TextView placeHolderTextView;

  protected AafCellSearchPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView placeHolderImageView, TextView placeHolderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeHolderImageView = placeHolderImageView;
    this.placeHolderTextView = placeHolderTextView;
  }

  @NonNull
  public static AafCellSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafCellSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafCellSearchPlaceholderBinding>inflateInternal(inflater, R.layout.aaf__cell_search_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static AafCellSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafCellSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root into a container
    // afterwards.
    return ViewDataBinding.<AafCellSearchPlaceholderBinding>inflateInternal(inflater, R.layout.aaf__cell_search_placeholder, null, false, component);
  }

  public static AafCellSearchPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafCellSearchPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an aaf__cell_search_placeholder layout.
    return (AafCellSearchPlaceholderBinding)bind(component, view, R.layout.aaf__cell_search_placeholder);
  }
}
