/*
 * Exposes the views of the cell_track_order layout as typed fields, with static factories that
 * inflate that layout or bind a view already inflated from it. Overloads without a component
 * argument fetch the default binding component and forward to the overloads that take one. Those
 * pass the layout id to the ViewDataBinding helpers, which build the concrete subclass. That
 * subclass resolves the views and supplies them through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class CellTrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final Guideline gl10;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views come in already resolved and are kept in final fields for the life of the binding.
   */
  protected CellTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellBackground, LinearLayout cellContent, Guideline gl10,
      ImageView iconImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.gl10 = gl10;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating here keeps every path through the same component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only lends layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<CellTrackOrderBinding>inflateInternal(inflater, R.layout.cell_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static CellTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<CellTrackOrderBinding>inflateInternal(inflater, R.layout.cell_track_order, null, false, component);
  }

  public static CellTrackOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellTrackOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper resolving the binding from cell_track_order, so the view must
    // have been inflated from that layout.
    return (CellTrackOrderBinding)bind(component, view, R.layout.cell_track_order);
  }
}
