/*
 * Holds typed references to the reset-password-result layout's root, button and five text views,
 * so callers read fields instead of searching the view tree. Both inflate overloads create the
 * layout and hand its root to bind, which can also be called on a view inflated elsewhere. bind
 * resolves each child by id, throws at the first absent one, and only then builds the holder. The
 * binding keeps no other state, and getRoot returns the very view given to bind.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResetPasswordResultBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the view passed to bind, not a
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToLogin;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvIdType;

  @NonNull
  public final MaterialTextView tvNotRegisteredEmail;

  @NonNull
  public final MaterialTextView tvTryAgain;

  private FragmentResetPasswordResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToLogin, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvHeader, @NonNull MaterialTextView tvIdType,
      @NonNull MaterialTextView tvNotRegisteredEmail, @NonNull MaterialTextView tvTryAgain) {
    this.rootView = rootView;
    this.btnBackToLogin = btnBackToLogin;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvIdType = tvIdType;
    this.tvNotRegisteredEmail = tvNotRegisteredEmail;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching here would make inflate return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_reset_password_result, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBackToLogin;
      Button btnBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLogin == null) {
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

      id = R.id.tvIdType;
      MaterialTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvNotRegisteredEmail;
      MaterialTextView tvNotRegisteredEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRegisteredEmail == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      MaterialTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed, so an absent view is
      // reported before a wrong root type could raise ClassCastException.
      return new FragmentResetPasswordResultBinding((ConstraintLayout) rootView, btnBackToLogin,
          tvDescription, tvHeader, tvIdType, tvNotRegisteredEmail, tvTryAgain);
    }
    // If tvHeader is absent, id still holds R.id.tvHeader, and the message ends with its name in
    // the package:id/tvHeader form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
