/*
 * Holds typed references to the views of the second parental-control header layout: a back-button
 * frame with its icon and a title text. The static inflate methods create the layout and pass its
 * root to bind. bind looks each required child up by id, then either builds the binding or throws,
 * naming the first id it could not find. All references are fixed at construction, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutParentalControlHeader2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvActivityTitle;

  private LayoutParentalControlHeader2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flBackButton,
      @NonNull ImageView ivBackButton, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentalControlHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentalControlHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it returns the parent rather
    // than the layout root. The parent here only supplies layout params, and the root is added
    // explicitly below so bind always receives it.
    View root = inflater.inflate(R.layout.layout_parental_control_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentalControlHeader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the header container, so clHeader and getRoot return the same
      // object. The root must be a ConstraintLayout or this cast fails before any child is looked
      // up.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      id = R.id.flBackButton;
      FrameLayout flBackButton = ViewBindings.findChildViewById(rootView, id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new LayoutParentalControlHeader2Binding((ConstraintLayout) rootView, clHeader,
          flBackButton, ivBackButton, tvActivityTitle);
    }
    // This is reached only by a break, and id holds the lookup that failed. For example, a layout
    // lacking ivBackButton leaves id at R.id.ivBackButton, and the message carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
