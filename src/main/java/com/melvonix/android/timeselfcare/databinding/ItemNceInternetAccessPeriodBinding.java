/*
 * Binds the item_nce_internet_access_period layout, a ConstraintLayout root with a FrameLayout and
 * a TextView, to typed fields. Both inflate overloads pass the new tree to bind. bind resolves the
 * children by ID in order and throws a NullPointerException naming the first view not found. The
 * root is reachable both through getRoot and through the public rootView field, which hold the
 * same object.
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

public final class ItemNceInternetAccessPeriodBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInternetAccessDesc;

  private ItemNceInternetAccessPeriodBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout ivCancel, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvInternetAccessDesc) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.rootView = rootView;
    this.tvInternetAccessDesc = tvInternetAccessDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNceInternetAccessPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNceInternetAccessPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_nce_internet_access_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceInternetAccessPeriodBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of each lookup before it runs, so exiting the block through break leaves
    // the first unresolved ID.
    missingId: {
      id = R.id.iv_cancel;
      FrameLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The rootView field comes from casting the root, not from a lookup; a non-ConstraintLayout
      // root fails here, before tv_internet_access_desc is searched.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_internet_access_desc;
      TextView tvInternetAccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetAccessDesc == null) {
        break missingId;
      }

      return new ItemNceInternetAccessPeriodBinding((ConstraintLayout) rootView, ivCancel, rootView1,
          tvInternetAccessDesc);
    }
    // Looks up the resource name for the failing ID; if tv_internet_access_desc is absent, the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
