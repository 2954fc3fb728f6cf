/*
 * Binds the aapt_cell_generic_list_dialog layout, a LinearLayout root with one title TextView,
 * using view binding. inflate inflates detached, adds the root to parent only when asked, and
 * passes it to bind. bind finds the TextView by id and throws if it is absent.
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

public final class AaptCellGenericListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemTitleTextView;

  private AaptCellGenericListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemTitleTextView) {
    this.rootView = rootView;
    this.listItemTitleTextView = listItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaptCellGenericListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaptCellGenericListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.aapt_cell_generic_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaptCellGenericListDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id
    int id;
    missingId: {
      id = R.id.listItemTitleTextView;
      TextView listItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitleTextView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new AaptCellGenericListDialogBinding((LinearLayout) rootView, listItemTitleTextView);
    }
    // The missing id is converted to its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
