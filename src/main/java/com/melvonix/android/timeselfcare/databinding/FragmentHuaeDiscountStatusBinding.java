/*
 * Binds the fragment_huae_discount_status layout. inflate builds the tree, then bind collects a
 * SwipeRefreshLayout, header and info rows, a RecyclerView and several TextViews by id, and passes
 * them to the private constructor. One field, huaeDiscountRootView, is not looked up at all; it is
 * the root itself. A missing id makes bind throw with the name of the first id not found.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentHuaeDiscountStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name starts with capitals, matching its layout id.
   */
  @NonNull
  public final SwipeRefreshLayout SRLDiscountStatus;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout huaeDiscountRootView;

  @NonNull
  public final LinearLayout llDiscountBalanceHeader;

  @NonNull
  public final LinearLayout llDiscountStatusHeader;

  @NonNull
  public final LinearLayout llInfoDiscountBalance;

  @NonNull
  public final LinearLayout llReferralUnsuccessful;

  @NonNull
  public final RecyclerView rvDiscountStatus;

  @NonNull
  public final TextView tvAsOfDate;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvDiscountBalance;

  @NonNull
  public final TextView tvInfoDiscountBalance;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private FragmentHuaeDiscountStatusBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout SRLDiscountStatus, @NonNull FrameLayout huaeDiscountRootView,
      @NonNull LinearLayout llDiscountBalanceHeader, @NonNull LinearLayout llDiscountStatusHeader,
      @NonNull LinearLayout llInfoDiscountBalance, @NonNull LinearLayout llReferralUnsuccessful,
      @NonNull RecyclerView rvDiscountStatus, @NonNull TextView tvAsOfDate,
      @NonNull TextView tvBillDate, @NonNull TextView tvDiscountBalance,
      @NonNull TextView tvInfoDiscountBalance) {
    this.rootView = rootView;
    this.SRLDiscountStatus = SRLDiscountStatus;
    this.huaeDiscountRootView = huaeDiscountRootView;
    this.llDiscountBalanceHeader = llDiscountBalanceHeader;
    this.llDiscountStatusHeader = llDiscountStatusHeader;
    this.llInfoDiscountBalance = llInfoDiscountBalance;
    this.llReferralUnsuccessful = llReferralUnsuccessful;
    this.rvDiscountStatus = rvDiscountStatus;
    this.tvAsOfDate = tvAsOfDate;
    this.tvBillDate = tvBillDate;
    this.tvDiscountBalance = tvDiscountBalance;
    this.tvInfoDiscountBalance = tvInfoDiscountBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaeDiscountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaeDiscountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only shapes layout params, and with
    // attachToParent true it must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_huae_discount_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaeDiscountStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // As in the other bindings, id tracks the lookup under way, and a break leaves it set to the
      // first missing view's id.
      id = R.id.SRLDiscountStatus;
      SwipeRefreshLayout SRLDiscountStatus = ViewBindings.findChildViewById(rootView, id);
      if (SRLDiscountStatus == null) {
        break missingId;
      }

      // Unlike the other fields, this is a cast, not a lookup. It runs after SRLDiscountStatus is
      // found, so a non-FrameLayout root throws ClassCastException here, before the later lookups
      // run.
      FrameLayout huaeDiscountRootView = (FrameLayout) rootView;

      id = R.id.llDiscountBalanceHeader;
      LinearLayout llDiscountBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountBalanceHeader == null) {
        break missingId;
      }

      id = R.id.llDiscountStatusHeader;
      LinearLayout llDiscountStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountStatusHeader == null) {
        break missingId;
      }

      id = R.id.llInfoDiscountBalance;
      LinearLayout llInfoDiscountBalance = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDiscountBalance == null) {
        break missingId;
      }

      id = R.id.llReferralUnsuccessful;
      LinearLayout llReferralUnsuccessful = ViewBindings.findChildViewById(rootView, id);
      if (llReferralUnsuccessful == null) {
        break missingId;
      }

      id = R.id.rvDiscountStatus;
      RecyclerView rvDiscountStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountStatus == null) {
        break missingId;
      }

      id = R.id.tvAsOfDate;
      TextView tvAsOfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAsOfDate == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvDiscountBalance;
      TextView tvDiscountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBalance == null) {
        break missingId;
      }

      id = R.id.tvInfoDiscountBalance;
      TextView tvInfoDiscountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDiscountBalance == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again here, so the first two constructor arguments are the
      // same object.
      return new FragmentHuaeDiscountStatusBinding((FrameLayout) rootView, SRLDiscountStatus,
          huaeDiscountRootView, llDiscountBalanceHeader, llDiscountStatusHeader,
          llInfoDiscountBalance, llReferralUnsuccessful, rvDiscountStatus, tvAsOfDate, tvBillDate,
          tvDiscountBalance, tvInfoDiscountBalance);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
