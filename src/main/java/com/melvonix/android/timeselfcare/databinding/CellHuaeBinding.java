/*
 * Gives typed access to the image view and two text views of the cell_huae layout, and creates
 * instances either by inflating that layout or by binding an existing view of it. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.cell_huae.
 * The runtime then builds the concrete subclass, which fills the three final fields through the
 * protected constructor.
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

/**
 * Data-binding holder for R.layout.cell_huae.
 */
public abstract class CellHuaeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleSubTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The three views are set once here and never reassigned; the subclass passes them in after
   * locating them in the inflated tree.
   */
  protected CellHuaeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImageView, TextView titleSubTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.titleSubTextView = titleSubTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static CellHuaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHuaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellHuaeBinding>inflateInternal(inflater, R.layout.cell_huae, root, attachToRoot, component);
  }

  @NonNull
  public static CellHuaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHuaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<CellHuaeBinding>inflateInternal(inflater, R.layout.cell_huae, null, false, component);
  }

  @NonNull
  public static CellHuaeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHuaeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellHuaeBinding)bind(component, view, R.layout.cell_huae);
  }
}
