/*
 * Binds the layout_connection_up layout to an abstract ViewDataBinding with a main icon and a
 * title TextView. The public inflate and bind methods add the default binding component and
 * forward to deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.layout_connection_up, and the data binding runtime returns the concrete subclass that
 * assigns both fields.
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

public abstract class LayoutConnectionUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass supplies the icon and title in this order, and _localFieldCount goes unchanged to
   * the superclass.
   */
  protected LayoutConnectionUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainIcon, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainIcon = ivMainIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutConnectionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root receives the view or
    // only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is how the runtime decides which binding class to instantiate.
    return ViewDataBinding.<LayoutConnectionUpBinding>inflateInternal(inflater, R.layout.layout_connection_up, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectionUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the view is returned detached.
    return ViewDataBinding.<LayoutConnectionUpBinding>inflateInternal(inflater, R.layout.layout_connection_up, null, false, component);
  }

  public static LayoutConnectionUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectionUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose layout maps to this binding type.
    return (LayoutConnectionUpBinding)bind(component, view, R.layout.layout_connection_up);
  }
}
