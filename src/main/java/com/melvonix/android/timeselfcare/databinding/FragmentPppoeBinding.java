/*
 * Binds the PPPoE details layout: a LinearLayout root holding username, password and password-hint
 * text views and an image view. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks the four children in order and throws with the first missing ID, and it casts
 * the root only after all four are found.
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

public final class FragmentPppoeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvUsername;

  /**
   * tvPassword, tvPasswordHint and tvUsername are all TextViews, so swapping their arguments here
   * would compile but would bind the wrong views to those fields.
   */
  private FragmentPppoeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPasswordToggle, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordHint, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivPasswordToggle = ivPasswordToggle;
    this.tvPassword = tvPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's own LinearLayout rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_pppoe, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPppoeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order ivPasswordToggle, tvPassword, tvPasswordHint, tvUsername, and the
    // block exits at the first null. If only tvUsername is missing, the first three lookups
    // succeed and the fourth reports it.
    missingId: {
      id = R.id.ivPasswordToggle;
      ImageView ivPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, not with the
      // missing-view message.
      return new FragmentPppoeBinding((LinearLayout) rootView, ivPasswordToggle, tvPassword,
          tvPasswordHint, tvUsername);
    }
    // Converts the numeric ID left in id to its resource name, so the exception message names the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
