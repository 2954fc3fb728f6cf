/*
 * View binding for fragment_huae_referral_status, with no bindable variables and no rebind cycle.
 * bind looks up each required child by id under the root and, once all are found, builds the
 * holder. The inflate overloads inflate the layout and then hand the root to bind. If any lookup
 * returns null, bind throws a NullPointerException naming the resource id of the first missing
 * view in lookup order. The root FrameLayout is exposed both through getRoot and as
 * huaeReferralRootView, and both refer to the same object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentHuaeReferralStatusBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLReferralStatus;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout huaeReferralRootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llReferralActivated;

  @NonNull
  public final LinearLayout llReferralActivatedBalanceHeader;

  @NonNull
  public final LinearLayout llReferralPending;

  @NonNull
  public final LinearLayout llReferralStatusHeader;

  @NonNull
  public final LinearLayout llReferralUnsuccessful;

  @NonNull
  public final RecyclerView rvReferralStatus;

  @NonNull
  public final TextView tvAsOfDate;

  @NonNull
  public final TextView tvReferralActivated;

  @NonNull
  public final TextView tvReferralNumber;

  @NonNull
  public final TextView tvReferralPending;

  @NonNull
  public final TextView tvReferralUnsuccessful;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentHuaeReferralStatusBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout SRLReferralStatus, @NonNull FrameLayout huaeReferralRootView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llReferralActivated,
      @NonNull LinearLayout llReferralActivatedBalanceHeader,
      @NonNull LinearLayout llReferralPending, @NonNull LinearLayout llReferralStatusHeader,
      @NonNull LinearLayout llReferralUnsuccessful, @NonNull RecyclerView rvReferralStatus,
      @NonNull TextView tvAsOfDate, @NonNull TextView tvReferralActivated,
      @NonNull TextView tvReferralNumber, @NonNull TextView tvReferralPending,
      @NonNull TextView tvReferralUnsuccessful) {
    this.rootView = rootView;
    this.SRLReferralStatus = SRLReferralStatus;
    this.huaeReferralRootView = huaeReferralRootView;
    this.ivFilter = ivFilter;
    this.llReferralActivated = llReferralActivated;
    this.llReferralActivatedBalanceHeader = llReferralActivatedBalanceHeader;
    this.llReferralPending = llReferralPending;
    this.llReferralStatusHeader = llReferralStatusHeader;
    this.llReferralUnsuccessful = llReferralUnsuccessful;
    this.rvReferralStatus = rvReferralStatus;
    this.tvAsOfDate = tvAsOfDate;
    this.tvReferralActivated = tvReferralActivated;
    this.tvReferralNumber = tvReferralNumber;
    this.tvReferralPending = tvReferralPending;
    this.tvReferralUnsuccessful = tvReferralUnsuccessful;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaeReferralStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaeReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root rather than parent, which bind needs.
    // Attaching is done by hand, so parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_huae_referral_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaeReferralStatusBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.SRLReferralStatus;
      // Searches the descendants of rootView for this id.
      SwipeRefreshLayout SRLReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (SRLReferralStatus == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout huaeReferralRootView = (FrameLayout) rootView;

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llReferralActivated;
      LinearLayout llReferralActivated = ViewBindings.findChildViewById(rootView, id);
      if (llReferralActivated == null) {
        break missingId;
      }

      id = R.id.llReferralActivatedBalanceHeader;
      LinearLayout llReferralActivatedBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReferralActivatedBalanceHeader == null) {
        break missingId;
      }

      id = R.id.llReferralPending;
      LinearLayout llReferralPending = ViewBindings.findChildViewById(rootView, id);
      if (llReferralPending == null) {
        break missingId;
      }

      id = R.id.llReferralStatusHeader;
      LinearLayout llReferralStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReferralStatusHeader == null) {
        break missingId;
      }

      id = R.id.llReferralUnsuccessful;
      LinearLayout llReferralUnsuccessful = ViewBindings.findChildViewById(rootView, id);
      if (llReferralUnsuccessful == null) {
        break missingId;
      }

      id = R.id.rvReferralStatus;
      RecyclerView rvReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralStatus == null) {
        break missingId;
      }

      id = R.id.tvAsOfDate;
      TextView tvAsOfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAsOfDate == null) {
        break missingId;
      }

      id = R.id.tvReferralActivated;
      TextView tvReferralActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralActivated == null) {
        break missingId;
      }

      id = R.id.tvReferralNumber;
      TextView tvReferralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralNumber == null) {
        break missingId;
      }

      id = R.id.tvReferralPending;
      TextView tvReferralPending = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralPending == null) {
        break missingId;
      }

      id = R.id.tvReferralUnsuccessful;
      TextView tvReferralUnsuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralUnsuccessful == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentHuaeReferralStatusBinding((FrameLayout) rootView, SRLReferralStatus,
          huaeReferralRootView, ivFilter, llReferralActivated, llReferralActivatedBalanceHeader,
          llReferralPending, llReferralStatusHeader, llReferralUnsuccessful, rvReferralStatus,
          tvAsOfDate, tvReferralActivated, tvReferralNumber, tvReferralPending,
          tvReferralUnsuccessful);
    }
    // Example: if tvAsOfDate was absent, id still holds R.id.tvAsOfDate, and getResourceName
    // returns its name in the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
