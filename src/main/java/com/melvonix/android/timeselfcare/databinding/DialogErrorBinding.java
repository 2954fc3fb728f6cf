/*
 * Wraps the inflated error dialog layout with typed references to its button, two Guideline views
 * and two text views. Both inflate overloads inflate R.layout.dialog_error and pass the root to
 * bind, which is also the entry point for a view inflated elsewhere. bind resolves every child by
 * id before the private constructor runs, so an instance never holds a null field, and the final
 * fields keep pointing at the views found at bind time.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final Guideline gl10;

  @NonNull
  public final Guideline gl90;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvHeader;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private DialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull Guideline gl10, @NonNull Guideline gl90, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvHeader) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.gl10 = gl10;
    this.gl90 = gl90;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies layout params; attaching
    // is done explicitly below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order, so if both btnOk and tvHeader are absent the exception names
    // btnOk.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gl10;
      Guideline gl10 = ViewBindings.findChildViewById(rootView, id);
      if (gl10 == null) {
        break missingId;
      }

      id = R.id.gl90;
      Guideline gl90 = ViewBindings.findChildViewById(rootView, id);
      if (gl90 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new DialogErrorBinding((ConstraintLayout) rootView, btnOk, gl10, gl90, tvDescription,
          tvHeader);
    }
    // Turns the numeric id into its resource name so the message names the missing view instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
