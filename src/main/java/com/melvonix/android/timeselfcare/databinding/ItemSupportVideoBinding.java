/*
 * Holds typed references to the views of R.layout.item_support_video: a ConstraintLayout root, a
 * FrameLayout, a YouTubePlayerView and three TextViews. inflate builds the tree and passes its
 * root to bind, and bind can also take a tree inflated elsewhere. bind resolves every child by id
 * before the private constructor runs, so a returned binding never holds a null view and a failed
 * lookup ends in an exception.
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemSupportVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClickableDetector;

  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemSupportVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClickableDetector, @NonNull YouTubePlayerView playerView,
      @NonNull TextView tvCategory, @NonNull TextView tvDuration,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.flClickableDetector = flClickableDetector;
    this.playerView = playerView;
    this.tvCategory = tvCategory;
    this.tvDuration = tvDuration;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. Attaching happens only in the next step, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_support_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and goes to the error path with id
    // still set to the failed lookup. For example, if playerView is absent, id is R.id.playerView
    // and the message names that entry.
    missingId: {
      id = R.id.flClickableDetector;
      FrameLayout flClickableDetector = ViewBindings.findChildViewById(rootView, id);
      if (flClickableDetector == null) {
        break missingId;
      }

      id = R.id.playerView;
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups succeed.
      return new ItemSupportVideoBinding((ConstraintLayout) rootView, flClickableDetector,
          playerView, tvCategory, tvDuration, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
