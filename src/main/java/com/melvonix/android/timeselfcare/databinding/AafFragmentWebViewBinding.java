/*
 * Exposes the WebView of the aaf__fragment_web_view layout, with static factories for the binding.
 * Inflate overloads without a component fill in DataBindingUtil's default component and call the
 * component forms, which pass the layout id to ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout.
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

public abstract class AafFragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The implementing class passes the layout's root itself as webView, so this field and the root
   * are the same view.
   */
  protected AafFragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static AafFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafFragmentWebViewBinding>inflateInternal(inflater, R.layout.aaf__fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the WebView's XML layout parameters are not resolved.
    return ViewDataBinding.<AafFragmentWebViewBinding>inflateInternal(inflater, R.layout.aaf__fragment_web_view, null, false, component);
  }

  public static AafFragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an aaf__fragment_web_view inflation.
    return (AafFragmentWebViewBinding)bind(component, view, R.layout.aaf__fragment_web_view);
  }
}
