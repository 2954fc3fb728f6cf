/*
 * Declares the data-binding class for a five-step track-order activation layout, each step held as
 * its own nested binding of a distinct item type. The class is abstract, so callers obtain an
 * instance only through the static inflate and bind methods. Those methods delegate to
 * ViewDataBinding with this layout id. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class LayoutTrackOrderActivationBinding extends ViewDataBinding {
  @NonNull
  public final ItemTrackOrderOnlyTextBinding trackOrderStep1;

  @NonNull
  public final ItemTrackOrderScheduleBinding trackOrderStep2;

  @NonNull
  public final ItemTrackOrderEquipmentBinding trackOrderStep3;

  @NonNull
  public final ItemTrackOrderAlmostThereBinding trackOrderStep4;

  @NonNull
  public final ItemTrackOrderFinishBinding trackOrderStep5;

  /**
   * This constructor is protected so only a subclass can construct the binding. The component,
   * root and local field count go straight to ViewDataBinding, and the five step bindings are
   * stored as given.
   */
  protected LayoutTrackOrderActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemTrackOrderOnlyTextBinding trackOrderStep1,
      ItemTrackOrderScheduleBinding trackOrderStep2,
      ItemTrackOrderEquipmentBinding trackOrderStep3,
      ItemTrackOrderAlmostThereBinding trackOrderStep4, ItemTrackOrderFinishBinding trackOrderStep5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackOrderStep1 = trackOrderStep1;
    this.trackOrderStep2 = trackOrderStep2;
    this.trackOrderStep3 = trackOrderStep3;
    this.trackOrderStep4 = trackOrderStep4;
    this.trackOrderStep5 = trackOrderStep5;
  }

  @NonNull
  public static LayoutTrackOrderActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * default binding component.
   */
  @NonNull
  @Deprecated
  public static LayoutTrackOrderActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_track_order_activation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrackOrderActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; prefer {@link #inflate(LayoutInflater)}, which uses the default binding
   * component.
   */
  @NonNull
  @Deprecated
  public static LayoutTrackOrderActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with no parent and no attachment, so the result's
    // root is detached.
    return ViewDataBinding.<LayoutTrackOrderActivationBinding>inflateInternal(inflater, R.layout.layout_track_order_activation, null, false, component);
  }

  @NonNull
  public static LayoutTrackOrderActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; prefer {@link #bind(View)}, which uses the default binding component.
   */
  @Deprecated
  public static LayoutTrackOrderActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. view must be the root of
    // a layout_track_order_activation tree for it to succeed.
    return (LayoutTrackOrderActivationBinding)bind(component, view, R.layout.layout_track_order_activation);
  }
}
