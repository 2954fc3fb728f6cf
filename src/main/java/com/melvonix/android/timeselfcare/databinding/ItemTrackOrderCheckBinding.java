/*
 * Data binding type for the item_track_order_check layout, exposing an ImageView, imgCheckToggle,
 * and a TextView, tvCheckName. Instances come only from the static inflate and bind methods. These
 * route through ViewDataBinding with either a component the caller gives or
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTrackOrderCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheckToggle;

  @NonNull
  public final TextView tvCheckName;

  /**
   * Protected because the class is abstract, so only a subclass supplies the two views and the
   * ViewDataBinding arguments.
   */
  protected ItemTrackOrderCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheckToggle, TextView tvCheckName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheckToggle = imgCheckToggle;
    this.tvCheckName = tvCheckName;
  }

  @NonNull
  public static ItemTrackOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The parent and attach flag pass to inflateInternal
    // unchanged, so attachToRoot decides whether the new tree is added to the given ViewGroup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderCheckBinding>inflateInternal(inflater, R.layout.item_track_order_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderCheckBinding>inflateInternal(inflater, R.layout.item_track_order_check, null, false, component);
  }

  public static ItemTrackOrderCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view needs no inflater. The layout id tells ViewDataBinding which
    // binding to produce for that view.
    return (ItemTrackOrderCheckBinding)bind(component, view, R.layout.item_track_order_check);
  }
}
