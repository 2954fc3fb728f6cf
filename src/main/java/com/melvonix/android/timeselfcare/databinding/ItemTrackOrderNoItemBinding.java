/*
 * Binds the item_track_order_no_item layout to an abstract ViewDataBinding that exposes its single
 * title TextView. Callers get an instance either by inflating the layout through an inflate
 * overload or by wrapping an already inflated view through bind. Every path ends in
 * ViewDataBinding's internal inflate or bind call with this layout's resource id, and the data
 * binding runtime supplies the concrete subclass that fills tvItemTitle.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class ItemTrackOrderNoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemTitle;

  /**
   * The subclass passes in views that are already resolved, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemTrackOrderNoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ItemTrackOrderNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderNoItemBinding>inflateInternal(inflater, R.layout.item_track_order_no_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<ItemTrackOrderNoItemBinding>inflateInternal(inflater, R.layout.item_track_order_no_item, null, false, component);
  }

  public static ItemTrackOrderNoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderNoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_track_order_no_item, because the layout id
    // tells the runtime which binding class to build.
    return (ItemTrackOrderNoItemBinding)bind(component, view, R.layout.item_track_order_no_item);
  }
}
