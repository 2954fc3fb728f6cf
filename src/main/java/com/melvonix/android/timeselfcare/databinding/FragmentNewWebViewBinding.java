/*
 * Declares the data-binding type for the new web view layout and exposes its WebView. The class is
 * abstract, so instances come from the data binding library: inflateInternal and bind(component,
 * view, layoutId) are called with this layout's id, and the result is cast to this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class FragmentNewWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Protected so that only subclasses construct it; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected FragmentNewWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentNewWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewWebViewBinding>inflateInternal(inflater, R.layout.fragment_new_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewWebViewBinding>inflateInternal(inflater, R.layout.fragment_new_web_view, null, false, component);
  }

  @NonNull
  public static FragmentNewWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding built for fragment_new_web_view being a subclass of this
    // type.
    return (FragmentNewWebViewBinding)bind(component, view, R.layout.fragment_new_web_view);
  }
}
