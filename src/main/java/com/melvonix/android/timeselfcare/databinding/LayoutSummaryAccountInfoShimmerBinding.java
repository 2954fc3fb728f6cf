/*
 * Gives typed access to the shimmer account-summary layout: two text views for account number and
 * service name, and an account status text inside a rounded frame. The inflate pair creates the
 * layout and delegates to bind. bind must find all four children before it constructs the binding.
 * The constructor only stores them, so every field is non-null once a binding exists.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSummaryAccountInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumberTextViewShimmer;

  /**
   * This field is declared with the project's RoundedFrameLayout type, so the view found under
   * accountStatusLayout must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedFrameLayout accountStatusLayout;

  /**
   * This is typed as MaterialTextView rather than TextView, so callers get that subclass's API
   * without casting.
   */
  @NonNull
  public final MaterialTextView accountStatusTextView;

  @NonNull
  public final TextView serviceNameTextViewShimmer;

  private LayoutSummaryAccountInfoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumberTextViewShimmer,
      @NonNull RoundedFrameLayout accountStatusLayout,
      @NonNull MaterialTextView accountStatusTextView,
      @NonNull TextView serviceNameTextViewShimmer) {
    this.rootView = rootView;
    this.accountNumberTextViewShimmer = accountNumberTextViewShimmer;
    this.accountStatusLayout = accountStatusLayout;
    this.accountStatusTextView = accountStatusTextView;
    this.serviceNameTextViewShimmer = serviceNameTextViewShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryAccountInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the caller receives a detached root and is
    // responsible for placing it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryAccountInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_summary_account_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryAccountInfoShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first absent child ends the search. A layout
      // missing both status views therefore reports accountStatusLayout.
      id = R.id.accountNumberTextViewShimmer;
      TextView accountNumberTextViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextViewShimmer == null) {
        break missingId;
      }

      id = R.id.accountStatusLayout;
      RoundedFrameLayout accountStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusLayout == null) {
        break missingId;
      }

      id = R.id.accountStatusTextView;
      MaterialTextView accountStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTextView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextViewShimmer;
      TextView serviceNameTextViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextViewShimmer == null) {
        break missingId;
      }

      // The root has no field of its own in this binding; it is reachable only through getRoot.
      return new LayoutSummaryAccountInfoShimmerBinding((ConstraintLayout) rootView,
          accountNumberTextViewShimmer, accountStatusLayout, accountStatusTextView,
          serviceNameTextViewShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
