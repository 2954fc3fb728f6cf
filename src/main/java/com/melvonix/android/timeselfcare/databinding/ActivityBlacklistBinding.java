/*
 * Builds or wraps R.layout.activity_blacklist and exposes its LinearLayout root, flBackButton as a
 * FrameLayout, ivBtnAddBlacklist as an ImageView, and the included loading layout as a nested
 * LayoutLottieLoadingBinding. This layout has no Toolbar or title TextView. inflate() creates the
 * tree and hands its root to bind(), which looks up each view once and builds the nested binding
 * from the include's root before constructing the object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.activity_blacklist that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBtnAddBlacklist;

  /**
   * Holds the binding created in bind() from the view under R.id.layout_lottie_loading, not that
   * view itself.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  /**
   * Private, so only bind() creates instances, and only after all three lookups have succeeded.
   */
  private ActivityBlacklistBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBackButton, @NonNull ImageView ivBtnAddBlacklist, @NonNull LayoutLottieLoadingBinding layoutLottieLoading) {
    this.rootView = rootView;
    this.flBackButton = flBackButton;
    this.ivBtnAddBlacklist = ivBtnAddBlacklist;
    this.layoutLottieLoading = layoutLottieLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params. A true flag then calls addView by
    // hand, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flBackButton, ivBtnAddBlacklist, then the include. A break leaves id on the
    // first view that was not found, so with both buttons absent the message names flBackButton.
    missingId: {
      id = R.id.flBackButton;
      FrameLayout flBackButton = ViewBindings.findChildViewById(rootView, id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.ivBtnAddBlacklist;
      ImageView ivBtnAddBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAddBlacklist == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      // The include is fetched as a plain View so its absence is reported by id before any nested
      // binding is made.
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // Only reached when the include exists; the nested bind() then resolves the views inside it.
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityBlacklistBinding((LinearLayout) rootView, flBackButton, ivBtnAddBlacklist, binding_layoutLottieLoading);
    }
    // The failing id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
