/*
 * Holds typed references to the root LinearLayout of activity_pppoe and three views under it. One
 * of those views is an included layout, which gets its own LayoutLottieLoadingBinding. Both
 * inflate overloads lead into bind, which looks up each id under the root. bind either builds the
 * holder or throws, so a caller gets a fully populated object or an exception, never a partly
 * filled one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.activity_pppoe that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class ActivityPppoeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup succeeded.
   */
  private ActivityPppoeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBackButton, @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.flBackButton = flBackButton;
    this.layoutLottieLoading = layoutLottieLoading;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPppoeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPppoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, with attachToRoot false. Attaching
    // happens separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pppoe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPppoeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the view that was not
    // found. Lookups run in field order, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.flBackButton;
      FrameLayout flBackButton = ViewBindings.findChildViewById(rootView, id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityPppoeBinding((LinearLayout) rootView, flBackButton, binding_layoutLottieLoading, tvActivityTitle);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
