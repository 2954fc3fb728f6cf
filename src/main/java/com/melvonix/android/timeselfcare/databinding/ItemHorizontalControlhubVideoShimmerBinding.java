/*
 * Inflates or wraps item_horizontal_controlhub_video_shimmer, a layout with the same three child
 * ids as the horizontal video item but a plain FrameLayout under playerView. bind checks
 * flClickableDetector, playerView and tvHeaderTitle in that order and builds the holder once all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemHorizontalControlhubVideoShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClickableDetector;

  /**
   * Typed as FrameLayout rather than YouTubePlayerView, so player methods cannot be called through
   * this field.
   */
  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemHorizontalControlhubVideoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClickableDetector, @NonNull FrameLayout playerView,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.flClickableDetector = flClickableDetector;
    this.playerView = playerView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalControlhubVideoShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalControlhubVideoShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout's own root; attaching to parent, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_controlhub_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalControlhubVideoShimmerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.flClickableDetector;
      FrameLayout flClickableDetector = ViewBindings.findChildViewById(rootView, id);
      if (flClickableDetector == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Assigning to a FrameLayout target makes a view under playerView that is not a FrameLayout
      // throw ClassCastException here.
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHorizontalControlhubVideoShimmerBinding((ConstraintLayout) rootView,
          flClickableDetector, playerView, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
