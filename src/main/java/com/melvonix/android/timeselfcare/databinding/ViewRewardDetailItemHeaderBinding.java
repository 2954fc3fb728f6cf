/*
 * Wraps the view_reward_detail_item_header layout, a LinearLayout holding a single detailTextView.
 * inflate passes the inflated root to bind, which throws a NullPointerException naming that ID if
 * the view is absent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ViewRewardDetailItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTextView;

  private ViewRewardDetailItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reward_detail_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardDetailItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detailTextView;
      // The header reuses the detailTextView ID of the item layout, but the search is scoped to
      // this root's children, so only this layout's view is found.
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewRewardDetailItemHeaderBinding((LinearLayout) rootView, detailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
