/*
 * Gives typed access to the aaf__fragment_country_codes layout: a FrameLayout placeholderContainer
 * and a RecyclerView. Every inflate and bind factory resolves the binding through ViewDataBinding
 * for that one layout id. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. The protected constructor only
 * stores the two views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonix.android.timeselfcare.R;

public abstract class AafFragmentCountryCodesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout placeholderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected AafFragmentCountryCodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout placeholderContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderContainer = placeholderContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AafFragmentCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafFragmentCountryCodesBinding>inflateInternal(inflater, R.layout.aaf__fragment_country_codes, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentCountryCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no layout params from a container
    // until the caller adds it to one.
    return ViewDataBinding.<AafFragmentCountryCodesBinding>inflateInternal(inflater, R.layout.aaf__fragment_country_codes, null, false, component);
  }

  public static AafFragmentCountryCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentCountryCodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an aaf__fragment_country_codes layout.
    return (AafFragmentCountryCodesBinding)bind(component, view, R.layout.aaf__fragment_country_codes);
  }
}
