/*
 * Binds the empty-access-point layout, R.layout.layout_no_ap: a FrameLayout root with one required
 * ImageView, ivbtnAddAp. inflate builds the tree and calls bind, which finds the image or throws a
 * NullPointerException naming the missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNoApBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivbtnAddAp;

  private LayoutNoApBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivbtnAddAp) {
    this.rootView = rootView;
    this.ivbtnAddAp = ivbtnAddAp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so a non-null parent can supply layout params. It is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoApBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means ivbtnAddAp was not found below the root, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.ivbtnAddAp;
      ImageView ivbtnAddAp = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnAddAp == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // after the child was found.
      return new LayoutNoApBinding((FrameLayout) rootView, ivbtnAddAp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
