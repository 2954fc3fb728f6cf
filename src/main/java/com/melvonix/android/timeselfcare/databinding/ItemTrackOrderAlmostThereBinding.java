/*
 * Declares the data binding type for the item_track_order_almost_there layout, exposing two
 * ImageViews, a plain View, a LinearLayout and three TextViews as final fields. The class is
 * abstract, and the static inflate and bind methods obtain an instance through ViewDataBinding and
 * cast it to this type. Each non-deprecated overload only fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which takes the
 * binding component explicitly.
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

public abstract class ItemTrackOrderAlmostThereBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLastMinuteWarning;

  @NonNull
  public final ImageView imgStep;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAlmostThereDesc;

  @NonNull
  public final TextView tvLastMinuteMsg;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Called by subclasses. _bindingComponent, _root and _localFieldCount go to ViewDataBinding, and
   * the view references are stored as given.
   */
  protected ItemTrackOrderAlmostThereBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLastMinuteWarning, ImageView imgStep, View lineState,
      LinearLayout llContent, TextView tvAlmostThereDesc, TextView tvLastMinuteMsg,
      TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLastMinuteWarning = imgLastMinuteWarning;
    this.imgStep = imgStep;
    this.lineState = lineState;
    this.llContent = llContent;
    this.tvAlmostThereDesc = tvAlmostThereDesc;
    this.tvLastMinuteMsg = tvLastMinuteMsg;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static ItemTrackOrderAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderAlmostThereBinding>inflateInternal(inflater, R.layout.item_track_order_almost_there, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderAlmostThereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must place the root.
    return ViewDataBinding.<ItemTrackOrderAlmostThereBinding>inflateInternal(inflater, R.layout.item_track_order_almost_there, null, false, component);
  }

  public static ItemTrackOrderAlmostThereBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderAlmostThereBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind ties the existing view to R.layout.item_track_order_almost_there, and
    // the cast expects the result to be this class.
    return (ItemTrackOrderAlmostThereBinding)bind(component, view, R.layout.item_track_order_almost_there);
  }
}
