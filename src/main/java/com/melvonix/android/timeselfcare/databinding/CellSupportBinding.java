/*
 * Binds the cell_support layout with plain view binding: references are found once by id, with no
 * variables and no rebinding. inflate never lets the inflater attach the view; it adds the root to
 * the parent itself when asked, then hands the root to bind. bind looks up each required child in
 * turn. It either returns a binding that holds all of them or throws, naming the first id it could
 * not find.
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

public final class CellSupportBinding implements ViewBinding {
  /**
   * rootView and cellBackground are the same object, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private CellSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellBackground, @NonNull LinearLayout cellContent,
      @NonNull Guideline gl10, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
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
  public static CellSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes the result the inflated
    // root itself, not the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.cell_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSupportBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup fails and control leaves the labelled
    // block it holds the id of the view that was missing.
    int id;
    missingId: {
      // The root itself is the cell background. A root that is not a ConstraintLayout fails here
      // with a ClassCastException before any child is looked up.
      ConstraintLayout cellBackground = (ConstraintLayout) rootView;

      id = R.id.cellContent;
      // findChildViewById searches the root's descendants; a null result jumps straight to the
      // error path below.
      LinearLayout cellContent = ViewBindings.findChildViewById(rootView, R.id.cellContent);
      if (cellContent == null) {
        break missingId;
      }

      id = R.id.gl10;
      Guideline gl10 = ViewBindings.findChildViewById(rootView, R.id.gl10);
      if (gl10 == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new CellSupportBinding((ConstraintLayout) rootView, cellBackground, cellContent, gl10,
          iconImageView, titleTextView);
    }
    // Turns the numeric id into its resource name, e.g. a missing title view gives a message
    // ending in the package-qualified entry for titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
