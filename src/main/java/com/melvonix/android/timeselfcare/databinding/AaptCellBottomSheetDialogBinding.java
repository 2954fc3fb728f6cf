/*
 * Binds the aapt_cell_bottom_sheet_dialog layout, a LinearLayout root with one RecyclerView, using
 * view binding rather than data binding. inflate always inflates detached, adds the root to parent
 * only when asked, and hands the result to bind. bind looks up the RecyclerView by id and throws
 * if it is absent, so a layout without that view fails at binding time rather than later.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class AaptCellBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  private AaptCellBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaptCellBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaptCellBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still uses parent to resolve layout parameters but leaves attachment to the
    // next step; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.aapt_cell_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaptCellBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id
    int id;
    missingId: {
      id = R.id.bottomSheetRecyclerView;
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AaptCellBottomSheetDialogBinding((LinearLayout) rootView,
          bottomSheetRecyclerView);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
