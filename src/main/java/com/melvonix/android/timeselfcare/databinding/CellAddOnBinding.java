/*
 * Holds typed references to five views of the cell_add_on layout: an outer and an inner
 * LinearLayout and three text views for item, model and warranty status. It also provides the
 * static methods that create the binding. There are no bindable variables, so callers fill the
 * text views directly. Every inflate and bind path passes the cell_add_on layout id to
 * ViewDataBinding.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class CellAddOnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellBackground;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final TextView warrantyStatusTextView;

  /**
   * Stores each view unchanged in a final field. _localFieldCount is passed to ViewDataBinding as
   * the number of observed fields.
   */
  protected CellAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellBackground, LinearLayout cellContent, TextView itemTextView,
      TextView modelTextView, TextView warrantyStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.itemTextView = itemTextView;
    this.modelTextView = modelTextView;
    this.warrantyStatusTextView = warrantyStatusTextView;
  }

  @NonNull
  public static CellAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so binding adapters come from that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAddOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellAddOnBinding>inflateInternal(inflater, R.layout.cell_add_on, root, attachToRoot, component);
  }

  @NonNull
  public static CellAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<CellAddOnBinding>inflateInternal(inflater, R.layout.cell_add_on, null, false, component);
  }

  @NonNull
  public static CellAddOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAddOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cell_add_on id tells ViewDataBinding which binding class to build for view.
    return (CellAddOnBinding)bind(component, view, R.layout.cell_add_on);
  }
}
