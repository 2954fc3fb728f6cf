/*
 * Gives typed access to the aaf__activity_web_view layout: a FrameLayout container, a Toolbar and
 * a toolbarTitle TextView. Every inflate and bind factory resolves the binding through
 * ViewDataBinding for that one layout id. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that accept one. The protected constructor only
 * stores the three views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class AafActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected AafActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AafActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafActivityWebViewBinding>inflateInternal(inflater, R.layout.aaf__activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static AafActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<AafActivityWebViewBinding>inflateInternal(inflater, R.layout.aaf__activity_web_view, null, false, component);
  }

  public static AafActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an aaf__activity_web_view layout, not some other
    // layout.
    return (AafActivityWebViewBinding)bind(component, view, R.layout.aaf__activity_web_view);
  }
}
