/*
 * Gives typed access to the activity_image_preview layout, whose RelativeLayout root also fills
 * activityMain and whose only looked-up child is a frame container. Both inflate overloads end in
 * bind, which returns a binding with every field set or throws naming the missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout contentContainer;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((RelativeLayout) rootView, activityMain,
          contentContainer);
    }
    // The contentContainer id is the only one that can reach this point, shown in its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
