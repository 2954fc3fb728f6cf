/*
 * Binds the shimmer variant of the latest-ticket layout, which uses the same ticket ids as the
 * non-shimmer binding but has no status label or no-record text. inflate creates the tree and
 * passes its root to bind. bind resolves five children in order and constructs the binding when
 * all are found; otherwise it throws with the missing id's resource name. The root also fills
 * clOpenTicketDetail, so that field and getRoot share one ConstraintLayout.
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

public final class LayoutSupportVideoLatestTicketShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenTicketDetail;

  @NonNull
  public final ImageView ivTicketArrowNext;

  @NonNull
  public final TextView tvTicketCategory;

  @NonNull
  public final TextView tvTicketOpen;

  @NonNull
  public final TextView tvTicketTimeStamp;

  @NonNull
  public final TextView tvTicketTitle;

  /**
   * The constructor stores references only. All null and type checks happen in bind, which is its
   * only caller because the constructor is private.
   */
  private LayoutSupportVideoLatestTicketShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenTicketDetail, @NonNull ImageView ivTicketArrowNext,
      @NonNull TextView tvTicketCategory, @NonNull TextView tvTicketOpen,
      @NonNull TextView tvTicketTimeStamp, @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.clOpenTicketDetail = clOpenTicketDetail;
    this.ivTicketArrowNext = ivTicketArrowNext;
    this.tvTicketCategory = tvTicketCategory;
    this.tvTicketOpen = tvTicketOpen;
    this.tvTicketTimeStamp = tvTicketTimeStamp;
    this.tvTicketTitle = tvTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportVideoLatestTicketShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the returned root is detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportVideoLatestTicketShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_support_video_latest_ticket_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportVideoLatestTicketShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout clOpenTicketDetail = (ConstraintLayout) rootView;

      id = R.id.ivTicketArrowNext;
      ImageView ivTicketArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketArrowNext == null) {
        break missingId;
      }

      id = R.id.tvTicketCategory;
      TextView tvTicketCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCategory == null) {
        break missingId;
      }

      id = R.id.tvTicketOpen;
      TextView tvTicketOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOpen == null) {
        break missingId;
      }

      id = R.id.tvTicketTimeStamp;
      TextView tvTicketTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTimeStamp == null) {
        break missingId;
      }

      // If the layout lacked both tvTicketTimeStamp and tvTicketTitle, the earlier break at the
      // timestamp wins, and only the timestamp is named.
      id = R.id.tvTicketTitle;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      return new LayoutSupportVideoLatestTicketShimmerBinding((ConstraintLayout) rootView,
          clOpenTicketDetail, ivTicketArrowNext, tvTicketCategory, tvTicketOpen, tvTicketTimeStamp,
          tvTicketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
