/*
 * Binds the aapt_cell_bottom_sheet_item layout, a RelativeLayout root holding an ImageView and a
 * TextView, using view binding. inflate inflates detached, attaches to parent only on request, and
 * passes the root to bind. bind looks up each child by id in turn and stops at the first one that
 * is absent, turning its id into a resource name for the error.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class AaptCellBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImageView;

  @NonNull
  public final TextView gridItemTextView;

  private AaptCellBottomSheetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridItemImageView, @NonNull TextView gridItemTextView) {
    this.rootView = rootView;
    this.gridItemImageView = gridItemImageView;
    this.gridItemTextView = gridItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaptCellBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaptCellBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means bind always receives the inflated root, not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.aapt_cell_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaptCellBottomSheetItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id
    int id;
    missingId: {
      id = R.id.gridItemImageView;
      ImageView gridItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImageView == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error path reports whichever view was missing;
      // for example, gridItemTextView when only the image is found.
      id = R.id.gridItemTextView;
      TextView gridItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTextView == null) {
        break missingId;
      }

      return new AaptCellBottomSheetItemBinding((RelativeLayout) rootView, gridItemImageView,
          gridItemTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
