/*
 * Binds the item_track_order_only_text layout, which holds a step icon, a state line, a content
 * container and a title and description pair. The class is abstract, and the data binding runtime
 * provides the subclass that fills the five final view fields. The non-deprecated inflate and bind
 * methods add the default binding component and forward to the deprecated overloads. Those
 * overloads call ViewDataBinding with R.layout.item_track_order_only_text, so the runtime maps the
 * layout id to this binding type.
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

public abstract class ItemTrackOrderOnlyTextBinding extends ViewDataBinding {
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
   * Views arrive in positional order, and tvStepDesc and tvStepTitle share a type, so swapping
   * them would compile yet bind the wrong text. _localFieldCount goes unchanged to the superclass.
   */
  protected ItemTrackOrderOnlyTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgStep, View lineState, LinearLayout llContent,
      TextView tvStepDesc, TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStep = imgStep;
    this.lineState = lineState;
    this.llContent = llContent;
    this.tvStepDesc = tvStepDesc;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static ItemTrackOrderOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When root is non-null and attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects this binding type in the runtime; a different id would produce
    // a different class and break the generic return.
    return ViewDataBinding.<ItemTrackOrderOnlyTextBinding>inflateInternal(inflater, R.layout.item_track_order_only_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached view that has none of a parent's layout
    // parameters.
    return ViewDataBinding.<ItemTrackOrderOnlyTextBinding>inflateInternal(inflater, R.layout.item_track_order_only_text, null, false, component);
  }

  public static ItemTrackOrderOnlyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderOnlyTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout maps to this binding type.
    return (ItemTrackOrderOnlyTextBinding)bind(component, view, R.layout.item_track_order_only_text);
  }
}
