/*
 * Builds or wraps R.layout.activity_appointment and exposes its LinearLayout root, a
 * ConstraintLayout, a Toolbar, a title TextView, and the included loading layout as a nested
 * LayoutLottieLoadingBinding. Both inflate overloads finish in bind(), which resolves the views
 * once, in field order. The nested binding is created inside bind() from the include's root view,
 * so callers reach those inner views through layoutLottieLoading rather than by id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.activity_appointment that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPostAppointmentInProgress;

  /**
   * Holds a nested binding rather than a View; bind() builds it from the view found under
   * R.id.layout_lottie_loading.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAppointmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPostAppointmentInProgress, @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.clPostAppointmentInProgress = clPostAppointmentInProgress;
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
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, and attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the first
    // view that was not found.
    missingId: {
      id = R.id.clPostAppointmentInProgress;
      ConstraintLayout clPostAppointmentInProgress = ViewBindings.findChildViewById(rootView, id);
      if (clPostAppointmentInProgress == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      // The include is first found as a plain View, so a missing include is reported by its own id
      // before any nested binding is attempted.
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // This line is reached only when the include exists; the nested bind() then resolves the
      // views inside it.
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

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityAppointmentBinding((LinearLayout) rootView, clPostAppointmentInProgress, binding_layoutLottieLoading, toolbar, toolbarTitle);
    }
    // The id is turned into its resource name so the exception says which view was missing, for
    // example toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
