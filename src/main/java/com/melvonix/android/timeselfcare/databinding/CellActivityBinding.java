/*
 * Holds typed references to the twelve views of the cell_activity layout and the static entry
 * points that create the binding. There are no bindable variables, so it only locates views.
 * inflate builds the layout under an optional parent or on its own, and bind wraps a view already
 * inflated from cell_activity. Each path hands the cell_activity layout id to ViewDataBinding,
 * which returns CellActivityBindingImpl with these fields filled.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public abstract class CellActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final ImageView detailDisclosureIndicator;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final Guideline gH50;

  @NonNull
  public final Guideline gV60;

  @NonNull
  public final ConstraintLayout leftPane;

  @NonNull
  public final TextView line2TextView;

  @NonNull
  public final FrameLayout rightPane;

  /**
   * Typed as the app's RoundedFrameLayout, so the matching view in cell_activity must be that
   * class or the subclass cast fails.
   */
  @NonNull
  public final RoundedFrameLayout statusTagView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView unreadStatusImageView;

  /**
   * Stores each argument unchanged. The subclass passes views taken from its binding array in this
   * parameter order.
   */
  protected CellActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellBackground, ImageView detailDisclosureIndicator,
      TextView detailsTextView, Guideline gH50, Guideline gV60, ConstraintLayout leftPane,
      TextView line2TextView, FrameLayout rightPane, RoundedFrameLayout statusTagView,
      TextView statusTextView, TextView titleTextView, ImageView unreadStatusImageView) {
    // _localFieldCount sets how many observed fields ViewDataBinding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBackground = cellBackground;
    this.detailDisclosureIndicator = detailDisclosureIndicator;
    this.detailsTextView = detailsTextView;
    this.gH50 = gH50;
    this.gV60 = gV60;
    this.leftPane = leftPane;
    this.line2TextView = line2TextView;
    this.rightPane = rightPane;
    this.statusTagView = statusTagView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.unreadStatusImageView = unreadStatusImageView;
  }

  @NonNull
  public static CellActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<CellActivityBinding>inflateInternal(inflater, R.layout.cell_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CellActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters must come from whatever container later
    // receives the cell.
    return ViewDataBinding.<CellActivityBinding>inflateInternal(inflater, R.layout.cell_activity, null, false, component);
  }

  @NonNull
  public static CellActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cell_activity id tells ViewDataBinding which binding class to build for view.
    return (CellActivityBinding)bind(component, view, R.layout.cell_activity);
  }
}
