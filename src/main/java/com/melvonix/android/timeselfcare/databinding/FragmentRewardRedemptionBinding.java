/*
 * Holds typed references to the reward-redemption layout's views for direct field access. The
 * inflate overloads create the layout and pass its root to bind. bind resolves eight child views
 * by id in alphabetical order of field name and throws at the first absent one, naming its
 * resource. The root FrameLayout is not looked up: the same instance fills both the private field
 * behind getRoot and the public rootView field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentRewardRedemptionBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the root view itself here.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView rewardImageView;

  /**
   * Although it is a separate field, it also holds the root view, so rootView == getRoot() after
   * bind; it is not a nested FrameLayout found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView voucherCodeImageView;

  @NonNull
  public final LinearLayout voucherCodeView;

  private FragmentRewardRedemptionBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button actionButton, @NonNull LinearLayout actionContainer,
      @NonNull TextView footerTextView, @NonNull TextView nameTextView,
      @NonNull ImageView rewardImageView, @NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView voucherCodeImageView,
      @NonNull LinearLayout voucherCodeView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.footerTextView = footerTextView;
    this.nameTextView = nameTextView;
    this.rewardImageView = rewardImageView;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voucherCodeImageView = voucherCodeImageView;
    this.voucherCodeView = voucherCodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRewardRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root for bind; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reward_redemption, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardRedemptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any null check skips the return at the block's end, so falling out of the block
    // always means id names an absent view.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a FrameLayout throws ClassCastException
      // here after the first five lookups succeed, so an absent swipeRefreshLayout would then go
      // unreported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeImageView;
      ImageView voucherCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeImageView == null) {
        break missingId;
      }

      id = R.id.voucherCodeView;
      LinearLayout voucherCodeView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeView == null) {
        break missingId;
      }

      // The same root goes in twice, at positions 1 and 7, filling the private rootLayout and the
      // public rootView fields.
      return new FragmentRewardRedemptionBinding((FrameLayout) rootView, actionButton,
          actionContainer, footerTextView, nameTextView, rewardImageView, rootLayout,
          swipeRefreshLayout, voucherCodeImageView, voucherCodeView);
    }
    // If voucherCodeImageView is the first absent view, id still holds R.id.voucherCodeImageView,
    // and the message ends with its name in the package:id/voucherCodeImageView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
