/*
 * Inflates the item_horizontal_support_video_shimmer layout, or binds a view tree that already
 * exists, and holds typed references to its ConstraintLayout root and five required child views.
 * Both inflate overloads end in bind. bind looks up each child by ID and builds the binding only
 * when every lookup succeeds, so no public field of a constructed instance is null. Callers create
 * the binding once and then read its fields directly.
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

public final class ItemHorizontalSupportVideoShimmerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout with a different root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClickableDetector;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemHorizontalSupportVideoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClickableDetector, @NonNull FrameLayout playerView,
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
  public static ItemHorizontalSupportVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSupportVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet parent is still passed so layout params can
    // be built from it; when attachToParent is true, addView is called on parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_horizontal_support_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSupportVideoShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path; id is set before each
    // lookup, so after a break it holds the ID of the first view that was not found.
    missingId: {
      id = R.id.flClickableDetector;
      FrameLayout flClickableDetector = ViewBindings.findChildViewById(rootView, id);
      if (flClickableDetector == null) {
        break missingId;
      }

      id = R.id.playerView;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast runs only after all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHorizontalSupportVideoShimmerBinding((ConstraintLayout) rootView,
          flClickableDetector, playerView, tvCategory, tvDuration, tvHeaderTitle);
    }
    // Converts the failing numeric ID to its resource name for the message; if tvCategory is the
    // first lookup to return null, id equals R.id.tvCategory and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
