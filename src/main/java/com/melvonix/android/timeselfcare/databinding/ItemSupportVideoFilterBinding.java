/*
 * Binds the item_support_video_filter layout: a FrameLayout root holding an ImageView, ivDropDown,
 * and a TextView, tvSelectedCategory. inflate creates the tree and defers to bind. bind checks
 * both children by id and throws an exception naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemSupportVideoFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivDropDown;

  /**
   * Same object as rootView_ and getRoot(), because bind passes the root view into both
   * constructor slots.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvSelectedCategory;

  private ItemSupportVideoFilterBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView ivDropDown, @NonNull FrameLayout rootView,
      @NonNull TextView tvSelectedCategory) {
    this.rootView_ = rootView_;
    this.ivDropDown = ivDropDown;
    this.rootView = rootView;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSupportVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportVideoFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivDropDown, then tvSelectedCategory. If both are missing, the error
    // reports ivDropDown, because the block is left at the first failure.
    missingId: {
      id = R.id.ivDropDown;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a FrameLayout throws
      // ClassCastException only after ivDropDown is found, and before tvSelectedCategory is
      // checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tvSelectedCategory;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      return new ItemSupportVideoFilterBinding((FrameLayout) rootView, ivDropDown, rootLayout,
          tvSelectedCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
