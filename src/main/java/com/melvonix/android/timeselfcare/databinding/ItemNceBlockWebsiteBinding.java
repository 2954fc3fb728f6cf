/*
 * Binds the item_nce_block_website layout, whose ConstraintLayout root holds a FrameLayout and a
 * TextView, to typed fields. bind resolves both children by ID, and both inflate overloads route
 * through it, so any lookup failure surfaces as a NullPointerException naming the first missing
 * view. The root is exposed twice, through getRoot and through the public rootView field, and both
 * refer to the same object.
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

public final class ItemNceBlockWebsiteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBlockWebsite;

  private ItemNceBlockWebsiteBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout ivCancel, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvBlockWebsite) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.rootView = rootView;
    this.tvBlockWebsite = tvBlockWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNceBlockWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNceBlockWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nce_block_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceBlockWebsiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the first missing ID for the error
    // message.
    missingId: {
      id = R.id.iv_cancel;
      FrameLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The rootView field is the layout root itself, so it is taken by cast, not by lookup; this
      // cast runs before tvBlockWebsite is searched, so a non-ConstraintLayout root throws
      // ClassCastException even if that child is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvBlockWebsite;
      TextView tvBlockWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockWebsite == null) {
        break missingId;
      }

      return new ItemNceBlockWebsiteBinding((ConstraintLayout) rootView, ivCancel, rootView1,
          tvBlockWebsite);
    }
    // Maps the numeric ID to its resource name; with iv_cancel present and tvBlockWebsite absent,
    // the message ends with the tvBlockWebsite entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
