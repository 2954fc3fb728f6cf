package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

/**
 * Data-binding type for item_calendar_legend. Instances come from ViewDataBinding inflate or bind
 * calls, not from a public constructor.
 */
public abstract class ItemCalendarLegendBinding extends ViewDataBinding {
  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   *                      ViewGroup, boolean, DataBindingComponent)} and casting
   * the
   *  component parameter to DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through. When true, the inflated view is added to root.
    return ViewDataBinding.<ItemCalendarLegendBinding>inflateInternal(inflater, R.layout.item_calendar_legend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int,
   *                      DataBindingComponent)}
   * and casting the component parameter to DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container and no attach, so the root carries no layout params from a parent.
    return ViewDataBinding.<ItemCalendarLegendBinding>inflateInternal(inflater, R.layout.item_calendar_legend, null, false, component);
  }

  @NonNull
  public static ItemCalendarLegendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(View, DataBindingComponent)}
   * and
   *  casting the component parameter to DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCalendarLegendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for view. The result is then cast to
    // this type.
    return (ItemCalendarLegendBinding)bind(component, view, R.layout.item_calendar_legend);
  }

  /**
   * _localFieldCount is how many observable fields the binding tracks. The implementation passes
   * 0.
   */
  protected ItemCalendarLegendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
