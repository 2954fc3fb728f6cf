/*
 * Gives typed access to the views of the cell_logout layout. Its view set matches the live chat
 * cell: a ConstraintLayout root, also exposed as cellBackground, holding a LinearLayout, a
 * Guideline, an ImageView and a TextView. inflate builds the tree and bind collects the children.
 * bind fails with a NullPointerException naming the first required id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class CellLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns it the same ConstraintLayout that getRoot returns.
   */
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

  private CellLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBackground, @NonNull LinearLayout cellContent,
      @NonNull Guideline gl10, @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.gl10 = gl10;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, and it needs a
   * non-null parent.
   */
  @NonNull
  public static CellLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLogoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // A null lookup leaves the block through break, skipping the return, so the statements after
    // the block form the single error path.
    missingId: {
      // Fails with ClassCastException at once if the layout's root is not a ConstraintLayout.
      ConstraintLayout cellBackground = (ConstraintLayout) rootView;

      // id is set before each lookup so that it always holds the id that was being looked for when
      // the block is left.
      id = R.id.cellContent;
      LinearLayout cellContent = ViewBindings.findChildViewById(rootView, id);
      if (cellContent == null) {
        break missingId;
      }

      id = R.id.gl10;
      Guideline gl10 = ViewBindings.findChildViewById(rootView, id);
      if (gl10 == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Builds the binding only after every required child was found.
      return new CellLogoutBinding((ConstraintLayout) rootView, cellBackground, cellContent, gl10,
          iconImageView, titleTextView);
    }
    // The message is built from the resource name of the last id tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
