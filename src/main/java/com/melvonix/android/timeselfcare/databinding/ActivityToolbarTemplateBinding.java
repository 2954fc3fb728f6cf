/*
 * Declares the data-binding holder for activity_toolbar_template, a ViewDataBinding exposing a
 * main container, a footer container and the toolbar. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding's own bind. The one-argument forms supply DataBindingUtil's default component.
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

public abstract class ActivityToolbarTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the three view fields
   * are set after super returns.
   */
  protected ActivityToolbarTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FrameLayout footerContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent gives whatever was set through DataBindingUtil.setDefaultComponent, or
    // null when nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which picks the binding from the layout id
    // passed here.
    return ViewDataBinding.<ActivityToolbarTemplateBinding>inflateInternal(inflater, R.layout.activity_toolbar_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the root is detached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityToolbarTemplateBinding>inflateInternal(inflater, R.layout.activity_toolbar_template, null, false, component);
  }

  public static ActivityToolbarTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the general type; it relies on
    // view coming from activity_toolbar_template.
    return (ActivityToolbarTemplateBinding)bind(component, view, R.layout.activity_toolbar_template);
  }
}
