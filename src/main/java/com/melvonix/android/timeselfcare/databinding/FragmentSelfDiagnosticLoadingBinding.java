/*
 * Wraps a ConstraintLayout-rooted loading layout and exposes its two Lottie animation views.
 * inflate builds the view tree, optionally adds it to a parent, and passes the inflated root to
 * bind. bind looks up each child by ID and either returns the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;

public final class FragmentSelfDiagnosticLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView checkListAni;

  @NonNull
  public final LottieAnimationView diagnosLoadingAni;

  private FragmentSelfDiagnosticLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView checkListAni,
      @NonNull LottieAnimationView diagnosLoadingAni) {
    this.rootView = rootView;
    this.checkListAni = checkListAni;
    this.diagnosLoadingAni = diagnosLoadingAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfDiagnosticLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDiagnosticLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps root as the inflated view
    // itself, which bind needs; passing true would make inflate return the parent instead.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_self_diagnostic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDiagnosticLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.checkListAni;
      LottieAnimationView checkListAni = ViewBindings.findChildViewById(rootView, id);
      if (checkListAni == null) {
        break missingId;
      }

      id = R.id.diagnosLoadingAni;
      LottieAnimationView diagnosLoadingAni = ViewBindings.findChildViewById(rootView, id);
      if (diagnosLoadingAni == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new FragmentSelfDiagnosticLoadingBinding((ConstraintLayout) rootView, checkListAni,
          diagnosLoadingAni);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
