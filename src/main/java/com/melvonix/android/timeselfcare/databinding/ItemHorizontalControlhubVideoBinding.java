/*
 * Inflates or wraps item_horizontal_controlhub_video and keeps typed references to its
 * ConstraintLayout root, a clickable FrameLayout, a YouTubePlayerView and a header TextView.
 * inflate builds the tree detached, optionally adds it to parent and hands it to bind. bind
 * resolves the three children in order and constructs the holder only after all are found.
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

public final class ItemHorizontalControlhubVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClickableDetector;

  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemHorizontalControlhubVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClickableDetector, @NonNull YouTubePlayerView playerView,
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
  public static ItemHorizontalControlhubVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalControlhubVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's own root, which bind casts;
    // letting the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.item_horizontal_controlhub_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalControlhubVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.flClickableDetector;
      FrameLayout flClickableDetector = ViewBindings.findChildViewById(rootView, id);
      if (flClickableDetector == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Unlike the vertical video item, no added-on TextView is looked up, so binding succeeds
      // once these three ids are present.
      return new ItemHorizontalControlhubVideoBinding((ConstraintLayout) rootView,
          flClickableDetector, playerView, tvHeaderTitle);
    }
    // Example: a layout lacking flClickableDetector stops at the first check, so the message names
    // flClickableDetector even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
