/*
 * Declares the data-binding holder for activity_track_order_list, exposing the content
 * LinearLayout, a SwipeRefreshLayout, the toolbar and its title. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads reach ViewDataBinding's
 * bind for an existing view. Overloads without a component argument pass DataBindingUtil's default
 * component, and the component-taking ones are marked deprecated.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonix.android.timeselfcare.R;

public abstract class ActivityTrackOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the four
   * view references.
   */
  protected ActivityTrackOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed on unchanged, so when it is true the layout is added to root during
    // inflation.
    return ViewDataBinding.<ActivityTrackOrderListBinding>inflateInternal(inflater, R.layout.activity_track_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, giving a standalone tree.
    return ViewDataBinding.<ActivityTrackOrderListBinding>inflateInternal(inflater, R.layout.activity_track_order_list, null, false, component);
  }

  public static ActivityTrackOrderListBinding bind(@NonNull View view) {
    // Binding an already inflated view; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this type for the activity_track_order_list
    // layout.
    return (ActivityTrackOrderListBinding)bind(component, view, R.layout.activity_track_order_list);
  }
}
