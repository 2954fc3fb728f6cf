/*
 * Binds the layout for one latest support ticket: title, category, open state, timestamp, a status
 * label frame, an arrow icon and a no-record text. The inflate methods build the tree and call
 * bind, which resolves seven children by id in a fixed order. The binding is constructed only if
 * all are present; otherwise bind throws with the missing id's resource name. Because the
 * no-record text and the ticket fields are all required, every one of them must exist in the
 * layout at once. The binding itself does not switch visibility between them.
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
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public final class LayoutSupportVideoLatestTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child. bind assigns the root view itself here, so this field and
   * getRoot refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clOpenTicketDetail;

  @NonNull
  public final ImageView ivTicketArrowNext;

  @NonNull
  public final RoundedFrameLayout rflStatusLabel;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvTicketCategory;

  @NonNull
  public final TextView tvTicketOpen;

  @NonNull
  public final TextView tvTicketTimeStamp;

  @NonNull
  public final TextView tvTicketTitle;

  private LayoutSupportVideoLatestTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenTicketDetail, @NonNull ImageView ivTicketArrowNext,
      @NonNull RoundedFrameLayout rflStatusLabel, @NonNull TextView tvNoRecord,
      @NonNull TextView tvTicketCategory, @NonNull TextView tvTicketOpen,
      @NonNull TextView tvTicketTimeStamp, @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.clOpenTicketDetail = clOpenTicketDetail;
    this.ivTicketArrowNext = ivTicketArrowNext;
    this.rflStatusLabel = rflStatusLabel;
    this.tvNoRecord = tvNoRecord;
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
  public static LayoutSupportVideoLatestTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportVideoLatestTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, which with attach
    // true would return the parent. This way bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.layout_support_video_latest_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportVideoLatestTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clOpenTicketDetail = (ConstraintLayout) rootView;

      id = R.id.ivTicketArrowNext;
      ImageView ivTicketArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketArrowNext == null) {
        break missingId;
      }

      id = R.id.rflStatusLabel;
      RoundedFrameLayout rflStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (rflStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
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

      // This is the last lookup, reached only after six children were found. A null here reports
      // R.id.tvTicketTitle by name.
      id = R.id.tvTicketTitle;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      return new LayoutSupportVideoLatestTicketBinding((ConstraintLayout) rootView,
          clOpenTicketDetail, ivTicketArrowNext, rflStatusLabel, tvNoRecord, tvTicketCategory,
          tvTicketOpen, tvTicketTimeStamp, tvTicketTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the exception names
    // the view as it is written in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
