/*
 * Data binding type for the item_track_order_list layout, with a CardView, an ImageView, two
 * LinearLayouts and four TextViews as public final fields. It is abstract and is obtained only
 * through the static factories, which inflate R.layout.item_track_order_list or bind an existing
 * tree through ViewDataBinding. The non-deprecated factories differ from the deprecated ones only
 * in supplying DataBindingUtil.getDefaultComponent() themselves.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class ItemTrackOrderListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMainContent;

  @NonNull
  public final ImageView ivShowHideArrow;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final LinearLayout llStepContents;

  @NonNull
  public final TextView tvInstallationDateTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvServiceNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Eight view arguments follow the three ViewDataBinding ones. The four TextViews share a type
   * and are assigned by position, so their order must match the fields they fill.
   */
  protected ItemTrackOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMainContent, ImageView ivShowHideArrow, LinearLayout llInfoContent,
      LinearLayout llStepContents, TextView tvInstallationDateTime, TextView tvItemTitle,
      TextView tvServiceNo, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMainContent = cvMainContent;
    this.ivShowHideArrow = ivShowHideArrow;
    this.llInfoContent = llInfoContent;
    this.llStepContents = llStepContents;
    this.tvInstallationDateTime = tvInstallationDateTime;
    this.tvItemTitle = tvItemTitle;
    this.tvServiceNo = tvServiceNo;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to inflateInternal unchanged. With a null root, nothing is
    // attached, whatever attachToRoot says.
    return ViewDataBinding.<ItemTrackOrderListBinding>inflateInternal(inflater, R.layout.item_track_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and the attach flag to false, so the caller must add the
    // returned root view to a container.
    return ViewDataBinding.<ItemTrackOrderListBinding>inflateInternal(inflater, R.layout.item_track_order_list, null, false, component);
  }

  public static ItemTrackOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_track_order_list, and the result of ViewDataBinding.bind is
    // cast to this abstract type.
    return (ItemTrackOrderListBinding)bind(component, view, R.layout.item_track_order_list);
  }
}
