/*
 * Declares the data-binding holder for activity_track_order_walk_through, exposing a
 * FragmentContainerView and a header LinearLayout named llHeaderReadiness90. Inflation and binding
 * are both delegated to ViewDataBinding, keyed by this layout id. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melvonix.android.timeselfcare.R;

public abstract class ActivityTrackOrderWalkThroughBinding extends ViewDataBinding {
  /**
   * Host view for fragments; this holder only keeps the reference.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout llHeaderReadiness90;

  /**
   * The local field count goes to the ViewDataBinding constructor; the two views are stored after
   * it returns.
   */
  protected ActivityTrackOrderWalkThroughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer,
      LinearLayout llHeaderReadiness90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llHeaderReadiness90 = llHeaderReadiness90;
  }

  @NonNull
  public static ActivityTrackOrderWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_track_order_walk_through via DataBindingUtil and returns
    // the binding for that layout id.
    return ViewDataBinding.<ActivityTrackOrderWalkThroughBinding>inflateInternal(inflater, R.layout.activity_track_order_walk_through, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackOrderWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller gets a root that is not yet in any
    // hierarchy.
    return ViewDataBinding.<ActivityTrackOrderWalkThroughBinding>inflateInternal(inflater, R.layout.activity_track_order_walk_through, null, false, component);
  }

  public static ActivityTrackOrderWalkThroughBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackOrderWalkThroughBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding's bind result; view is expected to be from
    // activity_track_order_walk_through.
    return (ActivityTrackOrderWalkThroughBinding)bind(component, view, R.layout.activity_track_order_walk_through);
  }
}
