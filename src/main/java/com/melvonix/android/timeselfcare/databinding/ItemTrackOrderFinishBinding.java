/*
 * Data binding type for the item_track_order_finish layout, exposing imgStep, lineState,
 * llContent, tvStepDesc and tvStepTitle as final references. It holds no state beyond those fields
 * and what ViewDataBinding keeps. Every factory reaches ViewDataBinding with
 * R.layout.item_track_order_finish, either inflating a new tree or binding one the caller already
 * has, and casts the result to this abstract type.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class ItemTrackOrderFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final View lineState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * tvStepDesc and tvStepTitle are adjacent TextView parameters, so they are matched by position
   * only.
   */
  protected ItemTrackOrderFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgStep, View lineState, LinearLayout llContent, TextView tvStepDesc,
      TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStep = imgStep;
    this.lineState = lineState;
    this.llContent = llContent;
    this.tvStepDesc = tvStepDesc;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static ItemTrackOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only together with a non-null root, because LayoutInflater
    // attaches only in that case.
    return ViewDataBinding.<ItemTrackOrderFinishBinding>inflateInternal(inflater, R.layout.item_track_order_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderFinishBinding>inflateInternal(inflater, R.layout.item_track_order_finish, null, false, component);
  }

  public static ItemTrackOrderFinishBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what the deprecated overload gives when
    // handed DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrackOrderFinishBinding)bind(component, view, R.layout.item_track_order_finish);
  }
}
