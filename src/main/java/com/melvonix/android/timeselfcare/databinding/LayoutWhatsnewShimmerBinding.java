/*
 * Gives typed access to a shimmer placeholder layout with a ConstraintLayout root, two image views
 * and a description text view. inflate creates the tree and defers to bind, which either resolves
 * all three children by id or throws naming the first one that is absent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutWhatsnewShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWhatsNewPlaceholder;

  @NonNull
  public final ImageView ivWhatsNewShimmer;

  @NonNull
  public final TextView tvWhatsNewDescShimmer;

  private LayoutWhatsnewShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWhatsNewPlaceholder, @NonNull ImageView ivWhatsNewShimmer,
      @NonNull TextView tvWhatsNewDescShimmer) {
    this.rootView = rootView;
    this.ivWhatsNewPlaceholder = ivWhatsNewPlaceholder;
    this.ivWhatsNewShimmer = ivWhatsNewShimmer;
    this.tvWhatsNewDescShimmer = tvWhatsNewDescShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsnewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsnewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params and leaves
    // attachment to the check below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_whatsnew_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsnewShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in field order, and id is updated before every search, so after a
    // break it is the id of the view that was not found.
    missingId: {
      id = R.id.ivWhatsNewPlaceholder;
      ImageView ivWhatsNewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNewPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivWhatsNewShimmer;
      ImageView ivWhatsNewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNewShimmer == null) {
        break missingId;
      }

      id = R.id.tvWhatsNewDescShimmer;
      TextView tvWhatsNewDescShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNewDescShimmer == null) {
        break missingId;
      }

      // All three children were found at this point. A root that is not a ConstraintLayout would
      // make this cast throw.
      return new LayoutWhatsnewShimmerBinding((ConstraintLayout) rootView, ivWhatsNewPlaceholder,
          ivWhatsNewShimmer, tvWhatsNewDescShimmer);
    }
    // getResourceName supplies the id's name for the message. The failure surfaces as a
    // NullPointerException, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
