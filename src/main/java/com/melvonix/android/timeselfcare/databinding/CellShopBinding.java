/*
 * Exposes the views of the cell_shop layout as typed fields and creates the binding in two ways:
 * by inflating that layout, or by binding to a view already inflated from it. Each overload
 * without a component argument fetches the default binding component and passes it on to the
 * overload that takes one. That overload hands the layout id to the ViewDataBinding helpers. The
 * helpers pick the concrete subclass, which resolves the views from the tree and passes them to
 * the protected constructor.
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

public abstract class CellShopBinding extends ViewDataBinding {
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
   * The views arrive already resolved from the inflated tree and are kept in final fields, so a
   * binding stays tied to the views it was built with.
   */
  protected CellShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static CellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps one path for both forms, so a change to the default component reaches every
    // caller through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<CellShopBinding>inflateInternal(inflater, R.layout.cell_shop, root, attachToRoot, component);
  }

  @NonNull
  public static CellShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a parent, so the caller
    // decides where and how it is attached.
    return ViewDataBinding.<CellShopBinding>inflateInternal(inflater, R.layout.cell_shop, null, false, component);
  }

  public static CellShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper choosing the binding class from the layout id, so the view
    // must come from cell_shop.
    return (CellShopBinding)bind(component, view, R.layout.cell_shop);
  }
}
