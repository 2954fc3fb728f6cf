/*
 * Wraps the view_reward_detail_item layout, a LinearLayout row with an index image, an index text
 * and a detail text. inflate creates the row and passes it to bind. bind resolves the three
 * children by ID and throws a NullPointerException naming the first ID that is absent, so a layout
 * that drops any of them fails at bind time rather than on later use.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ViewRewardDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView indexImageView;

  @NonNull
  public final TextView indexTextView;

  private ViewRewardDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTextView, @NonNull ImageView indexImageView,
      @NonNull TextView indexTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.indexImageView = indexImageView;
    this.indexTextView = indexTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView, so true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_reward_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and a break at any of them jumps past the return to the throw
    // with id still naming that lookup.
    missingId: {
      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.indexImageView;
      ImageView indexImageView = ViewBindings.findChildViewById(rootView, id);
      if (indexImageView == null) {
        break missingId;
      }

      id = R.id.indexTextView;
      TextView indexTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewRewardDetailItemBinding((LinearLayout) rootView, detailTextView, indexImageView,
          indexTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
