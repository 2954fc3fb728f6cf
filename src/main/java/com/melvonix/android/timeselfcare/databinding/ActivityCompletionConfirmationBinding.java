/*
 * Builds or wraps R.layout.activity_completion_confirmation, whose root is a FrameLayout holding a
 * single child FrameLayout named container. inflate() creates the tree and passes its root to
 * bind(), which looks up that one child and stores it in a final field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.activity_completion_confirmation that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class ActivityCompletionConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so instances only come from bind(), after container has been found.
   */
  private ActivityCompletionConfirmationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. attachToParent true then calls addView,
    // which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_completion_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is checked, so any failure here reports container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Unlike the sibling layouts, this root is cast to FrameLayout; a root of any other type
      // throws ClassCastException.
      return new ActivityCompletionConfirmationBinding((FrameLayout) rootView, container);
    }
    // The message carries the resource name instead of the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
