/*
 * Gives typed access to the views of the cell_last_row layout. inflate builds the view tree with a
 * LayoutInflater and hands it to bind. bind treats the root LinearLayout as
 * lyCellDiscountStatusData and looks up the one required child, tvLastRowMsg, throwing if it is
 * absent. getRoot and lyCellDiscountStatusData return the same object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class CellLastRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself rather than a child; bind fills it from the same cast that supplies
   * rootView.
   */
  @NonNull
  public final LinearLayout lyCellDiscountStatusData;

  @NonNull
  public final TextView tvLastRowMsg;

  private CellLastRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyCellDiscountStatusData, @NonNull TextView tvLastRowMsg) {
    this.rootView = rootView;
    this.lyCellDiscountStatusData = lyCellDiscountStatusData;
    this.tvLastRowMsg = tvLastRowMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CellLastRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards with addView;
    // with attachToParent true the parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_last_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLastRowBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout, before any child is looked up.
    LinearLayout lyCellDiscountStatusData = (LinearLayout) rootView;

    TextView tvLastRowMsg = ViewBindings.findChildViewById(rootView, R.id.tvLastRowMsg);
    // A missing child is reported by its full resource name in a NullPointerException, so no
    // binding is ever built with a null field.
    if (tvLastRowMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvLastRowMsg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CellLastRowBinding((LinearLayout) rootView, lyCellDiscountStatusData, tvLastRowMsg);
  }
}
