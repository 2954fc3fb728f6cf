/*
 * Binds the item_support_video_filter_summary layout: a FrameLayout root with two TextViews,
 * tvCategoryName and tvCategoryTotal. inflate creates the tree from
 * R.layout.item_support_video_filter_summary and hands it to bind. bind checks both TextViews, in
 * that order, before it builds the binding.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemSupportVideoFilterSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Refers to the root view itself, the same instance getRoot() returns through rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryTotal;

  private ItemSupportVideoFilterSummaryBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout rootView, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCategoryTotal) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryTotal = tvCategoryTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSupportVideoFilterSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no parent-based layout params for the root and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportVideoFilterSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_video_filter_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportVideoFilterSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike ItemSupportVideoFilterBinding.bind, the root is cast before any lookup. A root that
      // is not a FrameLayout therefore throws ClassCastException even when both TextViews exist.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryTotal;
      TextView tvCategoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTotal == null) {
        break missingId;
      }

      return new ItemSupportVideoFilterSummaryBinding((FrameLayout) rootView, rootLayout,
          tvCategoryName, tvCategoryTotal);
    }
    // id still holds the lookup that failed, for example R.id.tvCategoryTotal when only that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
