/*
 * Gives typed access to the views of the aaf__activity_country_codes layout: a FrameLayout
 * container and a Toolbar. Every inflate and bind factory resolves the binding through
 * ViewDataBinding for that single layout id. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. The
 * protected constructor only stores the two views, so callers get instances from these factories.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class AafActivityCountryCodesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected AafActivityCountryCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AafActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafActivityCountryCodesBinding>inflateInternal(inflater, R.layout.aaf__activity_country_codes, root, attachToRoot, component);
  }

  @NonNull
  public static AafActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is inflated without layout params from a container, for
    // the caller to add later.
    return ViewDataBinding.<AafActivityCountryCodesBinding>inflateInternal(inflater, R.layout.aaf__activity_country_codes, null, false, component);
  }

  public static AafActivityCountryCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafActivityCountryCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an aaf__activity_country_codes layout.
    return (AafActivityCountryCodesBinding)bind(component, view, R.layout.aaf__activity_country_codes);
  }
}
