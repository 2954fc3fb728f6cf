/*
 * Builds or wraps R.layout.activity_authentication and exposes its LinearLayout root, a
 * FrameLayout named container, a Toolbar, a title TextView, and the included loading layout as a
 * nested LayoutLottieLoadingBinding. Both inflate overloads hand the new root to bind(), which
 * finds each view once in field order and builds the nested binding from the include's root.
 * Unlike the layouts that use contentContainer, the host view here is looked up under
 * R.id.container.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.activity_authentication that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding built in bind() from the include found under
   * R.id.layout_lottie_loading, not the raw View.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.layoutLottieLoading = layoutLottieLoading;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attachToParent true then calls
    // addView, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break lands on the shared error path with id
    // naming the first absent view; with container and toolbar both missing, container is
    // reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      // Looked up as a plain View first, so a missing include fails with its own id before any
      // inner lookup.
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // Only runs once the include is known to exist; the nested bind() resolves the views inside
      // it.
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout, or ClassCastException is thrown.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, container, binding_layoutLottieLoading, toolbar, toolbarTitle);
    }
    // The numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
